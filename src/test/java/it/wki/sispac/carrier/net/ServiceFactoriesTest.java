/*
 * Uses reflection over CarrierServiceFactory and SSTSFactory to check every port getter in one
 * loop per factory. Before all tests, webdesk.wsdl-base is pointed at the wsdl/ test resource
 * folder, and one ssts.prova.* address property is set for each value of the SSTS map. After all
 * tests these properties are cleared. The tests check that WebDesk ports carry a MessageHandler,
 * the factory-wide timeouts and session maintenance, that SSTS ports sit at their environment
 * address, and that applyTimeout ignores null and 0.
 */
package it.wki.sispac.carrier.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.sispac.carrier.util.MessageHandler;

import java.lang.reflect.Method;
import java.util.Map;

import javax.xml.ws.BindingProvider;

import org.apache.cxf.message.Message;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServiceFactoriesTest {

	/** getter SSTS e impostazione del suo indirizzo */
	static final Map<String, String> SSTS = Map.of("getInvioTelematicoPort", "service-url",
			"getInvioTelematicoEntratelPort", "service-entratel-url", "getEsitoInvioPort", "service-esito-url",
			"getEsitoInvioEntratelPort", "service-entratel-esito-url", "getDettaglioErrori730Port2", "service-csv-url",
			"getDettaglioErroriEntratelPort", "service-entratel-csv-url", "getRicevutaPdfPort", "service-pdf-url",
			"getRicevutaPdfEntratelPort", "service-entratel-pdf-url");

	@BeforeAll
	static void settings() {
		System.setProperty("webdesk.wsdl-base", ServiceFactoriesTest.class.getClassLoader().getResource("wsdl/").toString());
		SSTS.values().forEach(key -> System.setProperty("ssts.prova." + key, "http://ssts.prova/" + key));
	}

	@AfterAll
	static void clear() {
		System.clearProperty("webdesk.wsdl-base");
		SSTS.values().forEach(key -> System.clearProperty("ssts.prova." + key));
	}

	@Test
	void everyWebDeskPortLogsAndTakesTheDefaultTimeout() throws Exception {
		CarrierServiceFactory factory = CarrierServiceFactory.getInstance();
		// The timeout is state on the shared singleton, so the finally block resets it to null for
		// the other tests.
		factory.setTimeout(1234);
		int ports = 0;
		try {
			for (Method getter : CarrierServiceFactory.class.getDeclaredMethods()) {
				// Port getters are taken to be the declared methods with one EndpointConfig
				// parameter; each is called with an empty EndpointConfig.
				if (getter.getParameterCount() == 1 && getter.getParameterTypes()[0] == EndpointConfig.class) {
					BindingProvider port = (BindingProvider) getter.invoke(factory, new EndpointConfig());
					assertTrue(port.getBinding().getHandlerChain().stream().anyMatch(h -> h instanceof MessageHandler), getter.getName());
					// The 1234 set on the factory must reach both the connection and the receive
					// timeout of every port.
					assertEquals(1234, port.getRequestContext().get(Message.CONNECTION_TIMEOUT), getter.getName());
					assertEquals(1234, port.getRequestContext().get(Message.RECEIVE_TIMEOUT), getter.getName());
					assertEquals(Boolean.TRUE, port.getRequestContext().get(BindingProvider.SESSION_MAINTAIN_PROPERTY));
					ports++;
				}
			}
		} finally {
			factory.setTimeout(null);
		}
		// The exact count fixes how many getters the filter must match: 15 for WebDesk.
		assertEquals(15, ports);
	}

	@Test
	void everySstsPortIsAtItsEnvironmentAddress() throws Exception {
		int ports = 0;
		for (Method getter : SSTSFactory.class.getDeclaredMethods()) {
			if (getter.getParameterCount() == 1 && getter.getParameterTypes()[0] == Environment.class) {
				BindingProvider port = (BindingProvider) getter.invoke(SSTSFactory.getInstance(), Environment.from("prova"));
				// A getter missing from SSTS would look up null, and the expected address would
				// end in null.
				assertEquals("http://ssts.prova/" + SSTS.get(getter.getName()), port.getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY));
				ports++;
			}
		}
		// 8 is the number of entries in SSTS.
		assertEquals(8, ports);
	}

	@Test
	void applyTimeoutSetsOnlyPositiveValues() throws Exception {
		BindingProvider sstsPort = (BindingProvider) SSTSFactory.getInstance().getRicevutaPdfPort(Environment.from("prova"));
		BindingProvider webDeskPort = (BindingProvider) CarrierServiceFactory.getInstance().getService05(new EndpointConfig());
		// null and 0 are each applied to both ports, and neither one may set a receive timeout.
		for (Integer timeout : new Integer[] {null, 0}) {
			SSTSFactory.getInstance().applyTimeout(sstsPort, timeout);
			CarrierServiceFactory.getInstance().applyTimeout(webDeskPort, timeout);
		}
		assertNull(sstsPort.getRequestContext().get(Message.RECEIVE_TIMEOUT));
		assertNull(webDeskPort.getRequestContext().get(Message.RECEIVE_TIMEOUT));
		SSTSFactory.getInstance().applyTimeout(sstsPort, 60000);
		CarrierServiceFactory.getInstance().applyTimeout(webDeskPort, 30000);
		// Positive values are stored: 60000 as the SSTS receive timeout and 30000 as the WebDesk
		// connection timeout.
		assertEquals(60000, sstsPort.getRequestContext().get(Message.RECEIVE_TIMEOUT));
		assertEquals(30000, webDeskPort.getRequestContext().get(Message.CONNECTION_TIMEOUT));
	}

}
