package it.wki.sispac.carrier.session;

import java.io.File;

/**
 * Sessione di esecuzione del carrier: indica dove scrivere il carrier output.
 */
public class CarrierSession {

	private final File outputFile;

	public CarrierSession(File outputFile) {
		this.outputFile = outputFile;
	}

	public final File getOutputFile() {
		return outputFile;
	}

}
