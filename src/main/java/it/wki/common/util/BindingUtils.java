package it.wki.common.util;

/**
 * Utilita' per i valori di stato scritti nei file di binding.
 */
public final class BindingUtils {

	private BindingUtils() {
	}

	/**
	 * Testo di stato per il codice indicato.
	 */
	public static String statusMessage(Long code) {
		if (code == null)
			return null;
		switch (code.intValue()) {
			case 200: return "OK";
			case 500: return "Errore interno";
			default: return "Stato " + code;
		}
	}

}
