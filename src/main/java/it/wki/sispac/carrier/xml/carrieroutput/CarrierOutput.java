/*
 * Root carrier-output element written by CarrierXmlUtils.writeOutput: a required numeric code, an
 * optional message and an optional arkon-statistic block, in that order. createOutput sets only
 * code and message. For statistics to appear, arkonStatistic has to be set before writing.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Radice del carrier output: codice e messaggio di stato dell'esecuzione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "code",
    "message",
    "arkonStatistic"
})
@XmlRootElement(name = "carrier-output")
public class CarrierOutput {

    // A Long status code. The tests expect 200 for a command that succeeded.
    @XmlElement(required = true)
    protected Long code;
    protected String message;
    @XmlElement(name = "arkon-statistic")
    protected ArkOnStatisticResultType arkonStatistic;

    public Long getCode() {
        return code;
    }

    public void setCode(Long value) {
        this.code = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public ArkOnStatisticResultType getArkonStatistic() {
        return arkonStatistic;
    }

    public void setArkonStatistic(ArkOnStatisticResultType value) {
        this.arkonStatistic = value;
    }

}
