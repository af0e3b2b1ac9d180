/*
 * Binds the download operation: a local-file path followed by a mode element, in the order fixed
 * by propOrder. Both are marked required, but plain unmarshalling leaves either one null if it is
 * absent.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Scaricamento di un file remoto nel file locale indicato.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadType", propOrder = {
    "localFile",
    "mode"
})
public class DownloadType {

    // The local path is kept as a plain String and is neither resolved nor checked here.
    @XmlElement(name = "local-file", required = true)
    protected String localFile;
    @XmlElement(name = "mode", required = true)
    protected DownloadModeType mode;

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String value) {
        this.localFile = value;
    }

    public DownloadModeType getMode() {
        return mode;
    }

    public void setMode(DownloadModeType value) {
        this.mode = value;
    }

}
