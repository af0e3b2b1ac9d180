/*
 * Lazily created singleton that builds UIL SOAP ports from the bundled PS WSDL, using the
 * inherited default timeout and the endpoint from uil.endpoint. A static helper derives a
 * per-tax-code access token that does not depend on any port.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.uil.PS;
import it.wki.sispac.carrier.external.uil.PSSoap;
import it.wki.sispac.carrier.util.CarrierSettings;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Factory del client SOAP per il servizio UIL, all'indirizzo delle impostazioni (uil.endpoint).
 */
public class UilClientFactory extends ServiceFactoryBase {

	private static UilClientFactory instance = null;

	private UilClientFactory() {
	}

	public static UilClientFactory getInstance() {
		if (instance==null)
			instance = new UilClientFactory();
		return instance;
	}

	public final PSSoap getSoap() {
		URL wsdlURL = UilClientFactory.class.getClassLoader().getResource("wsdl/PS.wsdl");
		QName SERVICE_NAME = new QName("http://tempuri.org/", "PS");
		PSSoap port = new PS(wsdlURL, SERVICE_NAME).getPSSoap();
		configurePort((BindingProvider)port);
		// Replaces the WSDL address for this port only.
		setEndpointAddress((BindingProvider)port, CarrierSettings.get("uil.endpoint"));
		return port;
	}

	/**
	 * Token di accesso per il codice fiscale: HMAC-SHA256 del codice con il segreto delle
	 * impostazioni (uil.token-secret), in esadecimale.
	 */
	public static String getAccessToken(String taxCode) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			// The UTF-8 bytes of the secret form the key; if uil.token-secret is unset, the call
			// fails with NullPointerException before any MAC is computed.
			mac.init(new SecretKeySpec(CarrierSettings.get("uil.token-secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			// The 32-byte MAC becomes 64 lowercase hex characters, and the same tax code with the
			// same secret always gives the same token.
			return HexFormat.of().formatHex(mac.doFinal(taxCode.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			// Algorithm and key errors are wrapped unchecked, so callers see
			// IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

}
