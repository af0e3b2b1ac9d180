/*
 * Runs wk-ws-utility xls-to-pdf commands against a local WKUtilitySoap endpoint and a plain HTTP
 * download server, both registered for the prova environment through system properties. The
 * service records uploaded chunks and converted uuids in static lists, which are emptied before
 * each test. getGuid gives u-<extension> only for extensions starting with xls. The download
 * context answers 200 with "PDF <query>" only for uuid=u-xls, and 404 otherwise. The tests check
 * chunk sizes, byte-exact reassembly, the saved PDF and the failure paths.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import it.wki.sispac.carrier.CarrierTestSupport;
import it.wki.sispac.carrier.external.wkutility.WKUtilitySoap;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WKUtilityConversionCommandTest {

	/** servizio di prova: uuid "u-estensione" per i fogli di calcolo, vuoto per il resto */
	@WebService(endpointInterface = "it.wki.sispac.carrier.external.wkutility.WKUtilitySoap", serviceName = "WKUtility", targetNamespace = "http://tempuri.org/")
	public static class Service implements WKUtilitySoap {
		@Override
		public String getGuid(String user, String password, String extension) {
			// An empty uuid marks an unsupported extension: testo.txt gets "" and the command must
			// then fail without uploading anything.
			return extension.startsWith("xls") ? "u-" + extension : "";
		}

		@Override
		public void uploadFile(String uuid, byte[] data) {
			chunks.add(data);
		}

		@Override
		public void convert2Pdf(String uuid) {
			converted.add(uuid);
		}
	}

	/**
	 * These lists are shared by the endpoint's request handling and the test methods, which read
	 * them after run returns; clear resets them per test.
	 */
	static final List<byte[]> chunks = new ArrayList<>();
	static final List<String> converted = new ArrayList<>();
	static Endpoint endpoint;
	static HttpServer download;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		String address = CarrierTestSupport.freeAddress("/wk");
		endpoint = Endpoint.publish(address, new Service());
		// Port 0 lets the system choose a free port, read back through getAddress when
		// download-url is set below.
		download = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		download.createContext("/pdf", exchange -> {
			byte[] body = ("PDF " + exchange.getRequestURI().getQuery()).getBytes();
			// Only u-xls is served, so foglio.xlsx (uuid u-xlsx) is converted but its download
			// gets 404.
			boolean known = exchange.getRequestURI().getQuery().equals("uuid=u-xls");
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(known ? 200 : 404, known ? body.length : -1);
			exchange.getResponseBody().write(known ? body : new byte[0]);
			exchange.close();
		});
		download.start();
		System.setProperty("wkutility.prova.service-url", address);
		System.setProperty("wkutility.prova.download-url", "http://127.0.0.1:" + download.getAddress().getPort() + "/pdf");
	}

	@AfterAll
	static void stop() {
		endpoint.stop();
		download.stop(0);
	}

	@BeforeEach
	void clear() {
		chunks.clear();
		converted.clear();
	}

	private Path run(String input) throws Exception {
		return CarrierTestSupport.run(dir, "<wk-ws-utility timeout='5000'><environment>prova</environment><xls-to-pdf><input-file-xls>"
				+ input + "</input-file-xls><output-file-pdf>" + dir.resolve("out.pdf") + "</output-file-pdf></xls-to-pdf></wk-ws-utility>");
	}

	@Test
	void fileGoesUpInChunksAndThePdfIsDownloaded() throws Exception {
		// 150000 bytes are uploaded as 65536 + 65536 + 18928, so chunks hold at most 65536 bytes
		// and the last one carries the remainder. Random(1) makes the data the same on every run.
		byte[] xls = new byte[150000];
		new Random(1).nextBytes(xls);
		Files.write(dir.resolve("foglio.xls"), xls);
		Path output = run(dir.resolve("foglio.xls").toString());
		assertEquals(List.of(65536, 65536, 18928), chunks.stream().map(c -> c.length).toList());
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		for (byte[] chunk : chunks)
			sent.write(chunk);
		// Joining the chunks in arrival order must give back the file exactly, which checks both
		// order and content.
		assertArrayEquals(xls, sent.toByteArray());
		assertEquals(List.of("u-xls"), converted);
		assertEquals("PDF uuid=u-xls", Files.readString(dir.resolve("out.pdf")));
		assertEquals(200L, CarrierTestSupport.output(output).getCode());
	}

	@Test
	void failuresEndInCommandException() throws Exception {
		// A missing input file fails with this message before any service call.
		assertEquals("Impossibile trovare il file da convertire!",
				assertThrows(CommandException.class, () -> run(dir.resolve("manca.xls").toString())).getMessage());
		Files.writeString(dir.resolve("testo.txt"), "testo");
		CommandException e = assertThrows(CommandException.class, () -> run(dir.resolve("testo.txt").toString()));
		assertEquals(500L, e.getCode());
		// The txt extension gets an empty uuid, so no chunk reaches uploadFile.
		assertTrue(chunks.isEmpty());
		Files.writeString(dir.resolve("foglio.xlsx"), "xlsx");
		assertTrue(assertThrows(CommandException.class, () -> run(dir.resolve("foglio.xlsx").toString())).getMessage().contains("404"));
		// The xlsx case gets as far as convert2Pdf, and only the download fails; its exception
		// message carries the 404 status.
		assertEquals(List.of("u-xlsx"), converted);
	}

}
