/*
 * Names an SSTS environment and looks up each service address only when it is asked for. Every
 * getter goes through address, which turns a missing setting into CommandException 500 naming the
 * missing key. Nothing is read at construction, so an unknown environment name fails only when a
 * getter is called.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.util.CarrierSettings;

/**
 * Ambiente dei servizi SSTS (invio spese sanitarie e ricevute, diretti ed Entratel): gli indirizzi
 * vengono dalle impostazioni ssts.&lt;nome&gt;.&lt;servizio&gt;.
 */
public final class Environment {

	private final String name;

	private Environment(String name) {
		this.name = name;
	}

	/**
	 * Any name is accepted without validation; a null name yields keys such as
	 * ssts.null.service-url.
	 */
	public static Environment from(String name) {
		return new Environment(name);
	}

	private String address(String service) throws CommandException {
		// For example, the name test with the service service-url reads ssts.test.service-url.
		String address = CarrierSettings.get("ssts." + name + "." + service);
		if (address == null)
			throw new CommandException(500L, "Indirizzo SSTS non configurato: ssts." + name + "." + service);
		return address;
	}

	public final String getServiceUrl() throws CommandException {
		return address("service-url");
	}

	public final String getServiceEsitoUrl() throws CommandException {
		return address("service-esito-url");
	}

	public final String getServiceCSVUrl() throws CommandException {
		return address("service-csv-url");
	}

	public final String getServicePDFUrl() throws CommandException {
		return address("service-pdf-url");
	}

	public final String getServiceEntratelUrl() throws CommandException {
		return address("service-entratel-url");
	}

	public final String getServiceEntratelEsitoUrl() throws CommandException {
		return address("service-entratel-esito-url");
	}

	public final String getServiceEntratelCSVUrl() throws CommandException {
		return address("service-entratel-csv-url");
	}

	public final String getServiceEntratelPDFUrl() throws CommandException {
		return address("service-entratel-pdf-url");
	}

}
