/*
 * Fetches the registry data of one subject from the UIL SOAP service and converts it into a PJ
 * file. The tax code from the input is used first to obtain an access token and then to request
 * the subject's information. A non-null answer is wrapped as a registry, placed in a one-element
 * list and handed to the PJ coordinator, which writes the file named in the input.
 */
package it.wki.sispac.carrier.command;

import it.wki.external.mef.registry.RegistryList;
import it.wki.sispac.carrier.exchange.registry.RegistryWrapper;
import it.wki.sispac.carrier.net.UilClientFactory;
import it.wki.sispac.carrier.external.uil.PSSoap;
import it.wki.sispac.carrier.external.uil.Soggetto;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.telemimport.handler.PJXmlHandler;
import it.wki.sispac.carrier.xml.CarrierXmlException;
import it.wki.sispac.carrier.xml.CarrierXmlUtils;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.UilServiceType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.util.logging.Logger;

public class UilServiceCommand extends CarrierCommand {

	
	private final static Logger logger = Logger.getLogger(UilServiceCommand.class.getName());

	public UilServiceCommand(CarrierSession session, CarrierInput carrierInput) {
		super(session, carrierInput);
	}

	@Override
	public final String getCommandName() {
		return "uil-service";
	}

	@Override
	public final  void execute() throws CarrierXmlException, IOException, CommandException {
		
		UilServiceType uilService = getCarrierInput().getOperation().getUilService();		
		PSSoap uilSOAP = UilClientFactory.getInstance().getSoap();
		
		logger.fine("Avviata connessione con servizio UIL.");
		
		String taxCode = uilService.getImportRegistry().getTaxCode();
		String tokenSessione = UilClientFactory.getAccessToken(taxCode);				
		Soggetto response = null;
		if ((response = uilSOAP.getInfos(taxCode, tokenSessione)) != null) {
			
			RegistryList ril = new RegistryList();		
			RegistryWrapper rw = new RegistryWrapper(response);
			ril.getRegistry().add(rw.toRegistry());
			
			PJCoordinator coordinator = new PJCoordinator(null, "UIL");
			// The handler's item list is reset on the class itself, before convertFromObject, so
			// each conversion starts from that reset state.
			PJXmlHandler.resetListXmlItems();
			coordinator.convertFromObject(ril, uilService.getPjFile());
		}
		else 
			logger.fine("Nessun record restituito.");
				
		// rispondo al chiamante con esito 200
		CarrierOutput oco = CarrierXmlUtils.createOutput(this.getSession(), 200L, null);
		CarrierXmlUtils.writeOutput(this.getSession(), oco);
		

	}

}
