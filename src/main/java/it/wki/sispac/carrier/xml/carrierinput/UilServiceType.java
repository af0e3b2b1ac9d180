/*
 * Binds uil-service: an import-registry element carrying the tax code, and a pj-file path. Both
 * are required. The class has only getters, so its values come from unmarshalling.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Parametri del comando uil-service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UilServiceType", propOrder = {
    "importRegistry",
    "pjFile"
})
public class UilServiceType {

    @XmlElement(name = "import-registry", required = true)
    protected ImportRegistryType importRegistry;
    @XmlElement(name = "pj-file", required = true)
    protected String pjFile;

    public ImportRegistryType getImportRegistry() {
        return importRegistry;
    }

    public String getPjFile() {
        return pjFile;
    }

}
