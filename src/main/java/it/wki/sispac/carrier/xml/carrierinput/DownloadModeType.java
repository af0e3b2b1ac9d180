/*
 * Binds the mode of a download: a single required http child holding the HTTP parameters. With
 * field access, JAXB reads and writes the field directly.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Modalita' di scaricamento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadModeType", propOrder = {
    "http"
})
public class DownloadModeType {

    @XmlElement(name = "http", required = true)
    protected HttpType http;

    public HttpType getHttp() {
        return http;
    }

    public void setHttp(HttpType value) {
        this.http = value;
    }

}
