package it.wki.sispac.stubs;

import com.sun.net.httpserver.HttpServer;

import it.wki.sispac.carrier.util.CarrierSettings;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;

/**
 * Stand-in del server WebDesk per i soli WSDL: serve alla base webdesk.wsdl-base delle
 * impostazioni i WSDL WebDesk del carrier (wsdl/ nel suo jar). Il carrier non chiama operazioni
 * WebDesk.
 */
final class WebDeskStub {

	private WebDeskStub() {
	}

	static String start() throws IOException {
		URL base = new URL(CarrierSettings.get("webdesk.wsdl-base"));
		HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		server.createContext(base.getPath(), exchange -> {
			String name = exchange.getRequestURI().getPath().substring(base.getPath().length());
			byte[] wsdl = null;
			if (name.matches("WS\\w+\\.wsdl"))
				try (InputStream in = WebDeskStub.class.getClassLoader().getResourceAsStream("wsdl/" + name)) {
					if (in != null)
						wsdl = in.readAllBytes();
				}
			Stubs.reply(exchange, wsdl);
		});
		server.start();
		return base.toString();
	}

}
