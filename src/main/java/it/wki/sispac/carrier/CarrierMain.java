/*
 * Reads the carrier input file, picks one command from its operation element and runs it with a
 * session bound to the output file. createCommand tests the operation branches in a fixed order:
 * ArkOn renewal, ArkOn statistic, UIL service, then WK utility. The first non-null branch wins, so
 * an input carrying several operations runs only the first. A missing or unrecognised operation
 * raises CommandException 500, which main prints with its code before exiting with status 1.
 */
package it.wki.sispac.carrier;

import it.wki.sispac.carrier.command.ArkOnRenewalCommand;
import it.wki.sispac.carrier.command.ArkOnStatisticCommand;
import it.wki.sispac.carrier.command.CarrierCommand;
import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.command.UilServiceCommand;
import it.wki.sispac.carrier.command.WKUtilityConversionCommand;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierXmlUtils;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.OperationType;

import java.io.File;

/**
 * Avvio del carrier: legge il carrier input, esegue il comando dell'operazione indicata e scrive
 * il carrier output.
 */
public final class CarrierMain {

	private CarrierMain() {
	}

	public static void main(String[] args) throws Exception {
		// A wrong argument count exits with status 2, which keeps it apart from the status 1 used
		// for command errors.
		if (args.length != 2) {
			System.err.println("Uso: java -jar carrier.jar <input.xml> <output.xml>");
			System.exit(2);
		}
		// Only CommandException is caught here; any other exception propagates out of main.
		try {
			execute(new File(args[0]), new File(args[1]));
		} catch (CommandException e) {
			System.err.println(e.getCode() + " - " + e.getMessage());
			System.exit(1);
		}
	}

	/**
	 * Esegue il comando dell'operazione presente nel carrier input.
	 */
	public static void execute(File input, File output) throws Exception {
		CarrierInput carrierInput = CarrierXmlUtils.readInput(input);
		createCommand(new CarrierSession(output), carrierInput).execute();
	}

	private static CarrierCommand createCommand(CarrierSession session, CarrierInput carrierInput) throws CommandException {
		OperationType operation = carrierInput.getOperation();
		if (operation != null) {
			if (operation.getArkonRenewal() != null)
				return new ArkOnRenewalCommand(session, carrierInput);
			if (operation.getArkonStatistic() != null)
				return new ArkOnStatisticCommand(session, carrierInput);
			if (operation.getUilService() != null)
				return new UilServiceCommand(session, carrierInput);
			if (operation.getWkWsUtility() != null)
				return new WKUtilityConversionCommand(session, carrierInput);
		}
		throw new CommandException(500L, "Nessuna operazione riconosciuta nel carrier input!");
	}

}
