package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields directly, so the getters and setters below play no part in
 * marshalling and can change without changing the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArkOnSignatureRenewalType", propOrder = {
    "url",
    "serviceCredentials",
    "userCredentials",
    "owner",
    "action",
    "pjResult"
})
public class ArkOnSignatureRenewalType {

    // required only shapes the generated schema; unmarshalling without schema validation does not
    // reject a missing url or service-credentials.
    @XmlElement(required = true)
    protected String url;
    @XmlElement(name = "service-credentials", required = true)
    protected ArkOnSignatureRenewalType.ServiceCredentials serviceCredentials;
    @XmlElement(name = "user-credentials")
    protected ArkOnSignatureRenewalType.UserCredentials userCredentials;
    // Without an annotation the field still binds as an optional element named after the field,
    // "owner", in the position propOrder gives it.
    protected ArkOnSignatureRenewalType.Owner owner;
    // JAXB applies "LIST" only when an action element is present but empty; the field itself
    // starts as null, so a new instance holds no action until one is set or read.
    @XmlElement(required = true, defaultValue = "LIST")
    protected String action;
    @XmlElement(name = "pj-result")
    protected String pjResult;
    // The attribute is left out of propOrder because propOrder lists only elements; a boxed
    // Integer keeps null when the attribute is absent instead of turning it into 0.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    /**
     * Obtiene el valor de la propiedad url.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUrl() {
        return url;
    }

    /**
     * Define el valor de la propiedad url.
     *
     * @param value allowed object is {@link String }
     *
     */

    public void setUrl(String value) {
        this.url = value;
    }

    /**
     * Obtiene el valor de la propiedad serviceCredentials.
     *
     * @return possible object is {@link ArkOnSignatureRenewalType.ServiceCredentials }
     *
     */
    public ArkOnSignatureRenewalType.ServiceCredentials getServiceCredentials() {
        return serviceCredentials;
    }

    /**
     * Define el valor de la propiedad serviceCredentials.
     *
     * @param value allowed object is {@link ArkOnSignatureRenewalType.ServiceCredentials }
     *
     */

    public void setServiceCredentials(ArkOnSignatureRenewalType.ServiceCredentials value) {
        this.serviceCredentials = value;
    }

    /**
     * Obtiene el valor de la propiedad userCredentials.
     *
     * @return possible object is {@link ArkOnSignatureRenewalType.UserCredentials }
     *
     */
    public ArkOnSignatureRenewalType.UserCredentials getUserCredentials() {
        return userCredentials;
    }

    /**
     * Define el valor de la propiedad userCredentials.
     *
     * @param value allowed object is {@link ArkOnSignatureRenewalType.UserCredentials }
     *
     */

    public void setUserCredentials(ArkOnSignatureRenewalType.UserCredentials value) {
        this.userCredentials = value;
    }

    /**
     * Obtiene el valor de la propiedad owner.
     *
     * @return possible object is {@link ArkOnSignatureRenewalType.Owner }
     *
     */
    public ArkOnSignatureRenewalType.Owner getOwner() {
        return owner;
    }

    /**
     * Define el valor de la propiedad owner.
     *
     * @param value allowed object is {@link ArkOnSignatureRenewalType.Owner }
     *
     */

    public void setOwner(ArkOnSignatureRenewalType.Owner value) {
        this.owner = value;
    }

    /**
     * Obtiene el valor de la propiedad action.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAction() {
        return action;
    }

    /**
     * Define el valor de la propiedad action.
     *
     * @param value allowed object is {@link String }
     *
     */

    public void setAction(String value) {
        this.action = value;
    }

    /**
     * Obtiene el valor de la propiedad pjResult.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPjResult() {
        return pjResult;
    }

    /**
     * Define el valor de la propiedad pjResult.
     *
     * @param value allowed object is {@link String }
     *
     */

    public void setPjResult(String value) {
        this.pjResult = value;
    }

    /**
     * Obtiene el valor de la propiedad timeout.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getTimeout() {
        return timeout;
    }

    /**
     * Define el valor de la propiedad timeout.
     *
     * @param value allowed object is {@link Integer }
     *
     */

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    /**
     * Credenziali di accesso al servizio di rinnovo firma.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "login",
        "password"
    })
    public static class ServiceCredentials {

        protected String login;
        protected String password;

        public String getLogin() {
            return login;
        }

        public String getPassword() {
            return password;
        }

    }

    /**
     * Credenziali dell'utente su cui opera l'action.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "login"
    })
    public static class UserCredentials {

        protected String login;

        public String getLogin() {
            return login;
        }

    }

    /**
     * Dati di verifica dell'intestatario (email, cellulare, PEC) per l'action check.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "email",
        "phonemobile",
        "pec"
    })
    public static class Owner {

        protected String email;
        protected String phonemobile;
        protected String pec;

        public String getEmail() {
            return email;
        }

        public String getPhonemobile() {
            return phonemobile;
        }

        public String getPec() {
            return pec;
        }

    }

}
