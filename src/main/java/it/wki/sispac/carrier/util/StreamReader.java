package it.wki.sispac.carrier.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lettura completa di uno stream come testo.
 */
public final class StreamReader {

	private StreamReader() {
	}

	public static String read(InputStream in, String charset) throws IOException {
		return new String(in.readAllBytes(), charset);
	}

}
