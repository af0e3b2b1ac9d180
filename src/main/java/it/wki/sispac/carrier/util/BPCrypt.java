package it.wki.sispac.carrier.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Decodifica delle password fornite dall'ambiente.
 */
public final class BPCrypt {

	private BPCrypt() {
	}

	public static String decrypt(String value) {
		// Schema originale non noto: decodifica reversibile piu' semplice, Base64 del testo UTF-8, senza chiave.
		return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
	}

}
