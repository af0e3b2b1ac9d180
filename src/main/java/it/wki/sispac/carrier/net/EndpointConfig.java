/*
 * Builds each WebDesk WSDL URL from the base read once from the settings when the object is
 * constructed. Each getter passes a fixed service name to wsdl, which resolves that name plus
 * .wsdl against the base. An invalid or missing base is not caught in the constructor; it surfaces
 * as IllegalArgumentException on the first getter call.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.util.CarrierSettings;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Indirizzi dei WSDL dei servizi WebDesk, risolti dalla base delle impostazioni
 * (webdesk.wsdl-base) con il nome del servizio: &lt;base&gt;WSService05.wsdl.
 */
public class EndpointConfig {

	private final String base;

	public EndpointConfig() {
		this.base = CarrierSettings.get("webdesk.wsdl-base");
	}

	private URL wsdl(String service) {
		try {
			// Resolution is relative, so the base needs a trailing slash: a base ending in /ws/
			// gives .../ws/WSService05.wsdl, while one ending in /ws gives .../WSService05.wsdl
			// because the last path segment is replaced.
			return new URL(new URL(base), service + ".wsdl");
		} catch (MalformedURLException e) {
			// An unset setting also ends up here, because new URL with a null spec throws
			// MalformedURLException.
			throw new IllegalArgumentException("Base WSDL WebDesk non valida: " + base, e);
		}
	}

	public final URL getService05Wsdl() {
		return wsdl("WSService05");
	}

	public final URL getCustomersServiceWsdl() {
		return wsdl("WSCustomersService");
	}

	public final URL getCustomersService02Wsdl() {
		return wsdl("WSCustomersService02");
	}

	public final URL getInvoiceOneWsdl() {
		return wsdl("WSInvoiceOne");
	}

	public final URL getPublisherService04Wsdl() {
		return wsdl("WSPublisherService04");
	}

	public final URL getDichiarazioniFiscaliWsdl() {
		return wsdl("WSDichiarazioniFiscaliService");
	}

	public final URL getPagheService04Wsdl() {
		return wsdl("WSPagheService04");
	}

	public final URL getGiornalieraWeb02Wsdl() {
		return wsdl("WSGiornalieraWeb02");
	}

	public final URL getFamiliariPaghe02Wsdl() {
		return wsdl("WSFamiliariPaghe02");
	}

	public final URL getAnagraficaDipendentiWsdl() {
		return wsdl("WSAnagraficaDipendenti");
	}

	public final URL getEmployeeServiceWsdl() {
		return wsdl("WSEmployeeService");
	}

	public final URL getStudiSettore03Wsdl() {
		return wsdl("WSStudiSettore03");
	}

	public final URL getDownloadDoc6Wsdl() {
		return wsdl("WSDownloadDoc6");
	}

	public final URL getGenyaInvoiceWsdl() {
		return wsdl("WSCustomerServiceGenyaInvoice");
	}

	public final URL getOperatorTrustingWsdl() {
		return wsdl("WSOperatorTrustingService");
	}

}
