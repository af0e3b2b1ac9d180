/*
 * Reads ARKon storage usage statistics for the current year and returns them in the carrier
 * output. execute checks the license, loads the statistic settings from the carrier input, obtains
 * the shared SOAP client, applies the timeout, picks the password and calls the statistics service
 * once. The reply must hold exactly two measures: the second supplies purchased and remaining
 * megabytes and the conserved document count, and the first supplies the archived document count.
 */
package it.wki.sispac.carrier.command;

import it.wki.common.util.BindingUtils;
import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfWKIMisureDelServizio;
import it.wki.sispac.carrier.net.ArkOnClientFactory;
import it.wki.sispac.carrier.net.LicenseManager;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierXmlException;
import it.wki.sispac.carrier.xml.CarrierXmlUtils;
import it.wki.sispac.carrier.xml.carrierinput.ArkOnStatisticType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrieroutput.ArkOnStatisticResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Logger;

public class ArkOnStatisticCommand extends CarrierCommand {

	private static final Logger logger = Logger.getLogger(ArkOnStatisticCommand.class.getName());
	private ArkOnStatisticType statisticConfig = null;
	/**
	 * Static, so one client serves every instance: it is built from the URL of the first
	 * execution, and later executions reuse it with only the timeout reapplied.
	 */
	private static ArkServiceV4Soap arkOnService = null;
					
	public ArkOnStatisticCommand(CarrierSession session, CarrierInput carrierInput) {
		super(session, carrierInput);
	}
	
	@Override
	public final String getCommandName() {
		return "arkon-statistic";
	}
	
	@Override
	public final void execute() throws CarrierXmlException, IOException, CommandException {
		
		logger.info("Avvio comando di recupero statistiche ARKon");
		
		// The license check runs before any configuration is read or any remote call is made.
		LicenseManager.getInstance().check("CR4D0");
		
		statisticConfig = getCarrierInput().getOperation().getArkonStatistic();		

		// istanzio il soap client per ARKon			
		if (arkOnService==null) 
			arkOnService = ArkOnClientFactory.getInstance().createService(this.statisticConfig.getUrl());
		
		// imposto il timeout definito a livello di carrier input senza dover cambiare l'istanza
		ArkOnClientFactory.getInstance().setTimeout(arkOnService, this.statisticConfig.getTimeout());
		
		logger.info("Eseguita inizializzazione");
		
		// recupero la password, dall'ambiente se presente
		String password = null;
		// A non-empty ARKONPWD environment variable takes precedence and is decrypted with
		// BPCrypt; otherwise the plain password from the configuration is used.
		String arkonpwd = System.getenv("ARKONPWD");
		if ((arkonpwd!=null) && !arkonpwd.isEmpty())		
			password = BPCrypt.decrypt(arkonpwd);
		else
			password = this.statisticConfig.getPassword();
		
		logger.info("Eseguita autenticazione");
		
		Calendar c = Calendar.getInstance();
		// Only the year of the current date goes to the service, so the statistics refer to the
		// calendar year in which the command runs.
		c.setTime(new Date());
		ArrayOfWKIMisureDelServizio stats = arkOnService.getStatisticheDWHWKI(this.statisticConfig.getLogin(), 
																				password.getBytes(),
																				null, 
																				this.statisticConfig.getIdStudio(), c.get(Calendar.YEAR));
		
		// A reply without exactly two measures yields status 500 in the output, and the method
		// then returns normally instead of throwing.
		if (stats.getWKIMisureDelServizio()==null || stats.getWKIMisureDelServizio().size() != 2)
		{
			CarrierOutput oco = CarrierXmlUtils.createOutput(this.getSession(), 500L, "Errore in accesso al servizio di statitiche utilizzo spazio ARKon!");
			CarrierXmlUtils.writeOutput(this.getSession(), oco);
		} else {
			CarrierOutput oco = CarrierXmlUtils.createOutput(this.getSession(), 200L, BindingUtils.statusMessage(200L));
			oco.setArkonStatistic(new ArkOnStatisticResultType());
			// Megabyte values are rounded to the nearest integer, so 1023.6 becomes "1024" and
			// 1023.4 becomes "1023".
			oco.getArkonStatistic().setSpazioAcquistato( String.valueOf((int)Math.round(stats.getWKIMisureDelServizio().get(1).getMbContabilizzati())));
			oco.getArkonStatistic().setSpazioResiduo    ( String.valueOf((int)Math.round(stats.getWKIMisureDelServizio().get(1).getMbResidui())));			
			oco.getArkonStatistic().setTotaleDocumentiArchiviati( String.valueOf(Math.round(stats.getWKIMisureDelServizio().get(0).getNumeroDocumentiUsati())));			
			oco.getArkonStatistic().setTotaleDocumentiConservati( String.valueOf(Math.round(stats.getWKIMisureDelServizio().get(1).getNumeroDocumentiUsati())));
			
			CarrierXmlUtils.writeOutput(this.getSession(), oco);
		}
	}

}
