/*
 * Binds the operation element, which can hold five optional children, one per command:
 * arkon-renewal, arkon-statistic, uil-service, wk-ws-utility and download. Nothing in the binding
 * limits it to a single child, so the caller decides which getter to test. propOrder fixes the
 * order in which the elements are written.
 */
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
    "uilService",
    "wkWsUtility",
    "download"
})
public class OperationType {

    @XmlElement(name = "arkon-renewal")
    protected ArkOnSignatureRenewalType arkonRenewal;
    @XmlElement(name = "arkon-statistic")
    protected ArkOnStatisticType arkonStatistic;
    @XmlElement(name = "uil-service")
    protected UilServiceType uilService;
    @XmlElement(name = "wk-ws-utility")
    protected WKWSUtilityType wkWsUtility;
    // download has no @XmlElement, so with field access it maps to an element named after the
    // field, download.
    protected DownloadType download;

    public ArkOnSignatureRenewalType getArkonRenewal() {
        return arkonRenewal;
    }

    public ArkOnStatisticType getArkonStatistic() {
        return arkonStatistic;
    }

    public UilServiceType getUilService() {
        return uilService;
    }

    public WKWSUtilityType getWkWsUtility() {
        return wkWsUtility;
    }

    public DownloadType getDownload() {
        return download;
    }

    public void setDownload(DownloadType value) {
        this.download = value;
    }

}
