/*
 * Binds xls-to-pdf, with the input-file-xls and output-file-pdf paths as required elements in that
 * order. The paths are plain Strings that nothing here checks for existence or extension. They
 * have only getters, so their values come from unmarshalling.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * File da convertire da XLS a PDF e file PDF da scrivere.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XlsToPdfType", propOrder = {
    "inputFileXls",
    "outputFilePdf"
})
public class XlsToPdfType {

    @XmlElement(name = "input-file-xls", required = true)
    protected String inputFileXls;
    @XmlElement(name = "output-file-pdf", required = true)
    protected String outputFilePdf;

    public String getInputFileXls() {
        return inputFileXls;
    }

    public String getOutputFilePdf() {
        return outputFilePdf;
    }

}
