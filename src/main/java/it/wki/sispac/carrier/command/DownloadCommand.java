/*
 * Fetches the remote file named by the input's download operation over HTTP and stores it at the
 * configured local path, replacing any existing file. The HTTP method and timeout also come from
 * the input.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierXmlException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DownloadType;
import it.wki.sispac.carrier.xml.carrierinput.HttpType;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

/**
 * Scarica il file remoto dell'operazione "download" nel file locale indicato. Non scrive il
 * carrier output: lo scrive il comando chiamante.
 */
public class DownloadCommand extends CarrierCommand {

	private static final Logger logger = Logger.getLogger(DownloadCommand.class.getName());

	public DownloadCommand(CarrierSession session, CarrierInput carrierInput) {
		super(session, carrierInput);
	}

	@Override
	public final String getCommandName() {
		return "download";
	}

	@Override
	public final void execute() throws CarrierXmlException, IOException, CommandException {
		// Requires the input to carry a download operation with an http mode; nothing here checks
		// that they are present.
		DownloadType download = getCarrierInput().getOperation().getDownload();
		HttpType http = download.getMode().getHttp();
		logger.info("Scaricamento di " + http.getRemoteUrl());
		HttpURLConnection conn = (HttpURLConnection) new URL(http.getRemoteUrl()).openConnection();
		conn.setRequestMethod(http.getMethod());
		// One timeout value, in milliseconds, bounds both connecting and each read; without it the
		// connection keeps the URLConnection defaults.
		if (http.getTimeout() != null) {
			conn.setConnectTimeout(http.getTimeout());
			conn.setReadTimeout(http.getTimeout());
		}
		// Any status other than 200, even 204 or 206, is reported as code 500 with the received
		// status in the message, and the local file is then left untouched.
		int responseCode = conn.getResponseCode();
		if (responseCode != HttpURLConnection.HTTP_OK)
			throw new CommandException(HttpURLConnection.HTTP_INTERNAL_ERROR, "Scaricamento non riuscito: " + responseCode + " - " + http.getRemoteUrl());
		// The response stream is closed even when the copy fails.
		try (InputStream in = conn.getInputStream()) {
			Files.copy(in, Paths.get(download.getLocalFile()), StandardCopyOption.REPLACE_EXISTING);
		}
		logger.info("File scaricato in " + download.getLocalFile());
	}

}
