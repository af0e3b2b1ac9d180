/*
 * Lazily created singleton that builds ARKon SOAP ports from the bundled WSDL resource. It then
 * applies the inherited default timeout and replaces the WSDL endpoint with the caller's URL.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4;
import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Factory del client SOAP per le statistiche ARKon.
 */
public class ArkOnClientFactory extends ServiceFactoryBase {

	private static ArkOnClientFactory instance = null;

	private ArkOnClientFactory() {
	}

	public static ArkOnClientFactory getInstance() {
		if (instance==null)
			instance = new ArkOnClientFactory();
		return instance;
	}

	/**
	 * Client per ArkServiceV4 all'indirizzo indicato.
	 */
	public final ArkServiceV4Soap createService(String url) {
		// The WSDL is loaded from the classpath, so the service description does not depend on the
		// remote URL; a missing resource gives a null URL.
		URL wsdlURL = ArkOnClientFactory.class.getClassLoader().getResource("wsdl/ArkServiceV4.wsdl");
		QName SERVICE_NAME = new QName("http://tempuri.org/", "ArkServiceV4");
		ArkServiceV4Soap port = new ArkServiceV4(wsdlURL, SERVICE_NAME).getArkServiceV4Soap();
		configurePort((BindingProvider)port);
		// Set after configurePort, so requests go to url instead of the address written in the
		// WSDL.
		setEndpointAddress((BindingProvider)port, url);
		return port;
	}

}
