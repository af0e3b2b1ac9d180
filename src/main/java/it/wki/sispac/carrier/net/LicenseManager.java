package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandException;

/**
 * Sostituto del servizio licenze: qui nessuna licenza puo' essere ottenuta ne' creata, quindi il
 * controllo rifiuta sempre il modulo richiesto.
 */
public final class LicenseManager {

	private static LicenseManager instance = null;

	private LicenseManager() {
	}

	public static LicenseManager getInstance() {
		if (instance==null)
			instance = new LicenseManager();
		return instance;
	}

	public final void check(String module) throws CommandException {
		throw new CommandException(500L, "Licenza non disponibile per il modulo " + module + "!");
	}

}
