package it.wki.sispac.stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import it.wki.sispac.carrier.external.uil.PSSoap;
import it.wki.sispac.carrier.external.uil.Soggetto;
import it.wki.sispac.carrier.net.UilClientFactory;
import it.wki.sispac.carrier.util.CarrierSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;

/**
 * Stand-in del servizio UIL: il PSSoap generato, pubblicato con CXF all'indirizzo uil.endpoint
 * delle impostazioni del carrier, sui soggetti di uil-subjects.csv.
 */
@WebService(endpointInterface = "it.wki.sispac.carrier.external.uil.PSSoap", serviceName = "PS", targetNamespace = "http://tempuri.org/")
public class UilStub implements PSSoap {

	/** righe del file per codice fiscale: codice;cognome;nome;data nascita;luogo;sesso */
	private final Map<String, String[]> subjects = new HashMap<>();

	private UilStub() throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(UilStub.class.getResourceAsStream("/uil-subjects.csv"), UTF_8))) {
			for (String line = in.readLine(); line != null; line = in.readLine())
				subjects.put(line.split(";")[0], line.split(";"));
		}
	}

	static String start() throws IOException {
		String address = CarrierSettings.get("uil.endpoint");
		Endpoint.publish(address, new UilStub());
		return address;
	}

	@Override
	public Soggetto getInfos(String taxCode, String token) {
		if (!UilClientFactory.getAccessToken(taxCode).equals(token))
			throw new WebServiceException("Token di accesso non valido per " + taxCode);
		String[] row = subjects.get(taxCode);
		if (row == null)
			return null;
		Soggetto soggetto = new Soggetto();
		soggetto.setCodiceFiscale(row[0]);
		soggetto.setCognome(row[1]);
		soggetto.setNome(row[2]);
		soggetto.setDataNascita(DatatypeFactory.newDefaultInstance().newXMLGregorianCalendar(row[3]));
		soggetto.setLuogoNascita(row[4]);
		soggetto.setSesso(row[5]);
		return soggetto;
	}

}
