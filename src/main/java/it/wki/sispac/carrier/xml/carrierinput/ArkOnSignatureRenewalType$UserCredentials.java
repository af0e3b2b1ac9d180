package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Credenziali dell'utente su cui opera l'action.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "login"
})
public class ArkOnSignatureRenewalType$UserCredentials {

    protected String login;

    public String getLogin() {
        return login;
    }

}
