package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.external.digitalsignaturev1.DigitalSignatureService;

/**
 * Factory del client REST per il rinnovo delle firme digitali.
 */
public class DigitalSignatureClientFactory {

	private static DigitalSignatureClientFactory instance = null;

	private DigitalSignatureClientFactory() {
	}

	public static DigitalSignatureClientFactory getInstance() {
		if (instance==null)
			instance = new DigitalSignatureClientFactory();
		return instance;
	}

	/**
	 * Client per il servizio alla URL radice indicata.
	 */
	public final DigitalSignatureService createService(String url) throws CommandException {
		return new DigitalSignatureService(url);
	}

}
