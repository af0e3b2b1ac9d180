package it.wki.sispac.stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in del servizio REST di rinnovo firme (i percorsi di ServiceMethod), su HTTPS con il
 * certificato autofirmato di localhost.p12 e i dati di arkon-renewal.json.
 */
public class ArkOnRenewalStub {

	/** campi verificati da checkrequestdata: nome nella richiesta e nei dati utente */
	private static final String[][] CHECKED = {{"Email", "Email"}, {"MobilePhone", "PhoneMobile"}, {"PEC", "PEC"}};
	private static final String MAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
	private static final String[] VALID = {MAIL, "\\+?[0-9]{8,15}", MAIL};

	private final JsonObject data;
	private final Set<String> tokens = ConcurrentHashMap.newKeySet();
	private final Map<String, JsonObject> queue = new ConcurrentHashMap<>();
	private final AtomicInteger ids = new AtomicInteger(5000);

	private ArkOnRenewalStub() throws IOException {
		try (InputStream in = ArkOnRenewalStub.class.getResourceAsStream("/arkon-renewal.json")) {
			data = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
		}
	}

	static void start(int port) throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = ArkOnRenewalStub.class.getResourceAsStream("/localhost.p12")) {
			ks.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		ArkOnRenewalStub stub = new ArkOnRenewalStub();
		server.createContext("/", exchange -> {
			try {
				stub.handle(exchange);
			} finally {
				exchange.close();
			}
		});
		server.start();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
		String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
		if (call.equals("POST /Authentication/login")) {
			if (!JsonParser.parseString(body).equals(data.get("login"))) {
				send(exchange, 401, null);
				return;
			}
			String token = UUID.randomUUID().toString();
			tokens.add(token);
			send(exchange, 200, new JsonPrimitive(token));
			return;
		}
		String auth = exchange.getRequestHeaders().getFirst("Authorization");
		if (auth == null || !tokens.contains(auth.replace("Bearer ", ""))) {
			send(exchange, 401, null);
			return;
		}
		JsonObject users = data.getAsJsonObject("users");
		if (call.equals("GET /RenewSignature/expiringrequests")) {
			JsonArray list = new JsonArray();
			for (String username : users.keySet()) {
				JsonObject entry = users.getAsJsonObject(username).deepCopy();
				entry.addProperty("Username", username);
				list.add(entry);
			}
			send(exchange, 200, list);
			return;
		}
		JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
		String username = request.has("Username") ? request.get("Username").getAsString() : queryUsername(exchange);
		JsonObject user = username == null ? null : users.getAsJsonObject(username);
		if (user == null) {
			error(exchange, "E404", "Utente sconosciuto: " + username);
			return;
		}
		switch (call) {
			case "GET /RenewSignature/request": {
				JsonObject detail = new JsonObject();
				detail.add("OwnerName", user.get("Name"));
				detail.add("OwnerSurname", user.get("Surname"));
				detail.add("OwnerFiscalCode", user.get("FiscalCode"));
				detail.add("OwnerBirthDate", user.get("BirthDate"));
				for (String field : new String[] {"Email", "PEC", "PhoneMobile", "RequestId", "VATNumber"})
					detail.add(field, user.get(field));
				send(exchange, 200, detail);
				break;
			}
			case "POST /RenewSignature/request": {
				JsonObject renew = new JsonObject();
				renew.addProperty("RenewRequestId", "RR-" + ids.incrementAndGet());
				renew.addProperty("State", "IN CODA");
				renew.addProperty("StateCode", 1);
				queue.put(username, renew);
				send(exchange, 200, renew);
				break;
			}
			case "GET /RenewSignature/requeststate":
				if (queue.containsKey(username))
					send(exchange, 200, queue.get(username));
				else
					error(exchange, "E410", "Nessuna richiesta in coda per " + username);
				break;
			case "POST /RenewSignature/checkrequestdata":
				send(exchange, 200, check(request, username));
				break;
			default:
				send(exchange, 404, null);
		}
	}

	/** esito della verifica: verificato se e' il dato dell'utente, unico se nessun altro lo usa */
	private JsonObject check(JsonObject request, String username) {
		JsonObject users = data.getAsJsonObject("users");
		JsonObject result = new JsonObject();
		for (int i = 0; i < CHECKED.length; i++) {
			JsonElement given = request.get(CHECKED[i][0]);
			String value = given == null ? "" : given.getAsString();
			boolean unique = !value.isEmpty();
			for (String other : users.keySet())
				if (!other.equals(username) && users.getAsJsonObject(other).get(CHECKED[i][1]).getAsString().equalsIgnoreCase(value))
					unique = false;
			result.addProperty(CHECKED[i][0] + "Verified", users.getAsJsonObject(username).get(CHECKED[i][1]).getAsString().equalsIgnoreCase(value));
			result.addProperty(CHECKED[i][0] + "IsValid", value.matches(VALID[i]));
			result.addProperty(CHECKED[i][0] + "IsUnique", unique);
		}
		return result;
	}

	private static String queryUsername(HttpExchange exchange) {
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null)
			for (String pair : query.split("&"))
				if (pair.startsWith("username="))
					return URLDecoder.decode(pair.substring(9), UTF_8);
		return null;
	}

	private static void error(HttpExchange exchange, String code, String description) throws IOException {
		JsonObject info = new JsonObject();
		info.addProperty("ErrorCode", code);
		info.addProperty("ErrorDescription", description);
		send(exchange, 400, info);
	}

	private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
		byte[] body = json == null ? new byte[0] : json.toString().getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
	}

}
