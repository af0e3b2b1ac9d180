package it.wki.sispac.carrier.command;

/**
 * Errore di esecuzione di un comando: porta il codice di stato da restituire al chiamante.
 */
public class CommandException extends Exception {

	private static final long serialVersionUID = 1L;

	/** codice di stato dell'errore */
	private final long code;

	public CommandException(long code, String message) {
		super(message);
		this.code = code;
	}

	public final long getCode() {
		return code;
	}

}
