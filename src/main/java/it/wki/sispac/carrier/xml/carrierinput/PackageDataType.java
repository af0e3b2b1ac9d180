/*
 * Binds the encrypted package data: a zip-file path and its password, both required elements in
 * that order. Both are plain Strings with getters and setters, and nothing checks them here.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati del package cifrato: file zip da scrivere e sua password.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackageDataType", propOrder = {
    "zipFile",
    "password"
})
public class PackageDataType {

    @XmlElement(name = "zip-file", required = true)
    protected String zipFile;
    // No name is given, so the XML element takes the field's name, password.
    @XmlElement(required = true)
    protected String password;

    public String getZipFile() {
        return zipFile;
    }

    public void setZipFile(String value) {
        this.zipFile = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

}
