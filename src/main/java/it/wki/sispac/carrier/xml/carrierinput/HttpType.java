/*
 * Binds the http download mode: method and remote-url elements in that order, plus an optional
 * timeout attribute. Values are stored as read. No method name, URL form or timeout range is
 * checked here.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Scaricamento via HTTP: metodo, URL remota e timeout in millisecondi.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HttpType", propOrder = {
    "method",
    "remoteUrl"
})
public class HttpType {

    @XmlElement(name = "method", required = true)
    protected String method;
    @XmlElement(name = "remote-url", required = true)
    protected String remoteUrl;
    // The timeout is an Integer, not an int, so a missing attribute stays null and the caller has
    // to choose a default.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    public String getMethod() {
        return method;
    }

    public void setMethod(String value) {
        this.method = value;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String value) {
        this.remoteUrl = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

}
