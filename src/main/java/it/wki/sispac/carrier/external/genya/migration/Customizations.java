/*
 * JAXB tree read from a customizations root. It holds a list of table entries, each naming a
 * source table, its L2 destination table and the fields to add, plus an optional post-processing
 * block of SQL commands. Each field entry pairs the added column with its load SQL and the ordered
 * names of the source columns that feed it. Every list getter creates its list on first access, so
 * readers get an empty list rather than null, and no list has a setter. getPostProcessing and
 * getInputFields return null when their element is absent.
 */
package it.wki.sispac.carrier.external.genya.migration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Customizzazioni della migrazione: tabelle da rinominare con i campi da aggiungere, e comandi SQL
 * di post-processing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "table",
    "postProcessing"
})
@XmlRootElement(name = "customizations")
public class Customizations {

    // Filled from the table elements, one entry per element, in document order.
    protected List<Customizations.Table> table;
    // Optional: null when the XML has no post-processing element, so callers must check it before
    // reading its commands.
    @XmlElement(name = "post-processing")
    protected Customizations.PostProcessing postProcessing;

    public List<Customizations.Table> getTable() {
        if (table == null) {
            table = new ArrayList<Customizations.Table>();
        }
        return this.table;
    }

    public Customizations.PostProcessing getPostProcessing() {
        return postProcessing;
    }

    /**
     * Comandi SQL eseguiti in chiusura della migrazione, nell'ordine.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PostProcessing {

        /**
         * Each sql-command element becomes one string, kept in document order.
         */
        @XmlElement(name = "sql-command")
        protected List<String> sqlCommand;

        public List<String> getSqlCommand() {
            if (sqlCommand == null) {
                sqlCommand = new ArrayList<String>();
            }
            return this.sqlCommand;
        }

    }

    /**
     * Tabella sorgente, nome della tabella di destinazione (L2) e campi da aggiungere.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tableName",
        "tableL2Name",
        "field"
    })
    public static class Table {

        // The required flag does not make JAXB unmarshalling reject a missing element; an absent
        // table-name simply stays null, and the same holds for the other required elements.
        @XmlElement(name = "table-name", required = true)
        protected String tableName;
        @XmlElement(name = "table-l2-name", required = true)
        protected String tableL2Name;
        protected List<Customizations.Table.Field> field;

        public String getTableName() {
            return tableName;
        }

        public String getTableL2Name() {
            return tableL2Name;
        }

        // Created on first call, so a table with no field elements yields an empty, modifiable
        // list.
        public List<Customizations.Table.Field> getField() {
            if (field == null) {
                field = new ArrayList<Customizations.Table.Field>();
            }
            return this.field;
        }

        /**
         * Campo aggiunto: il suo valore e' l'SQL di caricamento, con un "?" per ogni campo di
         * input, nell'ordine.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "addField",
            "sqlScriptLoad",
            "inputFields"
        })
        public static class Field {

            @XmlElement(name = "add-field", required = true)
            protected String addField;
            // Placeholders bind by position: with input names A and B, A feeds the first ? and B
            // the second, so the number of ? must equal the number of names.
            @XmlElement(name = "sql-script-load", required = true)
            protected String sqlScriptLoad;
            @XmlElement(name = "input-fields", required = true)
            protected Customizations.Table.Field.InputFields inputFields;

            public String getAddField() {
                return addField;
            }

            public String getSqlScriptLoad() {
                return sqlScriptLoad;
            }

            public Customizations.Table.Field.InputFields getInputFields() {
                return inputFields;
            }

            /**
             * Nomi delle colonne sorgente che alimentano il campo aggiunto.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "name"
            })
            public static class InputFields {

                // The order of these names is the binding order for the placeholders of the load
                // SQL.
                protected List<String> name;

                public List<String> getName() {
                    if (name == null) {
                        name = new ArrayList<String>();
                    }
                    return this.name;
                }

            }

        }

    }

}
