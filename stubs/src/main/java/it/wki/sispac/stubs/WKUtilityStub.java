package it.wki.sispac.stubs;

import com.sun.net.httpserver.HttpServer;

import it.wki.sispac.carrier.external.wkutility.WKUtilitySoap;
import it.wki.sispac.carrier.net.WKUtilityEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Stand-in del servizio di conversione WKUtility, un motore di resa: il WKUtilitySoap generato,
 * pubblicato con CXF all'indirizzo dell'ambiente delle impostazioni, scrive il testo delle celle
 * del foglio di calcolo (Apache POI) in un PDF semplice (PDFBox), servito dall'URL di
 * scaricamento con ?uuid=.
 */
@WebService(endpointInterface = "it.wki.sispac.carrier.external.wkutility.WKUtilitySoap", serviceName = "WKUtility", targetNamespace = "http://tempuri.org/")
public class WKUtilityStub implements WKUtilitySoap {

	private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<>();
	private final Map<String, byte[]> pdfs = new ConcurrentHashMap<>();

	static String start(String environment) throws Exception {
		WKUtilityEnvironment env = WKUtilityEnvironment.from(environment);
		WKUtilityStub stub = new WKUtilityStub();
		Endpoint.publish(env.getServiceUrl(), stub);
		URL download = env.getDownloadUrl();
		HttpServer server = HttpServer.create(new InetSocketAddress(download.getHost(), download.getPort()), 0);
		server.createContext(download.getPath(), exchange -> {
			String query = exchange.getRequestURI().getQuery();
			byte[] pdf = query != null && query.startsWith("uuid=") ? stub.pdfs.get(query.substring(5)) : null;
			Stubs.reply(exchange, pdf);
		});
		server.start();
		return env.getServiceUrl() + ", scaricamento " + download;
	}

	@Override
	public String getGuid(String user, String password, String extension) {
		if (!extension.equalsIgnoreCase("xls") && !extension.equalsIgnoreCase("xlsx"))
			return "";
		String uuid = UUID.randomUUID().toString();
		uploads.put(uuid, new ByteArrayOutputStream());
		return uuid;
	}

	@Override
	public void uploadFile(String uuid, byte[] data) {
		upload(uuid).writeBytes(data);
	}

	@Override
	public void convert2Pdf(String uuid) {
		try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(upload(uuid).toByteArray()));
				PDDocument pdf = new PDDocument()) {
			DataFormatter formatter = new DataFormatter();
			PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
			PDPageContentStream text = null;
			float y = 0;
			for (Sheet sheet : workbook) {
				for (Row row : sheet) {
					StringJoiner line = new StringJoiner("   ");
					for (Cell cell : row)
						line.add(formatter.formatCellValue(cell));
					if (y < 50) {
						if (text != null) {
							text.endText();
							text.close();
						}
						PDPage page = new PDPage();
						pdf.addPage(page);
						text = new PDPageContentStream(pdf, page);
						text.beginText();
						text.setFont(font, 10);
						text.newLineAtOffset(50, 750);
						y = 750;
					}
					// Helvetica scrive solo i caratteri WinAnsi
					text.showText(line.toString().replaceAll("[^\\x20-\\x7E\\xA0-\\xFF]", "?"));
					text.newLineAtOffset(0, -14);
					y -= 14;
				}
			}
			if (text != null) {
				text.endText();
				text.close();
			} else
				pdf.addPage(new PDPage());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			pdf.save(out);
			pdfs.put(uuid, out.toByteArray());
		} catch (IOException e) {
			throw new WebServiceException("Conversione non riuscita: " + e.getMessage(), e);
		}
	}

	private ByteArrayOutputStream upload(String uuid) {
		ByteArrayOutputStream upload = uploads.get(uuid);
		if (upload == null)
			throw new WebServiceException("Conversione sconosciuta: " + uuid);
		return upload;
	}

}
