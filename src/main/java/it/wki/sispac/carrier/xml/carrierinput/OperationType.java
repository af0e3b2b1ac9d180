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
    "arkonStatistic",
    "uilService"
})
public class OperationType {

    @XmlElement(name = "arkon-renewal")
    protected ArkOnSignatureRenewalType arkonRenewal;
    @XmlElement(name = "arkon-statistic")
    protected ArkOnStatisticType arkonStatistic;
    @XmlElement(name = "uil-service")
    protected UilServiceType uilService;

    public ArkOnSignatureRenewalType getArkonRenewal() {
        return arkonRenewal;
    }

    public ArkOnStatisticType getArkonStatistic() {
        return arkonStatistic;
    }

    public UilServiceType getUilService() {
        return uilService;
    }

}
