/*
 * Exercises SqliteMigrator copying a SQLite source table into a target SQLite file. Each test
 * starts from a fresh clienti table in its own temporary directory, with padded values, a CHAR
 * column and an untyped column. A test builds a migrator for out.db, calls copyTable with a
 * CopyRequest made from a result set and a target name, then calls finish. It checks the target
 * through query, which joins each row's columns with commas and separates rows with |. The cases
 * cover a new table, an existing table with customizations, packaging into an encrypted zip, and a
 * failing insert.
 */
package it.wki.sispac.carrier.command.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.external.genya.migration.Customizations;
import it.wki.sispac.carrier.xml.carrierinput.PackageDataType;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringJoiner;

import javax.xml.bind.JAXB;

import net.lingala.zip4j.ZipFile;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SqliteMigratorTest {

	@TempDir
	Path dir;
	Connection source;

	@BeforeEach
	void source() throws Exception {
		source = DriverManager.getConnection("jdbc:sqlite:" + dir.resolve("source.db"));
		try (Statement st = source.createStatement()) {
			st.executeUpdate("create table clienti (cod CHAR(5), nome VARCHAR(20), cognome VARCHAR(20), note)");
			// Leading and trailing spaces let the tests observe trimming: ' C1 ' must come out as
			// C1 and ' Verdi' as Verdi.
			st.executeUpdate("insert into clienti values (' C1 ', 'Mario ', 'Rossi', ' a '), ('C2', 'Anna', ' Verdi', 'b')");
		}
	}

	@AfterEach
	void close() throws Exception {
		source.close();
	}

	private ResultSet clienti() throws Exception {
		// The rows are ordered by cod, so ' C1 ' sorts first because a space precedes letters. The
		// statement is left open because its result set is handed to CopyRequest.
		return source.createStatement().executeQuery("select * from clienti order by cod");
	}

	private static String query(String db, String sql) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); ResultSet rs = c.createStatement().executeQuery(sql)) {
			StringJoiner rows = new StringJoiner("|");
			while (rs.next()) {
				StringJoiner row = new StringJoiner(",");
				// Columns are read with getString, so an SQL NULL is added to the row as the text
				// null.
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					row.add(rs.getString(i));
				rows.add(row.toString());
			}
			return rows.toString();
		}
	}

	@Test
	void newTableTakesTrimmedValuesAndTextForChar() throws Exception {
		String db = dir.resolve("out.db").toString();
		// C3 fills only cod and nome, so cognome and note stay NULL and show as null in the copy.
		source.createStatement().executeUpdate("insert into clienti (cod, nome) values ('C3', 'Ugo')");
		SqliteMigrator migrator = new SqliteMigrator(db, null);
		migrator.copyTable(new CopyRequest(clienti(), "clienti"));
		migrator.finish();
		assertEquals("note,TEXT|cognome,VARCHAR|nome,VARCHAR|cod,TEXT", query(db, "select name, type from pragma_table_info('clienti')"));
		assertEquals("C1,Mario,Rossi,a|C2,Anna,Verdi,b|C3,Ugo,null,null", query(db, "select cod, nome, cognome, note from clienti"));
	}

	@Test
	void existingTableGetsSharedColumnsAndCustomizations() throws Exception {
		String db = dir.resolve("out.db").toString();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement st = c.createStatement()) {
			st.executeUpdate("create table anag (cod TEXT, cognome TEXT, altro TEXT)");
			st.executeUpdate("create table anag_l2 (cod TEXT, descrizione TEXT)");
		}
		SqliteMigrator migrator = new SqliteMigrator(db, null);
		// anag already exists, so only its columns are used: cod and cognome are shared with
		// clienti, altro stays null, and nome and note are dropped.
		migrator.copyTable(new CopyRequest(clienti(), "anag"));
		// Customizations are set between the two copies. The table entry names CLIENTI in upper
		// case while the request says clienti, and the expected anag_l2 rows show that it still
		// matches. Its field fills descrizione with nome || ' ' || cognome, for example 'Mario'
		// and 'Rossi' give 'Mario Rossi'. Post-processing then lowercases cod, and one sql-command
		// is empty.
		migrator.setCustomizations(JAXB.unmarshal(new StringReader("<customizations><table><table-name>CLIENTI</table-name>"
				+ "<table-l2-name>anag_l2</table-l2-name><field><add-field>descrizione</add-field><sql-script-load>? || ' ' || ?"
				+ "</sql-script-load><input-fields><name>nome</name><name>cognome</name></input-fields></field></table>"
				+ "<post-processing><sql-command>update anag_l2 set cod = lower(cod)</sql-command><sql-command></sql-command>"
				+ "</post-processing></customizations>"), Customizations.class));
		migrator.copyTable(new CopyRequest(clienti(), "clienti"));
		migrator.finish();
		assertEquals("C1,Rossi,null|C2,Verdi,null", query(db, "select * from anag"));
		assertEquals("c1,Mario Rossi|c2,Anna Verdi", query(db, "select * from anag_l2"));
	}

	@Test
	void packageDataGivesAnEncryptedZipInPlaceOfTheFile() throws Exception {
		Path db = dir.resolve("out.db");
		PackageDataType packageData = new PackageDataType();
		packageData.setZipFile(dir.resolve("out.zip").toString());
		packageData.setPassword("segreta");
		// With packageData set, finish must leave out.zip, encrypted with the password, in place
		// of out.db.
		SqliteMigrator migrator = new SqliteMigrator(db.toString(), packageData);
		migrator.copyTable(new CopyRequest(clienti(), "clienti"));
		migrator.finish();
		assertFalse(Files.exists(db));
		try (ZipFile zip = new ZipFile(dir.resolve("out.zip").toFile(), "segreta".toCharArray())) {
			assertTrue(zip.isEncrypted());
			zip.extractAll(dir.resolve("x").toString());
		}
		// The extracted database keeps the name out.db, under the extraction folder x.
		assertEquals("C1|C2", query(dir.resolve("x/out.db").toString(), "select cod from clienti"));
	}

	@Test
	void failingInsertNamesTheTableAndCommitsNothing() throws Exception {
		String db = dir.resolve("out.db").toString();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement st = c.createStatement()) {
			// cognome is the primary key, so the added C3 row, which repeats Rossi after C1, makes
			// the third insert fail.
			st.executeUpdate("create table doppi (cognome TEXT primary key)");
		}
		try (Statement st = source.createStatement()) {
			st.executeUpdate("insert into clienti values ('C3', 'Ugo', 'Rossi', '')");
		}
		SqliteMigrator migrator = new SqliteMigrator(db, null);
		CommandException e = assertThrows(CommandException.class, () -> migrator.copyTable(new CopyRequest(clienti(), "doppi")));
		// The message is checked to begin with a "Table : doppi" line.
		assertTrue(e.getMessage().startsWith("Table : doppi\n"), e.getMessage());
		migrator.finish();
		// C1 and C2 were inserted before C3 failed, yet the table is empty after finish, so a
		// failing copy leaves none of its rows.
		assertEquals("", query(db, "select * from doppi"));
	}

}
