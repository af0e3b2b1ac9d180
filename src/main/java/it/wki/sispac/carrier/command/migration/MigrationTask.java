package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.command.CommandException;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Migrazione di dati: copia di tabelle sorgente e chiusura della destinazione.
 */
public interface MigrationTask {

	void copyTable(CopyRequest crDescriptor) throws SQLException, IOException, ClassNotFoundException, CommandException;

	void finish() throws IOException;

}
