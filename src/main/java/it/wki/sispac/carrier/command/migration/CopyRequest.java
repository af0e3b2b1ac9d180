package it.wki.sispac.carrier.command.migration;

import java.sql.ResultSet;

/**
 * Richiesta di copia: i dati sorgente e la tabella di destinazione.
 */
public class CopyRequest {

	private final ResultSet resultSet;
	private final String tableName;

	public CopyRequest(ResultSet resultSet, String tableName) {
		this.resultSet = resultSet;
		this.tableName = tableName;
	}

	public final ResultSet getResultSet() {
		return resultSet;
	}

	public final String getTableName() {
		return tableName;
	}

}
