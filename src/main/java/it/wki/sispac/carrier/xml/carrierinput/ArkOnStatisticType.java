/*
 * JAXB binding for the arkon-statistic parameters: url, login, password and id-studio elements in
 * that order, plus an optional timeout attribute. JAXB fills the fields directly, and the class
 * has only getters, so its values come from unmarshalling.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Parametri del comando arkon-statistic.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArkOnStatisticType", propOrder = {
    "url",
    "login",
    "password",
    "idStudio"
})
public class ArkOnStatisticType {

    // Only url is marked required. login, password and idStudio stay null when their elements are
    // absent.
    @XmlElement(required = true)
    protected String url;
    protected String login;
    protected String password;
    @XmlElement(name = "id-studio")
    protected String idStudio;
    // The timeout is an Integer, so a missing attribute stays null rather than 0.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    public String getUrl() {
        return url;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getIdStudio() {
        return idStudio;
    }

    public Integer getTimeout() {
        return timeout;
    }

}
