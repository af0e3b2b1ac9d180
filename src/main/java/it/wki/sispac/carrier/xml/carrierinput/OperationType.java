package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Operazione del carrier input: e' valorizzato il solo elemento del comando da eseguire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationType", propOrder = {
    "arkonRenewal",
    "arkonStatistic"
})
public class OperationType {

    @XmlElement(name = "arkon-renewal")
    protected ArkOnSignatureRenewalType arkonRenewal;
    @XmlElement(name = "arkon-statistic")
    protected ArkOnStatisticType arkonStatistic;

    public ArkOnSignatureRenewalType getArkonRenewal() {
        return arkonRenewal;
    }

    public ArkOnStatisticType getArkonStatistic() {
        return arkonStatistic;
    }

}
