/*
 * Runs the arkon-renewal command end to end against a local HTTPS server that is started once for
 * the class. The server replays canned replies from answers and records each request in requests.
 * Each test stubs the paths it expects, runs a carrier input through CarrierTestSupport.run, and
 * compares both the PJ file written to pj-result and the recorded query and body. Every path
 * except login requires the header Bearer tok, so the command has to log in first and reuse the
 * returned token.
 */
package it.wki.sispac.carrier.command;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import it.wki.sispac.carrier.CarrierTestSupport;
import it.wki.sispac.carrier.external.digitalsignaturev1.DigitalSignatureServiceAbstract;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArkOnRenewalCommandTest {

	/** risposte del server per "METODO /path": "stato corpo" */
	static final Map<String, String> answers = new ConcurrentHashMap<>();
	/** ultima richiesta ricevuta per "METODO /path": "query corpo" */
	static final Map<String, String> requests = new ConcurrentHashMap<>();
	/**
	 * Bound to port 0 so the system picks a free port, which run reads back through getAddress.
	 */
	static HttpsServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void startServer() throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = ArkOnRenewalCommandTest.class.getResourceAsStream("/localhost.p12")) {
			ks.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// The same PKCS12 store also serves as trust material, so the client accepts the server's
		// own certificate.
		tmf.init(ks);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		// Installed as the process-wide default for HttpsURLConnection, so HTTPS calls made
		// through it trust this server. It stays set for the rest of the JVM.
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", exchange -> {
			// The key leaves out the query string, e.g. GET /RenewSignature/request. The query is
			// stored in requests instead, and a missing query is recorded as the text null.
			String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
			requests.put(key, exchange.getRequestURI().getQuery() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
			// A path that was never stubbed falls back to 404 with an empty body.
			String answer = answers.getOrDefault(key, "404 ");
			// Any path other than login that lacks exactly Bearer tok gets a 401, whatever answers
			// holds.
			if (!key.endsWith("/login") && !"Bearer tok".equals(exchange.getRequestHeaders().getFirst("Authorization")))
				answer = "401 ";
			// An answer has the form status, space, body. The first three characters are parsed as
			// the status, and the body starts at index 4. For example, the login stub gives status
			// 200 with the quoted JSON string tok as its body.
			byte[] body = answer.substring(4).getBytes(UTF_8);
			// An empty body is sent with length -1, meaning the response has no body.
			exchange.sendResponseHeaders(Integer.parseInt(answer.substring(0, 3)), body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@AfterAll
	static void stopServer() {
		server.stop(0);
	}

	@BeforeEach
	void login() {
		// answers is static and shared by all tests, so it is cleared before each one and only the
		// login stub is restored. requests is never cleared, so each assertion reads the latest
		// entry for its key.
		answers.clear();
		answers.put("POST /Authentication/login", "200 \"tok\"");
	}

	/**
	 * Builds an arkon-renewal input with a 5000 timeout, service and user credentials, optional
	 * owner XML and the given action, pointing at the local server. It asserts code 200 and
	 * returns the PJ text. A CommandException propagates to the caller.
	 */
	private String run(String action, String owner) throws Exception {
		Path pj = dir.resolve("pj.txt");
		Path output = CarrierTestSupport.run(dir, "<arkon-renewal timeout='5000'><url>https://localhost:"
				+ server.getAddress().getPort() + "</url><service-credentials><login>svc</login><password>pwd</password>"
				+ "</service-credentials><user-credentials><login>mrossi</login></user-credentials>" + owner
				+ "<action>" + action + "</action><pj-result>" + pj + "</pj-result></arkon-renewal>");
		assertEquals(200L, CarrierTestSupport.output(output).getCode());
		return Files.readString(pj);
	}

	@Test
	void listWritesOneBlockPerExpiringSignature() throws Exception {
		answers.put("GET /RenewSignature/expiringrequests", "200 [{\"Name\":\"Mario\",\"Username\":\"mrossi\",\"Surname\":\"Rossi\","
				+ "\"FiscalCode\":\"RSSMRA\",\"VATNumber\":\"012\",\"Email\":\"m@r.it\",\"RequestId\":\"R1\",\"OwnerId\":\"O1\"},{\"Name\":\"Anna\"}]");
		// Each expiring request becomes a 7100 block with its fields in a fixed order. JSON
		// properties that are missing are written as empty values, as the second entry shows.
		assertEquals("[ARKRESULT]\n7001=ARKon01\n7100=\n0002=Mario\n0001=mrossi\n0003=Rossi\n0005=RSSMRA\n0006=012\n0007=m@r.it\n"
				+ "0008=R1\n0009=O1\n7100=\n0002=Anna\n0001=\n0003=\n0005=\n0006=\n0007=\n0008=\n0009=\n", run("LIST", ""));
		// Login is POSTed with the service credentials, not the user's, and with no query string.
		assertEquals("null {\"Username\":\"svc\",\"Password\":\"pwd\"}", requests.get("POST /Authentication/login"));
	}

	@Test
	void detailWritesTheOwner() throws Exception {
		answers.put("GET /RenewSignature/request", "200 {\"OwnerName\":\"Mario\",\"OwnerSurname\":\"Rossi\",\"OwnerFiscalCode\":\"RSSMRA\","
				+ "\"OwnerBirthDate\":\"1970-01-02\",\"DocumentExpirationDate\":\"2027-05-01T10:00:00\"}");
		// Actions are accepted in either case, since both LIST and detail succeed. Only three
		// owner fields reach the PJ, and the two dates in the response are not written.
		assertEquals("[ARKRESULT]\n7001=ARKon01\n7200=\n0001=Mario\n0002=Rossi\n0003=RSSMRA\n", run("detail", ""));
		// The user login goes out as the username query parameter, with an empty body.
		assertEquals("username=mrossi ", requests.get("GET /RenewSignature/request"));
	}

	@Test
	void queueAndStateWriteTheRequest() throws Exception {
		answers.put("POST /RenewSignature/request", "200 {\"RenewRequestId\":\"R9\",\"State\":\"QUEUED\",\"StateCode\":1}");
		// State is written under 0003 before StateCode under 0002, and a missing Error gives an
		// empty 0004.
		assertEquals("[ARKRESULT]\n7001=ARKon01\n7300=\n0001=R9\n0003=QUEUED\n0002=1\n0004=\n", run("queue", ""));
		assertEquals("null {\"Username\":\"mrossi\"}", requests.get("POST /RenewSignature/request"));
		answers.put("GET /RenewSignature/requeststate", "200 {\"RenewRequestId\":\"R9\",\"State\":\"DONE\",\"StateCode\":3,\"Error\":\"-\"}");
		assertEquals("[ARKRESULT]\n7001=ARKon01\n7300=\n0001=\n0003=DONE\n0002=3\n0004=-\n", run("state", ""));
		assertEquals("username=mrossi ", requests.get("GET /RenewSignature/requeststate"));
	}

	@Test
	void checkSendsTheOwnerDataAndWritesTheFlags() throws Exception {
		answers.put("POST /RenewSignature/checkrequestdata", "200 {\"EmailVerified\":true,\"EmailIsValid\":true,\"MobilePhoneIsUnique\":true,\"PECIsValid\":true}");
		// Flags 0028 to 0036 come from the response booleans. Any flag absent from the JSON is
		// written as false, so the four true values give four trues here.
		assertEquals("[ARKRESULT]\n7001=ARKon01\n7300=\n0028=true\n0029=true\n0030=false\n0031=false\n0032=false\n0033=true\n"
				+ "0034=false\n0035=true\n0036=false\n",
				run("check", "<owner><email>m@r.it</email><phonemobile>333</phonemobile><pec>m@pec.it</pec></owner>"));
		// The owner elements email, phonemobile and pec map to Email, MobilePhone and PEC in the
		// request body.
		assertEquals("null {\"Username\":\"mrossi\",\"Email\":\"m@r.it\",\"MobilePhone\":\"333\",\"PEC\":\"m@pec.it\"}",
				requests.get("POST /RenewSignature/checkrequestdata"));
		run("check", "");
		// Without an owner element, those properties are left out of the body instead of being
		// sent as null.
		assertEquals("null {\"Username\":\"mrossi\"}", requests.get("POST /RenewSignature/checkrequestdata"));
	}

	@Test
	void debugLogKeepsOutCredentialsAndToken() throws Exception {
		// The level is raised on the parent it.wki logger so the command logger's INFO records get
		// through. Setting it back to null makes it inherit its level again.
		Logger debugLevel = Logger.getLogger("it.wki");
		Logger log = Logger.getLogger(DigitalSignatureServiceAbstract.class.getName());
		StringBuilder logged = new StringBuilder();
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				logged.append(record.getMessage()).append('\n');
			}
			@Override
			public void flush() {
			}
			@Override
			public void close() {
			}
		};
		debugLevel.setLevel(Level.INFO);
		// The capture handler is attached only to the DigitalSignatureServiceAbstract logger, and
		// it is removed in finally so other tests are unaffected.
		log.addHandler(handler);
		try {
			answers.put("GET /RenewSignature/expiringrequests", "200 []");
			run("list", "");
		} finally {
			log.removeHandler(handler);
			debugLevel.setLevel(null);
		}
		assertTrue(logged.toString().contains("Payload : "), logged.toString());
		// The payload line has to be logged, yet neither the service password nor the quoted token
		// may appear in any captured message.
		assertFalse(logged.toString().contains("pwd") || logged.toString().contains("\"tok\""), logged.toString());
	}

	@Test
	void errorsEndInCommandExceptionWithoutOutput() {
		// The action renew ends in a CommandException with code 500.
		CommandException e = assertThrows(CommandException.class, () -> run("renew", ""));
		assertEquals(500L, e.getCode());
		// A 401 at login produces the fixed message checked below.
		answers.put("POST /Authentication/login", "401 ");
		assertEquals("Credenziali errate!", assertThrows(CommandException.class, () -> run("list", "")).getMessage());
		// Restores the working login stub before testing a service error.
		login();
		// A 400 reply with an error body is reported as ErrorCode, a dash, and ErrorDescription.
		answers.put("GET /RenewSignature/request", "400 {\"ErrorCode\":\"E12\",\"ErrorDescription\":\"Utente sconosciuto\"}");
		assertEquals("E12 - Utente sconosciuto", assertThrows(CommandException.class, () -> run("detail", "")).getMessage());
		// None of the failing runs leaves output.xml behind.
		assertFalse(Files.exists(dir.resolve("output.xml")));
	}

}
