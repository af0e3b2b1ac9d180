package it.wki.sispac.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Avvia tutti gli stand-in dei servizi esterni del carrier, su questa macchina.
 */
public final class Stubs {

	private Stubs() {
	}

	public static void main(String[] args) throws Exception {
		ArkOnRenewalStub.start(18443);
		System.out.println("Rinnovo firme ARKon: https://localhost:18443");
		System.out.println("UIL: " + UilStub.start());
		System.out.println("WKUtility (ambiente test): " + WKUtilityStub.start("test"));
		System.out.println("WSDL WebDesk: " + WebDeskStub.start());
	}

	/**
	 * Risponde 200 con il corpo indicato, o 404 se e' null, e chiude lo scambio.
	 */
	static void reply(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null)
			exchange.getResponseBody().write(body);
		exchange.close();
	}

}
