package it.wki.sispac.carrier.tengine.engine;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Scrittura di un file PJ di risultato: testo UTF-8, la prima riga e' il nome del job fra
 * parentesi quadre, poi una riga "codice=valore" per ogni write, nell'ordine.
 */
public class PrintJobLiteFired implements Closeable {

	private final BufferedWriter writer;

	public PrintJobLiteFired(String file, String jobName) throws IOException {
		writer = Files.newBufferedWriter(Paths.get(file), StandardCharsets.UTF_8);
		writer.write("[" + jobName + "]");
		writer.newLine();
	}

	/**
	 * Scrive il campo indicato; un valore null scrive il campo vuoto.
	 */
	public final void write(String code, String value) throws IOException {
		writer.write(code + "=" + (value == null ? "" : value));
		writer.newLine();
	}

	@Override
	public void close() throws IOException {
		writer.close();
	}

}
