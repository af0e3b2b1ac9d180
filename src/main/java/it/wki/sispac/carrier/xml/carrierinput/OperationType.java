package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Operazione del carrier input: e' valorizzato il solo elemento del comando da eseguire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationType")
public class OperationType {

}
