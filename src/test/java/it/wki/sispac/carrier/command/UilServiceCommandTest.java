/*
 * Publishes an in-process PSSoap SOAP service, points the uil.endpoint system property at it, and
 * runs uil-service import-registry commands against it. The service recomputes the expected token
 * from the tax code with UilClientFactory.getAccessToken. It returns null for codes starting with
 * X, and otherwise returns a Soggetto whose name is the first three characters of the code. The
 * run helper asserts output code 200 and returns the pj path, which each test reads or checks for
 * absence.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import it.wki.sispac.carrier.CarrierTestSupport;
import it.wki.sispac.carrier.external.uil.PSSoap;
import it.wki.sispac.carrier.external.uil.Soggetto;
import it.wki.sispac.carrier.net.UilClientFactory;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UilServiceCommandTest {

	@WebService(endpointInterface = "it.wki.sispac.carrier.external.uil.PSSoap", serviceName = "PS", targetNamespace = "http://tempuri.org/")
	public static class Service implements PSSoap {
		@Override
		public Soggetto getInfos(String taxCode, String token) {
			// The token is derived again on the server from the tax code it receives, so a token
			// computed for a different code is refused with a WebServiceException.
			if (!UilClientFactory.getAccessToken(taxCode).equals(token))
				throw new WebServiceException("token errato");
			if (taxCode.startsWith("X"))
				return null;
			Soggetto soggetto = new Soggetto();
			soggetto.setCodiceFiscale(taxCode);
			soggetto.setCognome("Rossi");
			// For RSSMRA the name is RSS and for BNCMRA it is BNC; the first test builds its
			// second expectation by replacing RSS with BNC, which changes both tax-code and name.
			soggetto.setNome(taxCode.substring(0, 3));
			soggetto.setDataNascita(DatatypeFactory.newDefaultInstance().newXMLGregorianCalendar("1970-01-02"));
			soggetto.setLuogoNascita("Roma");
			soggetto.setSesso("M");
			return soggetto;
		}
	}

	static Endpoint endpoint;

	@TempDir
	Path dir;

	@BeforeAll
	static void publish() throws Exception {
		String address = CarrierTestSupport.freeAddress("/uil");
		endpoint = Endpoint.publish(address, new Service());
		// The address is fixed only at publish time; stop clears the property again, so it exists
		// only while this class runs.
		System.setProperty("uil.endpoint", address);
	}

	@AfterAll
	static void stop() {
		endpoint.stop();
		System.clearProperty("uil.endpoint");
	}

	private Path run(String taxCode) throws Exception {
		Path pj = dir.resolve(taxCode + ".pj");
		Path output = CarrierTestSupport.run(dir, "<uil-service><import-registry><tax-code>" + taxCode
				+ "</tax-code></import-registry><pj-file>" + pj + "</pj-file></uil-service>");
		assertEquals(200L, CarrierTestSupport.output(output).getCode());
		return pj;
	}

	@Test
	void knownTaxCodesGiveTheirOwnSubjectOnly() throws Exception {
		// Expected pj content is a [UIL] section with empty registry-list and registry keys, then
		// the subject fields, with the birth date written as 1970-01-02.
		String first = "[UIL]\nregistry-list=\nregistry=\ntax-code=RSSMRA\nsurname=Rossi\nname=RSS\nbirth-date=1970-01-02\n"
				+ "birth-place=Roma\nsex=M\n";
		assertEquals(first, Files.readString(run("RSSMRA")));
		assertEquals(first.replace("RSS", "BNC"), Files.readString(run("BNCMRA")));
	}

	@Test
	void unknownTaxCodeWritesNoPjFile() throws Exception {
		// XYZ starts with X, so the service returns null. Because run still asserts code 200, an
		// unknown subject is not an error, but no pj file is written.
		assertFalse(Files.exists(run("XYZ")));
	}

}
