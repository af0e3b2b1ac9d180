/*
 * Converts a spreadsheet file to PDF through the WKUtility SOAP service and saves the result
 * locally. execute obtains a guid for the file extension, uploads the file in chunks under that
 * guid, and asks for the conversion. It then builds a one-off download operation pointing at the
 * environment's download URL and runs a DownloadCommand with the same session to write the PDF. A
 * missing input file or an empty guid ends with a CommandException of status 500.
 */
package it.wki.sispac.carrier.command;

import it.wki.common.util.BindingUtils;
import it.wki.sispac.carrier.external.wkutility.WKUtilitySoap;
import it.wki.sispac.carrier.net.WKUtilityClientFactory;
import it.wki.sispac.carrier.net.WKUtilityEnvironment;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierXmlException;
import it.wki.sispac.carrier.xml.CarrierXmlUtils;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DownloadModeType;
import it.wki.sispac.carrier.xml.carrierinput.DownloadType;
import it.wki.sispac.carrier.xml.carrierinput.HttpType;
import it.wki.sispac.carrier.xml.carrierinput.OperationType;
import it.wki.sispac.carrier.xml.carrierinput.WKWSUtilityType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

public class WKUtilityConversionCommand extends CarrierCommand {

	private static final Logger logger = Logger.getLogger(WKUtilityConversionCommand.class.getName());
	private WKUtilitySoap wkUtilitySoap = null;
	private WKWSUtilityType wkWsUtilityConfig = null;
	/**
	 * Created inside execute from a locally built carrier input, only after upload and conversion
	 * have run.
	 */
	private DownloadCommand downloadCommand =  null;
	private WKUtilityEnvironment serviceEnvironment = null;
		
	public WKUtilityConversionCommand(CarrierSession session, CarrierInput carrierInput) {
		super(session, carrierInput);
	}


	@Override
	public final String getCommandName() {
		return "wk-ws-utility";
	}
	
	/**
	 * 16 * 4 * 1024 = 65536 bytes per upload call; static and not final, so it is shared by every
	 * instance.
	 */
	static private int uploadChunkSize = 16 * 4 * 1024;
	
	@Override
	public final void execute() throws CarrierXmlException, IOException, CommandException {
		
		wkWsUtilityConfig = getCarrierInput().getOperation().getWkWsUtility();
		this.serviceEnvironment = WKUtilityEnvironment.from(wkWsUtilityConfig.getEnvironment()); 					

		// istanzio il soap client per il web service 
		if (wkUtilitySoap==null) 
			wkUtilitySoap = WKUtilityClientFactory.getInstance().createClient(this.serviceEnvironment);
		
		// imposto il timeout definito a livello di carrier input senza dover cambiare l'istanza
		WKUtilityClientFactory.getInstance().setTimeout(wkUtilitySoap, wkWsUtilityConfig.getTimeout());
		
		logger.info("Avvio comando di conversione file WKUtility");
				
		String uuid=null;
		String filename = wkWsUtilityConfig.getXlsToPdf().getInputFileXls();
		File file = new File(filename);
		if (!file.exists()) 
			throw new CommandException(500L, "Impossibile trovare il file da convertire!");
		
		logger.info("Eseguita inizializzazione");
		
		// recupero l'uuid a partire dall'utente e  password
		int s = filename.lastIndexOf('.');
		String ext = "";
		if (s != -1) 
			ext = filename.substring(s+1);
		
		uuid = wkUtilitySoap.getGuid("<USERNAME>", "<PASSWORD>", ext);
		if (uuid!=null && !uuid.isEmpty()) {
			
			logger.info("Eseguita autenticazione");
			
			byte [] buf = new byte[uploadChunkSize];
			int len;
		    try (FileInputStream fileInputStream = new FileInputStream(wkWsUtilityConfig.getXlsToPdf().getInputFileXls())) {
		        while ((len = fileInputStream.read(buf)) != -1) {
		        	 // copyOf trims the buffer to the bytes actually read, so a 150000-byte file
		        	 // goes out as 65536, 65536 and 18928 bytes.
		        	 wkUtilitySoap.uploadFile(uuid, Arrays.copyOf(buf,len));
		        	 
		        	 // pausa tra un invio e il successivo
		        	 try {
		        		 // Waits half a second after every chunk, including the last; an
		        		 // interruption only shortens that pause.
		        		 Thread.sleep(500);
		        	 }catch(InterruptedException e) {};
		        }
		    }
			
			
			logger.info("Inviato file da elaborare");
			
			// chiedo la conversione
			wkUtilitySoap.convert2Pdf(uuid);
			
			logger.info("Eseguita conversione in PDF");
			
			// costruisco il comando per lo scaricamento del file
			CarrierInput localCarrierInput = new CarrierInput();
			OperationType op = new OperationType();
			
			
			DownloadType download = new DownloadType();
			download.setLocalFile(wkWsUtilityConfig.getXlsToPdf().getOutputFilePdf());
			
			HttpType http = new HttpType();
			http.setMethod("GET");
			http.setTimeout(wkWsUtilityConfig.getTimeout());
			// The guid is appended as the uuid query parameter, so the download fetches the
			// converted result of this upload.
			http.setRemoteUrl(this.serviceEnvironment.getDownloadUrl().toString() + "?uuid=" + uuid);
			
			DownloadModeType dmt = new DownloadModeType();
			dmt.setHttp(http);
			download.setMode(dmt);
			
			op.setDownload(download);
			
			localCarrierInput.setOperation(op);
			
			// e lo eseguo
			this.downloadCommand = new DownloadCommand(getSession(), localCarrierInput);
		    this.downloadCommand.execute();
			
			CarrierOutput oco = CarrierXmlUtils.createOutput(this.getSession(), 200L, BindingUtils.statusMessage(200L));
			CarrierXmlUtils.writeOutput(this.getSession(), oco);
			
		} else
			throw new CommandException(500L, "Impossibile accedere al servizio di conversione file!");
		
	}

}
