/*
 * Wraps JAXB's convenience methods. It reads a carrier-input file into CarrierInput and writes a
 * CarrierOutput to the file held by a CarrierSession. It turns JAXB's unchecked
 * DataBindingException into the checked CarrierXmlException, with the file name in the message.
 * createOutput only builds the object, and writeOutput must be called to put it on disk.
 */
package it.wki.sispac.carrier.xml;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.File;

import javax.xml.bind.JAXB;
import javax.xml.bind.DataBindingException;

/**
 * Lettura del carrier input e scrittura del carrier output.
 */
public final class CarrierXmlUtils {

	private CarrierXmlUtils() {
	}

	public static CarrierInput readInput(File file) throws CarrierXmlException {
		try {
			return JAXB.unmarshal(file, CarrierInput.class);
		} catch (DataBindingException e) {
			throw new CarrierXmlException("Impossibile leggere il carrier input " + file, e);
		}
	}

	/**
	 * Only code and message are set. arkonStatistic stays null, so it is left out of the written
	 * XML.
	 */
	public static CarrierOutput createOutput(CarrierSession session, Long code, String message) {
		CarrierOutput output = new CarrierOutput();
		output.setCode(code);
		output.setMessage(message);
		return output;
	}

	public static void writeOutput(CarrierSession session, CarrierOutput output) throws CarrierXmlException {
		try {
			// JAXB.marshal creates the session's output file, or overwrites it if it exists.
			JAXB.marshal(output, session.getOutputFile());
		} catch (DataBindingException e) {
			throw new CarrierXmlException("Impossibile scrivere il carrier output " + session.getOutputFile(), e);
		}
	}

}
