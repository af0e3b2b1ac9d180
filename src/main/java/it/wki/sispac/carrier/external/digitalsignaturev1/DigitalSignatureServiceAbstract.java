/*
 * Sends JSON requests over HTTPS to a REST service and returns the body of a 200 reply as a
 * string. restConsumeService builds the URL from rootUrl, the method's REST command, and either a
 * query string or a filled path template. It then sets the headers and the optional bearer token,
 * writes any payload, and turns the status code into a result or a CommandException. Subclasses
 * supply rootUrl and token_autentication through the protected fields, and setTimeout changes the
 * limit for later calls.
 */
package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.Gson;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.util.StreamReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

public class DigitalSignatureServiceAbstract {

	private static final Logger _logger = Logger.getLogger(DigitalSignatureServiceAbstract.class.getName());

	protected String rootUrl = null;
	private final static String MEDIA_TYPE = "application/json";
	public final static String ENCODING = "UTF-8";
	/**
	 * Milliseconds, applied to both the connect and the read timeout of each request.
	 */
	private int timeout = 10000;

	protected String token_autentication = null;

	/**
	 * Keys and values are URL-encoded and entries with null values are skipped, so {a=1, b=null,
	 * c=x y} gives "?a=1&c=x+y". A null, empty or all-null map gives "" with no "?". Parameter
	 * order follows the map's iteration order.
	 */
	private String composeQueryString(Map<?, ?> params) throws UnsupportedEncodingException {
		if (params == null) {
			return "";
		}

		StringBuilder result = new StringBuilder();
		String separator = "";
		for (Entry<?, ?> param : params.entrySet()) {
			if (param.getValue() == null) {
				continue;
			} else {
				result.append(separator).append(String.format("%s=%s", URLEncoder.encode(param.getKey().toString(), ENCODING), URLEncoder.encode(param.getValue().toString(), ENCODING)));
				separator = "&";
			}
		}
		if (result.length() > 0) {
			result.insert(0, "?");
		}
		return result.toString();
	}

	/**
	 * Each "{key}" placeholder in the method's URL template is replaced by the encoded value, so
	 * "/{id}/sign" with {id=42} gives "/42/sign". Placeholders with no matching key stay as
	 * written, and a null map returns "" instead of the template.
	 */
	private String composeAppendPath(ServiceMethod serviceMethod, Map<?, ?> params) throws UnsupportedEncodingException {
		if (params == null) {
			return "";
		}

		String appendPath = serviceMethod.getUrlComposer();
		for (Entry<?, ?> param : params.entrySet()) {
			appendPath = appendPath.replace(String.format("{%s}", param.getKey()), URLEncoder.encode(param.getValue().toString(), ENCODING));
		}
		return appendPath;
	}

	private URL composeUrl(ServiceMethod serviceMethod, Map<?, ?> params) throws MalformedURLException, UnsupportedEncodingException {
		StringBuilder url = new StringBuilder();
		url.append(rootUrl);
		url.append(serviceMethod.getRestCommand());
		String append = "";
		// An empty URL composer sends the parameters as a query string, otherwise they fill the
		// path template. The parts are joined without separators, so rootUrl and the REST command
		// must carry their own slashes.
		if (serviceMethod.getUrlComposer().isEmpty()) {
			append = composeQueryString(params);
		} else {
			append = composeAppendPath(serviceMethod, params);
		}
		url.append(append);
		return new URL(url.toString());
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	protected DigitalSignatureServiceAbstract() throws CommandException { }

	/**
	 * @param serviceMethod L'URL per i servizi REST è del tipo <rootUrl><restCommand>
	 * @param params Parametri presenti da inviare come variabili URL
	 * @param payload dati da inviare all'endpoint REST
	 * @return la risposta del server
	 * @throws CommandException
	 */
	protected Object restConsumeService(ServiceMethod serviceMethod, Map<?, ?> params, byte[] payload) throws CommandException {
		try {
			URL url = composeUrl(serviceMethod, params);

			// rootUrl must use https, or this cast fails.
			HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);

			conn.setRequestMethod(serviceMethod.getHttpMethod());
			conn.setRequestProperty("Content-Type", MEDIA_TYPE);
			conn.setRequestProperty("Accept", MEDIA_TYPE);
			// Double quotes are stripped from the token, so a stored "\"abc\"" is sent as "Bearer
			// abc".
			if (token_autentication != null) conn.setRequestProperty("Authorization", "Bearer " + token_autentication.replace("\"", ""));

			conn.setDoOutput(true);

			String responseData = null;
			debug("Rest URL : " + conn.getURL().toString());
			
			if (payload != null) {
				debug("Payload presente.");
				// A non-empty payload is streamed with a fixed length. An empty array still opens
				// and closes the output stream, so the request goes out with an empty body.
				if (payload.length > 0) {
					conn.setRequestProperty("Expect", "100-continue");
					conn.setFixedLengthStreamingMode(payload.length);
					// The login credentials and the token it returns are kept out of the log.
					String logPayload = (serviceMethod == ServiceMethod.AUTHENTICATION) ? "(credenziali omesse)" : new String(payload, ENCODING);
					debug("Payload : " + logPayload);

					try (OutputStream requestStream = conn.getOutputStream()) {
						debug("Request Payload : " + System.lineSeparator() + logPayload);
						requestStream.write(payload);
					}
				} else {
                    OutputStream requestStream = conn.getOutputStream();
					requestStream.close();
				}
				debug("Inviato Payload.");
			} else {
				debug("Payload non presente.");
			}

			// This call sends the request if it has not been sent yet.
			int responseCode = conn.getResponseCode();
			debug("Response : " + responseCode + " - " + conn.getResponseMessage());
			// Errors while logging headers are swallowed, so they cannot change the outcome.
			try {
				Map map = conn.getHeaderFields();
			    if (map != null && map.entrySet() != null) {
				    	Set set = map.entrySet();
				    	for (Iterator iter = set.iterator(); iter.hasNext();) {
				    		Map.Entry entry = (Map.Entry)iter.next();
				    		debug("Header fields : " + entry.getKey() + " ," + "Value : " + entry.getValue());
				    	}
			    }
			} catch(Exception e) { }

			// Only 200 returns data, and any other status throws, including other 2xx codes. Every
			// error is reported to callers with code 500.
			switch (responseCode) {
				case HttpURLConnection.HTTP_OK:
					try (InputStream responseStream = new BufferedInputStream(conn.getInputStream())) {
						responseData = StreamReader.read(responseStream, ENCODING);
						debug("Response Payload : " + System.lineSeparator() + ((serviceMethod == ServiceMethod.AUTHENTICATION) ? "(token omesso)" : responseData));
					}
					break;
				case HttpURLConnection.HTTP_BAD_REQUEST:
					try (InputStream errorStream = new BufferedInputStream(conn.getErrorStream())) {
						String response = StreamReader.read(errorStream, ENCODING);

						ExceptionInfo info = null;
						Gson gson = new Gson();
						try {
							info = gson.fromJson(response, ExceptionInfo.class);
						} catch (Exception e) { }

						// If the 400 body is not valid ExceptionInfo JSON, info stays null and the
						// generic message is used.
						if (info != null) {
							throw new CommandException(HttpURLConnection.HTTP_INTERNAL_ERROR, info.getErrorCode() + " - " + info.getErrorDescription());
						} else {
							throw new CommandException(HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_BAD_REQUEST + " - Nessun descrizione dal server!");
						}
					}
				case HttpURLConnection.HTTP_UNAUTHORIZED:
					throw new CommandException(HttpURLConnection.HTTP_INTERNAL_ERROR, "Credenziali errate!");
				default:
					throw new CommandException(HttpURLConnection.HTTP_INTERNAL_ERROR, "Errore generico dal server ");
			}
			return responseData;
		} catch (IOException e) {
			// I/O failures, timeouts included, become a CommandException with code 500 that
			// carries the original message.
			throw new CommandException(HttpURLConnection.HTTP_INTERNAL_ERROR, e.getMessage());
		}
	}

	private void debug(String msg){
		// Messages are logged at INFO only when the "it.wki" logger has a level set on it
		// directly. A level inherited from a parent logger does not count.
		if(Logger.getLogger("it.wki").getLevel() != null){
			_logger.info(msg);
		}
	}
}
