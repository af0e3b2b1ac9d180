package it.wki.sispac.carrier.exchange.registry;

import it.wki.external.mef.registry.Registry;
import it.wki.sispac.carrier.external.uil.Soggetto;

/**
 * Converte un soggetto del servizio UIL nella voce di anagrafica con gli stessi dati.
 */
public class RegistryWrapper {

	private final Soggetto soggetto;

	public RegistryWrapper(Soggetto soggetto) {
		this.soggetto = soggetto;
	}

	public final Registry toRegistry() {
		Registry registry = new Registry();
		registry.setTaxCode(soggetto.getCodiceFiscale());
		registry.setSurname(soggetto.getCognome());
		registry.setName(soggetto.getNome());
		registry.setBirthDate(soggetto.getDataNascita());
		registry.setBirthPlace(soggetto.getLuogoNascita());
		registry.setSex(soggetto.getSesso());
		return registry;
	}

}
