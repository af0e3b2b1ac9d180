/*
 * Binds the arkon-statistic result written inside carrier-output. It holds purchased space,
 * remaining space, and the counts of archived and kept documents, as four optional elements in
 * that order. All four are Strings, so the figures are written exactly as set, with no unit or
 * format conversion. The class has only setters, and any field left null is omitted from the
 * marshalled XML.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Esito del comando arkon-statistic: spazio in MB e numero di documenti.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArkOnStatisticResultType", propOrder = {
    "spazioAcquistato",
    "spazioResiduo",
    "totaleDocumentiArchiviati",
    "totaleDocumentiConservati"
})
public class ArkOnStatisticResultType {

    @XmlElement(name = "spazio-acquistato")
    protected String spazioAcquistato;
    @XmlElement(name = "spazio-residuo")
    protected String spazioResiduo;
    @XmlElement(name = "totale-documenti-archiviati")
    protected String totaleDocumentiArchiviati;
    @XmlElement(name = "totale-documenti-conservati")
    protected String totaleDocumentiConservati;

    public void setSpazioAcquistato(String value) {
        this.spazioAcquistato = value;
    }

    public void setSpazioResiduo(String value) {
        this.spazioResiduo = value;
    }

    public void setTotaleDocumentiArchiviati(String value) {
        this.totaleDocumentiArchiviati = value;
    }

    public void setTotaleDocumentiConservati(String value) {
        this.totaleDocumentiConservati = value;
    }

}
