package it.wki.sispac.carrier.command;

import it.wki.common.util.BindingUtils;
import it.wki.sispac.carrier.external.digitalsignaturev1.DataToCheckRequest;
import it.wki.sispac.carrier.external.digitalsignaturev1.DataToCheckResponse;
import it.wki.sispac.carrier.external.digitalsignaturev1.DigitalSignatureService;
import it.wki.sispac.carrier.external.digitalsignaturev1.ExpiringResponse;
import it.wki.sispac.carrier.external.digitalsignaturev1.ExpiringResponseData;
import it.wki.sispac.carrier.external.digitalsignaturev1.RenewRequest;
import it.wki.sispac.carrier.external.digitalsignaturev1.RenewResponse;
import it.wki.sispac.carrier.net.DigitalSignatureClientFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired;
import it.wki.sispac.carrier.xml.CarrierXmlException;
import it.wki.sispac.carrier.xml.CarrierXmlUtils;
import it.wki.sispac.carrier.xml.carrierinput.ArkOnSignatureRenewalType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Permette di eseguire il rinnovo dei certificati utilizzati dalla procedura di firma remota
 * di ARKon.
 * 
 * Accetta col marcatore una serie di action con le quali e' possibile effettuare le seguenti
 * operazioni:
 * 
 * - *list* : recupero lista delle firme in scadenza, scritta nel file indicato dal marcatore.
 * - *detail* : recupero del dettaglio dell'intestatario della firma di un utente.
 * - *queue*  : utilizzato per inserire un rinnovo nella coda di rinnovi.
 * - *check* : permette la verifica della correttezza dei dati di verifica di un utente (email, pec,
 * telefono).
 * - *state* : permette il recupero dello stato delle richieste in coda per un utente.
 *
 */
public class ArkOnRenewalCommand extends CarrierCommand {

	/** oggetto di logging */
	private static final Logger logger = Logger.getLogger(ArkOnRenewalCommand.class.getName());
	
	/** client per l'utilizzo dei servizi di firma digitale */
	private DigitalSignatureService signatureService = null;
	/** parametri configurazione del comando */
	private ArkOnSignatureRenewalType renewalConfig = null;
	
	/**
	 * Costruttore
	 * 
	 * @param session
	 * @param carrierInput
	 */
	public ArkOnRenewalCommand(CarrierSession session, CarrierInput carrierInput) {
		super(session, carrierInput);
	}

	@Override
	public final String getCommandName() {
		return "arkonrenewal";
	}
	
	/**
	 * Esegue il comando richiedendo i parametri all'oggetto di input
	 * della classe, effettua un controllo sull'action richiesta e successivamente
	 * chiama il metodo adatto per la sua esecuzione.
	 */
	@Override
	public final void execute() throws CarrierXmlException, IOException, CommandException {
		
		logger.fine("Avvio comando arkonrenewal");		
		// The configuration is read on every execute, so each run uses its own operation's
		// parameters.
		renewalConfig  = getCarrierInput().getOperation().getArkonRenewal();
		try {					
			logger.info("Lettura parametri avvio comando.");				
			// istanzio il client per ARKon
			signatureService = DigitalSignatureClientFactory.getInstance().createService(renewalConfig.getUrl());				
			// imposto il timeout definito a livello di carrier input senza dover cambiare l'istanza 
			logger.info("Timeout : " + (renewalConfig.getTimeout()!=null ? renewalConfig.getTimeout().toString() : "NULL"));
			// Without a timeout in the input, the service keeps whatever timeout it was created
			// with.
			if (renewalConfig.getTimeout()!=null) {
				logger.info("Impostazione timeout");
				signatureService.setTimeout(renewalConfig.getTimeout());
			}			
			logger.info("Istanziato oggetto di comunicazione WKISDIRest.");				
			// processo l'azione richiesta
			switch(renewalConfig.getAction().toLowerCase()) {
				// The action is matched in lower case, so "LIST" and "list" both select this
				// branch.
				case "list" : {
					logger.fine("Eseguo action LIST");
					listExpiringSignatures(
						renewalConfig.getServiceCredentials().getLogin(),
						renewalConfig.getServiceCredentials().getPassword()
					);
				}
				break;
				case "detail" : {
					logger.fine("Eseguo action DETAIL");
					detailExpiringSignatures(
						renewalConfig.getServiceCredentials().getLogin(),
						renewalConfig.getServiceCredentials().getPassword(),
						renewalConfig.getUserCredentials().getLogin()
					);
				}
				break;
				case "queue" : {
					logger.fine("Eseguo action QUEUERENEW");
					// The queue request carries only the username taken from the user credentials.
					RenewRequest request = new RenewRequest();
					request.setUsername(renewalConfig.getUserCredentials().getLogin());
					queueRenewSignature(
						renewalConfig.getServiceCredentials().getLogin(),
						renewalConfig.getServiceCredentials().getPassword(),
						request
					);												
				}
				break;
				case "check" : {
					logger.fine("Eseguo action CHECKREQUEST");
					DataToCheckRequest request = new DataToCheckRequest();
					request.setUsername(renewalConfig.getUserCredentials().getLogin());					
					// The owner block is optional. Without it the check request holds only the
					// username.
					if (renewalConfig.getOwner()!=null) {
						request.setEmail(renewalConfig.getOwner().getEmail());
						request.setMobilePhone(renewalConfig.getOwner().getPhonemobile());
						request.setPec(renewalConfig.getOwner().getPec());
					}
					checkRequest(renewalConfig.getServiceCredentials().getLogin(),
									renewalConfig.getServiceCredentials().getPassword(),request);
				}
				break;
				case "state" : { 
					logger.fine("Eseguo action STATEREQ");				
					stateRequest(
						renewalConfig.getServiceCredentials().getLogin(),
						renewalConfig.getServiceCredentials().getPassword(),
						renewalConfig.getUserCredentials().getLogin()
					);
				}	
				break;
				// Any other action ends with 500, and no carrier output is written.
				default : throw new CommandException(500L,"Non e' stata indicata nessuna action per l'hub WKI-SdI!");
			}
			
		}catch(CommandException ce) {
			// A CommandException is rethrown as is to keep its own code. Any other exception
			// becomes a 500 carrying its message.
			throw ce;
		}catch(Exception e) {
			throw new CommandException(500L,e.getMessage());
		}
		// Reached only when the action completed. Results go to the PJ file, so the carrier output
		// holds only the status.
		// imposto lo stato 200 per dare ok e scrivo in output solo il carrier, essendo stato utilizzato
		// il Print Job dell'operazione per scrivere gli esiti
		CarrierOutput oco = CarrierXmlUtils.createOutput(this.getSession(), 200L, BindingUtils.statusMessage(200L));
		CarrierXmlUtils.writeOutput(this.getSession(), oco);		
	}
	
	/**
	 * Permette di eseguire la lista delle firme in scadenza effettuando
	 * l'accesso tramite il login indicato.
	 * 
	 * @param login utilizzato per l'autenticazione
	 * @param password utilizzata per l'accesso
	 * @throws CommandException 
	 * @throws IOException 
	 */
	private void listExpiringSignatures(String login, String password) throws CommandException, IOException {
		logger.info("Avviato recupero delle lista firme in scadenza.");		
		// Every action opens its own writer on the PJ result file and closes it through
		// try-with-resources, also on failure. The header is written before authenticating, so a
		// failed login still leaves a file with only the header.
		try (PrintJobLiteFired writer = new PrintJobLiteFired(renewalConfig.getPjResult(),"ARKRESULT")) {
			// apro la struttura del file 
			writer.write("7001", "ARKon01");
			// Authentication has to come before every call on the service. Each action repeats it
			// because each action uses a fresh writer.
			signatureService.authentication(login, password);
			// recupero la lista delle firme in scadenza
			ExpiringResponse response[] = signatureService.expiring();
			// One "7100" block is written per expiring entry. An empty array leaves only the
			// header.
			for(ExpiringResponse restdata : response) {				
				// scrivo il blocco di esportazione
				writer.write("7100", "");
				writer.write("0002", restdata.getName());
				writer.write("0001", restdata.getUsername());
				writer.write("0003", restdata.getSurname());
				writer.write("0005", restdata.getFiscalCode());
				writer.write("0006", restdata.getVATNumber());
				writer.write("0007", restdata.getEmail());
				writer.write("0008", restdata.getRequestId());
				writer.write("0009", restdata.getOwnerId());
			}
		}		
	}
	
	/**
	 * Permette di recuperare il dettaglio dell'intestatario per l'utente indicato,
	 * effettuando l'accesso tramite il login indicato.
	 * 
	 * @param login utilizzato per l'autenticazione
	 * @param password utilizzata per l'accesso
	 * @param username target dell'informazione
	 * @throws CommandException 
	 * @throws IOException 
	 */
	private void detailExpiringSignatures(String login, String password, String username) throws CommandException, IOException {
		logger.info("Avviata richiesta dettaglio.");
		try (PrintJobLiteFired writer = new PrintJobLiteFired(renewalConfig.getPjResult(),"ARKRESULT")) {
			// apro la struttura del file 
			writer.write("7001", "ARKon01");
			signatureService.authentication(login, password);		
			ExpiringResponseData restdata = signatureService.detail(username);
			// A null detail leaves only the header in the file.
			if (restdata!=null) {
				writer.write("7200", "");
				writer.write("0001", restdata.getOwnerName());
				writer.write("0002", restdata.getOwnerSurname());
				writer.write("0003", restdata.getOwnerFiscalCode());			
			}
		}
	}
	
	/**
	 * Permette di inserire in coda una richiesta di rinnovo firma per un determinato utente.
	 * 
	 *  Una volta terminato l'accodamento, verra' scritta la risposta in uscita e fornito
	 *  il codice della richiesta.
	 * 
	 * @param login utilizzato per l'autenticazione
	 * @param password utilizzata per l'accesso
	 * @param request contenente i dati dell'utente per l'invio	 
	 * @throws CommandException 
	 * @throws IOException 
	 */
	private void queueRenewSignature(String login, String password,RenewRequest request) throws CommandException, IOException {
		logger.info("Avviata richiesta accodamento richiesta.");
		try (PrintJobLiteFired writer = new PrintJobLiteFired(renewalConfig.getPjResult(),"ARKRESULT")) {
			// apro la struttura del file 
			writer.write("7001", "ARKon01");
			signatureService.authentication(login, password);		
			// invio la richiesta di rinnovo della firma all'utente indicato
			RenewResponse restdata  = signatureService.queueRenew(request);
			if (restdata!=null) {
				// Fields are written in the order 0001, 0003, 0002, 0004. The state code is turned
				// into text with String.valueOf.
				writer.write("7300", "");
				writer.write("0001", restdata.getRenewRequestId());
				writer.write("0003", restdata.getState());
				writer.write("0002", String.valueOf(restdata.getStateCode()));
				writer.write("0004", restdata.getError());				
			}
		}
	}
	
	/**
	 * Permette di eseguire la verifica dati dei dati dell'utente che sono stati indicati
	 * in ingresso col marcatore. Viene richiesto di passare anche il login e la password di
	 * accesso al servizio di rinnovo.
	 * 
	 * Una volta eseguita la richiesta, verrano estratti i dati con l'esito della verifica dalla
	 * risposta, e scritti in uscita.
	 * 
	 * @param login utilizzato per l'autenticazione
	 * @param password utilizzata per l'accesso
	 * @param request contenente i dati dell'utente per l'invio
	 * @throws CommandException 
	 * @throws IOException 
	 */
	private void checkRequest(String login, String password,DataToCheckRequest request) throws CommandException, IOException {
		logger.info("Avviata richiesta verifica.");
		try (PrintJobLiteFired writer = new PrintJobLiteFired(renewalConfig.getPjResult(),"ARKRESULT")) {
			// apro la struttura del file 
			writer.write("7001", "ARKon01");
			signatureService.authentication(login, password);		
			// eseguo la richiesta di verifica dati 
			DataToCheckResponse restdata = signatureService.checkRequest(request);
			if (restdata!=null) {
				// The check result reuses block "7300", but with fields 0028 to 0036. Each flag is
				// written as "true" or "false".
				writer.write("7300", "");
				writer.write("0028", String.valueOf(restdata.isEmailVerified()));
				writer.write("0029", String.valueOf(restdata.isEmailIsValid()));
				writer.write("0030", String.valueOf(restdata.isEmailIsUnique()));
				writer.write("0031", String.valueOf(restdata.isMobilePhoneVerified()));
				writer.write("0032", String.valueOf(restdata.isMobilePhoneIsValid()));
				writer.write("0033", String.valueOf(restdata.isMobilePhoneIsUnique()));
				writer.write("0034", String.valueOf(restdata.isPecVerified()));
				writer.write("0035", String.valueOf(restdata.isPecIsValid()));
				writer.write("0036", String.valueOf(restdata.isPecIsUnique()));				
			}
		}
	}
	
	/**
	 * Permette di eseguire il recupero dello stato delle chiamate in coda per un utente indicato.
	 * 
	 * Una volta eseguita viene estratto lo stato con l'esito della verifica dalla risposta, e 
	 * scritto in uscita.
	 * 
	 * @param login utilizzato per l'autenticazione
	 * @param password utilizzata per l'accesso
	 * @param username utilizzato per la verifica dello stato delle chiamate
	 * @throws CommandException 
	 * @throws IOException 
	 */
	private void stateRequest(String login, String password,String username) throws CommandException, IOException {
		logger.info("Avviato recupero delle lista firme in scadenza.");
		try (PrintJobLiteFired writer = new PrintJobLiteFired(renewalConfig.getPjResult(),"ARKRESULT")) {
			// apro la struttura del file 
			writer.write("7001", "ARKon01");
			signatureService.authentication(login, password);
			// eseguo la richiesta 
			RenewResponse restdata = signatureService.stateReq(username);
			if (restdata!=null) {
				writer.write("7300", "");
				// Same layout as the queue result, except that field 0001 is passed null.
				writer.write("0001", null);
				writer.write("0003", restdata.getState());
				writer.write("0002", String.valueOf(restdata.getStateCode()));
				writer.write("0004", restdata.getError());				
			}
		}
		
	}

}
