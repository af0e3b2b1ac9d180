/*
 * Binds import-registry with a single tax-code element, read only through getTaxCode. The value is
 * an unchecked String, and it is null if the element is missing.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Soggetto da importare in anagrafica.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportRegistryType", propOrder = {
    "taxCode"
})
public class ImportRegistryType {

    @XmlElement(name = "tax-code", required = true)
    protected String taxCode;

    public String getTaxCode() {
        return taxCode;
    }

}
