package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.external.genya.migration.Customizations;
import it.wki.sispac.carrier.external.genya.migration.Customizations.Table;
import it.wki.sispac.carrier.external.genya.migration.Customizations.Table.Field;
import it.wki.sispac.carrier.xml.carrierinput.PackageDataType;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Permette la migrazione dei dati su SQL.
 * 
 */
public class SqliteMigrator implements MigrationTask
{
	/**
	 * Copies source result sets into one SQLite file. The connection is opened in the constructor
	 * and held until finish(), which runs any post-processing SQL, closes the file and, when
	 * packageData is set, zips it.
	 */
	private final static Logger logger = Logger.getLogger(SqliteMigrator.class.getName());
	private PackageDataType packageData = null;

	private Connection connection;
	private String url;
	private File dbFile;
	private Customizations customizations = null;
	
	/**
	 * Costruttore con l'indicazione sia del file di output che del packageData.
	 * @param filePath Path e nome del file di output.
	 * @param packageData Dati di package con cui effettuare la crittografia (se null il file di output non e' criptato).
	 */
	public SqliteMigrator(String filePath, PackageDataType packageData) 
			throws ClassNotFoundException, SQLException
	{
		logger.info("Avviata instanza SQLite per migrazione dati.");
		this.packageData = packageData;
		dbFile = new File(filePath);
		
		// Registro il driver SQLite
		Class.forName("org.sqlite.JDBC");

		StringBuilder sbUrl = new StringBuilder("jdbc:sqlite:");
		// Backslashes become forward slashes so a Windows path still forms a valid URL, e.g.
		// "C:\db\out.db" gives "jdbc:sqlite:C:/db/out.db".
		sbUrl.append(filePath.replace('\\', '/'));
		this.url = sbUrl.toString();
		connection = DriverManager.getConnection(this.url);
		logger.info("Connessione con SQLite avvenuta.");
	}
	
	public final Connection getConnection() {
		return connection;
	}

	/**
	 * Permette di duplicare una tabella.
	 */
	@Override
	public final void copyTable(CopyRequest crDescriptor) 
			throws SQLException, IOException, ClassNotFoundException, CommandException 
	{
		ResultSet	resultSet = crDescriptor.getResultSet();
		String		nomeTabella = crDescriptor.getTableName();
		List<ColumnSpec> lstColonne = null;
		logger.info("Avviata procedura di duplicazione tabella '" + nomeTabella + "'");

		// Se e' presente una customizzazione, l'applico
		lstColonne = new ArrayList<SqliteMigrator.ColumnSpec>();
		// Table names match case-insensitively, and only the first matching table applies. The L2
		// rename below also changes the name used for the catalog lookup, CREATE and INSERT.
		if ((customizations != null) 
				&& (customizations.getTable() != null))
		{
			// Cerco la tabella da customizzare
			for (Table oTable : customizations.getTable())
			{
				if (oTable.getTableName().equalsIgnoreCase(nomeTabella))
				{
					// Trovata tabella. 
					// Ridenomino la tabella come richiesto dalla customizzazione...
					nomeTabella = oTable.getTableL2Name();

					// Individuo la colonna sorgente per la chiave di L2.
					for (Field oField : oTable.getField())
					{
						// The added field has a null ColumnIndex, so it never gets a parameter of
						// its own. Its value is the script load text, which is pasted verbatim
						// into VALUES.
						ColumnSpec colSpec = new ColumnSpec();
						colSpec.ColumnIndex = null;
						colSpec.ColumnName = oField.getAddField();
						colSpec.ImportScriptLoad = oField.getSqlScriptLoad();
						lstColonne.add(colSpec);
						
						
						// Ricerco i campi di input...
						for (String specCampo : oField.getInputFields().getName())
						{
							// Cerco il campo per derivare il suo tipo...
							for ( int i = 1;
									i <= resultSet.getMetaData().getColumnCount();
									i++ )
							{
								// Input fields get a parameter number but no placeholder of their
								// own. The script load text must therefore hold one "?" for each
								// matched input field, in the order listed.
								String currCol = stripNonAlphanumeric(resultSet.getMetaData().getColumnName(i));
								if ((currCol != null) && (!currCol.isEmpty()))
								{
									if (currCol.equalsIgnoreCase(specCampo))
									{
										// L'ho trovato. Non cerco piu'
										colSpec = new ColumnSpec();
										colSpec.ColumnIndex = i;
										colSpec.ColumnName = currCol;
										colSpec.ImportScriptLoad = null;
										colSpec.InputField = true;
										lstColonne.add(colSpec);
										break;
									}
								}
								else
								{
									// A column whose name is empty after stripping ends the scan,
									// so later columns are never matched.
									break;
								}
							}
						}
					}
					break;
				}
			}
		}
		
		// Controllo nel catalogo SQLite se esiste la tabella.
		DatabaseMetaData dbm = connection.getMetaData();
		boolean tableExists = false;
		// getColumns returns one row per column of an existing table. No rows means the table is
		// missing.
		try (ResultSet rsCatalog = dbm.getColumns(null, null, nomeTabella, null))
		{
			while (rsCatalog.next()) 
			{
				tableExists = true;
				
				// Sulla struttura della tabella (dal catalogo)...
				// ...gli faccio il mapping verso il ResultSet in Input...
				for ( int i = 1;
						i <= resultSet.getMetaData().getColumnCount();
						i++ )
				{
					String currCol = stripNonAlphanumeric(resultSet.getMetaData().getColumnName(i));
					if ((currCol != null) && (!currCol.isEmpty()))
					{
						// Filtro i nomi per avere per tutti lo stesso criterio di sanificazione. 
						if (currCol.equalsIgnoreCase(rsCatalog.getString("COLUMN_NAME")))
						{
							// Sul resultSet da importare ho un colonna che corrisponde a questa...
							ColumnSpec colSpec = new ColumnSpec();
							colSpec.ColumnIndex = i;
							colSpec.ColumnName = currCol;
							colSpec.ImportScriptLoad = null;
							colSpec.ResultSetTypeName = rsCatalog.getString("TYPE_NAME");
							// Inserting at index 0 puts catalog-matched columns ahead of the
							// customization entries, in reverse catalog order. Only columns
							// present both in the catalog and in the result set are copied.
							lstColonne.add(0, colSpec);
							break;
						}
					}
					else
					{
						break;
					}
				}
			}
		}

		// Se la tabella non esiste nel catalogo...
		// ...ne devo derivare la struttura dal result set...
		if (!tableExists)
		{
			// The customization entries collected above are discarded here. Every named result-set
			// column is used, in reverse order.
			lstColonne = new ArrayList<SqliteMigrator.ColumnSpec>();
			for ( int i = 1;
					i <= resultSet.getMetaData().getColumnCount();
					i++ )
			{
				String currCol = stripNonAlphanumeric(resultSet.getMetaData().getColumnName(i));
				if ((currCol != null) && (!currCol.isEmpty()))
				{
					ColumnSpec colSpec = new ColumnSpec();
					colSpec.ColumnIndex = i;
					colSpec.ColumnName = currCol;
					colSpec.ImportScriptLoad = null;
					colSpec.ResultSetTypeName = resultSet.getMetaData().getColumnTypeName(i);
					lstColonne.add(0, colSpec);
				}
				else
				{
					break;
				}
			}
		}

		//--------------------------------------------------------------------
		// Preparo le stringhe di creazione/popolazione
		//--------------------------------------------------------------------
		// Creo la tabella (se non esiste)...
		String strCreaTabella = "create table if not exists " + nomeTabella + " (";
		String strColonne="";
		String strValori="";
		boolean colonna1 = true;
		String sTypeName;
		String sColName;
		int posPrmtr = 1;
		for (ColumnSpec colSpec : lstColonne)
		{
			sColName = colSpec.ColumnName;

			if (!colSpec.InputField)
			{	
				strCreaTabella += (colonna1 ? "" : ", ") +  sColName;
				strColonne += (colonna1 ? "" : ", ") +  sColName;
				colonna1 = false;

				// Preparo le informazioni sul tipo di colonna...
				sTypeName = colSpec.ResultSetTypeName;
				// A missing type or CHAR falls back to TEXT.
				if (sTypeName == null || sTypeName.equalsIgnoreCase("CHAR"))
					sTypeName = "TEXT";

				strCreaTabella += " " + sTypeName;
			}
			
			if ((colSpec.ImportScriptLoad != null) && (!colSpec.ImportScriptLoad.isEmpty()))
			{
				strValori += (strValori != null && strValori.isEmpty() ? "" : ", ");
				strValori += colSpec.ImportScriptLoad;
			}
			else if ((colSpec.ColumnIndex != null) && (colSpec.ColumnIndex > 0))
			{
				if (!colSpec.InputField)
				{	
					strValori += (strValori != null && strValori.isEmpty() ? "" : ", ");
					strValori += "?";	// PreparedStatement
				}
				// Parameters are numbered in list order. Example: two catalog columns get 1 and 2;
				// an added field with script "? || ?" and two input fields binds them as 3 and 4.
				colSpec.ParamNr = posPrmtr++;
			}
		}
		strCreaTabella += ")";
		String strInsert = "INSERT INTO " + nomeTabella 
				+ "(" + strColonne + ") VALUES (" + strValori + ")";
		//--------------------------------------------------------------------

		// Eseguo la creazione della tabella se non esiste...
		if (!tableExists)
		{
			try (Statement ddlStatement = connection.createStatement())
			{
				ddlStatement.executeUpdate(strCreaTabella);
				logger.info("Creazione tabella '" + nomeTabella + "' eseguita.");
			}
		}
		
		// Eseguo la duplicazione dei dati...
		boolean prevAutoCommit = connection.getAutoCommit();
		connection.setAutoCommit(false);
		try (PreparedStatement preparedStatement = connection.prepareStatement(strInsert)) 
		{
			// Copio i dati...
		    while (resultSet.next()) 
		    {
	    		String sValue;
				
				// Set fields...
		    	for (ColumnSpec colSpec : lstColonne)
				{
					if ((colSpec.ParamNr != null) && (colSpec.ParamNr > 0))
					{
						// Every value is read and bound as a trimmed string, whatever its source
						// type. SQL NULL stays NULL.
						sValue = resultSet.getString(colSpec.ColumnIndex);
						preparedStatement.setString(colSpec.ParamNr, (sValue == null) ? null : sValue.trim());
					}
				}
				preparedStatement.addBatch();
		    }
		    preparedStatement.executeBatch();
		}
		catch (SQLException excp)
		{
			// handleSqlException always throws, so a failed batch never reaches the commit below.
			handleSqlException(crDescriptor.getTableName(), strInsert, excp);
		}
		
		// Eseguo il commit...
	    connection.commit();
	    connection.setAutoCommit(prevAutoCommit);
	    
		logger.info("Duplicazione dati tabella '" + nomeTabella + "' eseguita.");
	}
	
	private void handleSqlException(String nomeTabella, String strInsert, SQLException excp) throws CommandException {
		boolean ignoreQuestoErrore;
		String sOutMsg = "";
		// Iterating a SQLException also walks its chained next exceptions. States X0Y32 and 42Y55
		// are left out of the message.
		for (Throwable ex : excp)
		{
		    if (ex instanceof SQLException) 
		    {
				String sState = ((SQLException)ex).getSQLState();
                if (sState == null) 
                {
                	System.out.println("The SQL state is not defined!");
                	ignoreQuestoErrore = false;
                } 
                else if (sState.equalsIgnoreCase("X0Y32")) 
                {
                	ignoreQuestoErrore = true;	// Table-Exists
                } 
                else if (sState.equalsIgnoreCase("42Y55")) 
                {
                	ignoreQuestoErrore = true;
                }
                else
                	ignoreQuestoErrore = false;
		        
		        if (!ignoreQuestoErrore) 
		        {
		        	ex.printStackTrace(System.err);
		        	sOutMsg += "Table : " + nomeTabella + "\n";
		        	sOutMsg += "SQLState: " + ((SQLException)ex).getSQLState() + "\n";
		        	sOutMsg += "Error Code: " + ((SQLException)ex).getErrorCode() + "\n";
		        	sOutMsg += "Message: " + ex.getMessage() + "\n";
		        	Throwable t = ex.getCause();
		        	while (t != null) {
		        		sOutMsg += "Cause: " + t + "\n";
		        		t = t.getCause();
		        	}
		        	sOutMsg += "SQL Command : " + strInsert;
		        }
		    }
		}
		// Thrown even when every chained error was ignored, in which case the message is empty.
		throw new CommandException(500L, sOutMsg);
	}

	/**
	 * Chiude la connessione.
	 */
	@Override
	public final void finish() throws IOException 
	{
		try 
		{
			if (connection != null)
			{
				// Eseguo i post processing!
				if ((customizations != null)
						&& (customizations.getPostProcessing() != null))
				{
					logger.info("Esecuzione post-processing");
					// Commands run in order on the open connection before it closes. Empty strings
					// are skipped, and the first failure closes the connection and aborts as an
					// IOException.
					for (String strInsert : customizations.getPostProcessing().getSqlCommand())
					{
						if (!strInsert.isEmpty())
						{
							try (Statement ddlStatement = connection.createStatement())
							{
								ddlStatement.executeUpdate(strInsert);
							}
							catch (SQLException excp)
							{
								try
								{
									handleSqlException("**None**", strInsert, excp);
								} 
								catch (CommandException e) 
								{
									connection.close();
									throw new IOException(e.getMessage());
								}
							}
						}
					}		
				}
				
				// Chiudo la connessione
				connection.close();
			}

			// Without packageData the SQLite file is left unencrypted in place.
			if (this.packageData == null)
				return;
	
			// Criptiamo
			try {
				logger.info("Crittografia ZIP per Genya.");
				GenyaZipWriter zipWriter = new GenyaZipWriter(this.packageData);
				zipWriter.addFile(dbFile);
				zipWriter.save();
			} finally {
				// The plain file is deleted whether the zip succeeds or fails.
				dbFile.delete();
			}
		} 
		catch (SQLException e){}

	}
	
	//////////////////////////////////////////////////////////////////////
	// Classe usata per descrivere le colonne di una tabella da migrare
	private class ColumnSpec
	{
		/**
		 * A ColumnIndex of -1 is not positive, so an entry that keeps the default is never bound.
		 */
		public ColumnSpec() {
			ColumnIndex = -1;
		}

		public String ColumnName;
		public Integer ColumnIndex;
		
		public String ImportScriptLoad;		// Sql da utilizzare in fase di popolamento.
		/**
		 * 1-based index into the INSERT parameters; null when the column is not bound.
		 */
		public Integer ParamNr;
		public String ResultSetTypeName;

		/**
		 * Set for customization input fields. They are left out of CREATE and the column list and
		 * get no "?" of their own.
		 */
		public boolean InputField = false;
	}
	//////////////////////////////////////////////////////////////////////

	
	/////////////////////////////////////////////////////////////////////////
	// Local methods
	/////////////////////////////////////////////////////////////////////////
	private static String stripNonAlphanumeric(String s)
	{
		// Drops every character outside ASCII letters and digits, e.g. "Cod_Cliente" becomes
		// "CodCliente". Accented letters are removed too.
		return s.replaceAll("[^a-zA-Z0-9]+","");
	}


	/**
	 * Must be set before copyTable for customizations to apply. finish() also reads the
	 * post-processing commands from it.
	 */
	public final void setCustomizations(Customizations customizations) {
		this.customizations = customizations;
	}
	
}
