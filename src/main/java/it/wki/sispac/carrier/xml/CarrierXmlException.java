package it.wki.sispac.carrier.xml;

/**
 * Errore di lettura o scrittura dei file XML del carrier.
 */
public class CarrierXmlException extends Exception {

	private static final long serialVersionUID = 1L;

	public CarrierXmlException(String message, Throwable cause) {
		super(message, cause);
	}

}
