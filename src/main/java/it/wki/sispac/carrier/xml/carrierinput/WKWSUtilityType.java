/*
 * Binds wk-ws-utility: environment and then xls-to-pdf elements, both required, plus an optional
 * timeout attribute. Only getters exist, so JAXB unmarshalling fills an instance.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Parametri del comando wk-ws-utility.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WKWSUtilityType", propOrder = {
    "environment",
    "xlsToPdf"
})
public class WKWSUtilityType {

    @XmlElement(name = "environment", required = true)
    protected String environment;
    @XmlElement(name = "xls-to-pdf", required = true)
    protected XlsToPdfType xlsToPdf;
    // Stays null when the attribute is absent, because the field is an Integer.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    public String getEnvironment() {
        return environment;
    }

    public XlsToPdfType getXlsToPdf() {
        return xlsToPdf;
    }

    public Integer getTimeout() {
        return timeout;
    }

}
