/*
 * Root carrier-input element holding one operation element. CarrierXmlUtils.readInput unmarshals
 * files into this class, and callers then pick the command through getOperation.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Radice del carrier input: contiene l'operazione da eseguire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "operation"
})
@XmlRootElement(name = "carrier-input")
public class CarrierInput {

    // required = true is only a schema hint. Plain JAXB unmarshalling does not validate, so
    // operation is null when the element is missing.
    @XmlElement(required = true)
    protected OperationType operation;

    public OperationType getOperation() {
        return operation;
    }

    public void setOperation(OperationType value) {
        this.operation = value;
    }

}
