/*
 * Root element registry-list wrapping a sequence of Registry entries, each marshalled as a
 * registry element.
 */
package it.wki.external.mef.registry;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elenco di voci di anagrafica.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "registry"
})
@XmlRootElement(name = "registry-list")
public class RegistryList {

    protected List<Registry> registry;

    // Creates the list on first call, so callers always get a live, non-null list and add entries
    // to it directly; there is no setter.
    public List<Registry> getRegistry() {
        if (registry == null) {
            registry = new ArrayList<Registry>();
        }
        return this.registry;
    }

}
