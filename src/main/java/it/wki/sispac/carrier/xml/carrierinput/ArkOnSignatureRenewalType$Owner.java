package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati di verifica dell'intestatario (email, cellulare, PEC) per l'action check.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "email",
    "phonemobile",
    "pec"
})
public class ArkOnSignatureRenewalType$Owner {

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
