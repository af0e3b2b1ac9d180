/*
 * Immutable pair of WKUtility addresses for a named environment, both read from the settings once,
 * in from.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.util.CarrierSettings;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Ambiente del servizio di conversione WKUtility: indirizzi del servizio e dello scaricamento,
 * dalle impostazioni wkutility.&lt;nome&gt;.service-url e wkutility.&lt;nome&gt;.download-url.
 */
public final class WKUtilityEnvironment {

	private final String serviceUrl;
	private final URL downloadUrl;

	private WKUtilityEnvironment(String serviceUrl, URL downloadUrl) {
		this.serviceUrl = serviceUrl;
		this.downloadUrl = downloadUrl;
	}

	public static WKUtilityEnvironment from(String name) throws CommandException, MalformedURLException {
		String serviceUrl = CarrierSettings.get("wkutility." + name + ".service-url");
		String downloadUrl = CarrierSettings.get("wkutility." + name + ".download-url");
		// Both settings are required; if either is missing, the call fails with CommandException
		// 500 before any URL is parsed.
		if (serviceUrl == null || downloadUrl == null)
			throw new CommandException(500L, "Ambiente WKUtility non configurato: " + name);
		// Only the download address is parsed here, so a malformed download-url throws
		// MalformedURLException while the service URL stays an unchecked string.
		return new WKUtilityEnvironment(serviceUrl, new URL(downloadUrl));
	}

	public final String getServiceUrl() {
		return serviceUrl;
	}

	public final URL getDownloadUrl() {
		return downloadUrl;
	}

}
