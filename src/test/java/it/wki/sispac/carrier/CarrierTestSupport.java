package it.wki.sispac.carrier;

import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.bind.JAXB;

/**
 * Supporto ai test: esegue un carrier input come fa l'avvio e ne rilegge l'output.
 */
public final class CarrierTestSupport {

	private CarrierTestSupport() {
	}

	/** scrive l'operazione indicata in un carrier input ed esegue il comando */
	public static Path run(Path dir, String operation) throws Exception {
		Path input = dir.resolve("input.xml");
		Path output = dir.resolve("output.xml");
		Files.deleteIfExists(output);
		Files.writeString(input, "<carrier-input><operation>" + operation + "</operation></carrier-input>");
		CarrierMain.execute(input.toFile(), output.toFile());
		return output;
	}

	/** indirizzo http su una porta libera di 127.0.0.1, con il percorso indicato */
	public static String freeAddress(String path) throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + path;
		}
	}

	public static CarrierOutput output(Path output) {
		return JAXB.unmarshal(output.toFile(), CarrierOutput.class);
	}

}
