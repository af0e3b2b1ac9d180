/*
 * Holds one person's registry data as a JAXB-bound bean whose fields are written as XML elements
 * in the propOrder sequence. Values enter through the setters, and JAXB reads the fields directly
 * through field access, so marshalling needs no getters.
 */
package it.wki.external.mef.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Voce di anagrafica di una persona.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Registry", propOrder = {
    "taxCode",
    "surname",
    "name",
    "birthDate",
    "birthPlace",
    "sex"
})
public class Registry {

    // The element is named tax-code, not taxCode; birth-date and birth-place below are renamed the
    // same way.
    @XmlElement(name = "tax-code")
    protected String taxCode;
    protected String surname;
    protected String name;
    // Written as the XML Schema date type, e.g. 1980-05-17.
    @XmlElement(name = "birth-date")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar birthDate;
    @XmlElement(name = "birth-place")
    protected String birthPlace;
    protected String sex;

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setBirthDate(XMLGregorianCalendar value) {
        this.birthDate = value;
    }

    public void setBirthPlace(String value) {
        this.birthPlace = value;
    }

    public void setSex(String value) {
        this.sex = value;
    }

}
