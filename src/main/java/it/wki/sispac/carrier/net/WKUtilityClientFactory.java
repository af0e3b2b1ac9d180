/*
 * Lazily created singleton that builds WKUtility SOAP ports from the bundled WSDL. It then applies
 * the inherited default timeout and the service address of the chosen environment.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.wkutility.WKUtility;
import it.wki.sispac.carrier.external.wkutility.WKUtilitySoap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Factory del client SOAP per il servizio di conversione WKUtility.
 */
public class WKUtilityClientFactory extends ServiceFactoryBase {

	private static WKUtilityClientFactory instance = null;

	private WKUtilityClientFactory() {
	}

	public static WKUtilityClientFactory getInstance() {
		if (instance==null)
			instance = new WKUtilityClientFactory();
		return instance;
	}

	/**
	 * Client per WKUtility all'indirizzo del servizio dell'ambiente indicato.
	 */
	public final WKUtilitySoap createClient(WKUtilityEnvironment environment) {
		// The WSDL is looked up through the class loader; a missing resource yields a null URL,
		// which is passed on to the service constructor.
		URL wsdlURL = WKUtilityClientFactory.class.getClassLoader().getResource("wsdl/WKUtility.wsdl");
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WKUtility");
		WKUtilitySoap port = new WKUtility(wsdlURL, SERVICE_NAME).getWKUtilitySoap();
		configurePort((BindingProvider)port);
		// Only the service URL is used here; this factory never reads the environment's download
		// URL.
		setEndpointAddress((BindingProvider)port, environment.getServiceUrl());
		return port;
	}

}
