package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierXmlException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.io.IOException;

/**
 * Base di tutti i comandi del carrier: ogni comando esegue l'operazione indicata nel carrier input
 * e scrive l'esito nel carrier output della sessione.
 */
public abstract class CarrierCommand {

	private final CarrierSession session;
	private final CarrierInput carrierInput;

	public CarrierCommand(CarrierSession session, CarrierInput carrierInput) {
		this.session = session;
		this.carrierInput = carrierInput;
	}

	public final CarrierSession getSession() {
		return session;
	}

	public final CarrierInput getCarrierInput() {
		return carrierInput;
	}

	public abstract String getCommandName();

	public abstract void execute() throws CarrierXmlException, IOException, CommandException;

}
