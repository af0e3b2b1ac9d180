/*
 * Builds JAX-WS client proxies for SOAP services that send data and fetch outcome, CSV error
 * details and PDF receipts, each obtained through one shared factory from getInstance. Each WSDL
 * is loaded from a classpath resource, while the live address comes from the Environment passed
 * in. The two channels reuse the same WSDL and QName in pairs and differ only in which Environment
 * URL is applied. No handler resolver is set on these services. Callers can adjust one port
 * afterwards with applyTimeout.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.external.ssts.invio.InvioTelematicoSS730PMtom;
import it.wki.sispac.carrier.external.ssts.invio.InvioTelematicoSpeseSanitarie730PService;
import it.wki.sispac.carrier.external.ssts.ricevute.csv.DettaglioErrori730;
import it.wki.sispac.carrier.external.ssts.ricevute.csv.DettaglioErrori730Service;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.EsitoInvioDatiSpesa730;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.EsitoInvioDatiSpesa730Service;
import it.wki.sispac.carrier.external.ssts.ricevute.pdf.RicevutaPdf730;
import it.wki.sispac.carrier.external.ssts.ricevute.pdf.RicevutePdf;

import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class SSTSFactory extends ServiceFactoryBase {
	
	final static Logger logger = Logger.getLogger(SSTSFactory.class.getName());
	
	/**
	 * Holds the shared factory once getInstance has created it and stays null until then.
	 */
	private static SSTSFactory instance = null;
	
	public static SSTSFactory getInstance() {
		// Lazily creates the factory on the first call, and every later call returns that same
		// object.
		if (instance==null)
			instance = new SSTSFactory();
		return instance;
	}

	/**
	 * Client per servizio SS
	 */
	public final InvioTelematicoSS730PMtom getInvioTelematicoPort(Environment environment) throws CommandException {
	    // The WSDL is read from a classpath resource, not from configuration.
	    // ClassLoader.getResource returns null when the resource is absent.
	    URL  wsdlURL = SSTSFactory.class.getClassLoader().getResource("wsdl/InvioTelematicoSpeseSanitarie730p.wsdl");
	    // The namespace and local name must match the service declared in the bundled WSDL for the
	    // generated class to find it.
	    QName SERVICE_NAME = new QName("http://ejb.invioTelematicoSS730p.sanita.finanze.it/", "InvioTelematicoSpeseSanitarie730pService");
	    InvioTelematicoSpeseSanitarie730PService ss = new InvioTelematicoSpeseSanitarie730PService(wsdlURL, SERVICE_NAME);
	    InvioTelematicoSS730PMtom port = ss.getInvioTelematicoSS730PMtomPort();
	    // configurePort runs before the address is applied, so the address set next is written
	    // after any port setup done there.
	    configurePort((BindingProvider)port);
	    //applicazione indirizzo del servizio
	    setEndpointAddress((BindingProvider)port, environment.getServiceUrl());

	    return port;
	}
	
	/**
	 * Client per servizio Entratel
	 */
	public final InvioTelematicoSS730PMtom getInvioTelematicoEntratelPort(Environment environment) throws CommandException {
	    // Identical to getInvioTelematicoPort except for the address, which comes from
	    // getServiceEntratelUrl. One WSDL and QName serve both channels.
	    URL  wsdlURL = SSTSFactory.class.getClassLoader().getResource("wsdl/InvioTelematicoSpeseSanitarie730p.wsdl");
	    QName SERVICE_NAME = new QName("http://ejb.invioTelematicoSS730p.sanita.finanze.it/", "InvioTelematicoSpeseSanitarie730pService");
	    InvioTelematicoSpeseSanitarie730PService ss = new InvioTelematicoSpeseSanitarie730PService(wsdlURL, SERVICE_NAME);
	    InvioTelematicoSS730PMtom port = ss.getInvioTelematicoSS730PMtomPort();
	    configurePort((BindingProvider)port);
	    //applicazione indirizzo del servizio
	    setEndpointAddress((BindingProvider)port, environment.getServiceEntratelUrl());

	    return port;
	}
	
	/**
	 * Client per recupero esiti.
	 */
	public final EsitoInvioDatiSpesa730 getEsitoInvioPort(Environment environment) throws CommandException {
		// The outcome client uses its own bundled WSDL and takes its address from
		// getServiceEsitoUrl.
		URL  wsdlURL = SSTSFactory.class.getClassLoader().getResource("wsdl/EsitoInvioDatiSpesa730Service.wsdl");
		QName SERVICE_NAME = new QName("http://esitoinvio.p730.sanita.sogei.it/", "EsitoInvioDatiSpesa730Service");
		EsitoInvioDatiSpesa730Service ss = new EsitoInvioDatiSpesa730Service(wsdlURL, SERVICE_NAME);
		EsitoInvioDatiSpesa730 port = ss.getEsitoInvioDatiSpesa730Port();
		configurePort((BindingProvider)port);
		setEndpointAddress((BindingProvider)port, environment.getServiceEsitoUrl());
		return port;
	}
	
	/**
	 * Client per recupero csv
	 */
	public final DettaglioErrori730 getDettaglioErrori730Port2(Environment environment) throws CommandException {
		// The error-detail client takes its address from getServiceCSVUrl and uses the
		// DettaglioErrori730Service WSDL.
		URL  wsdlURL = SSTSFactory.class.getClassLoader().getResource("wsdl/DettaglioErrori730Service.wsdl");
		QName SERVICE_NAME = new QName("http://dettaglioerrori.p730.sanita.sogei.it/", "DettaglioErrori730Service");
		DettaglioErrori730Service ss = new DettaglioErrori730Service(wsdlURL, SERVICE_NAME);
		DettaglioErrori730 port = ss.getDettaglioErrori730Port();
		configurePort((BindingProvider)port);
		setEndpointAddress((BindingProvider)port, environment.getServiceCSVUrl());
		return port;
	}
	
	/**
	 * Client per recupero pdf
	 */
	public final RicevutaPdf730 getRicevutaPdfPort(Environment environment) throws CommandException { 
		URL wsdlURL = SSTSFactory.class.getClassLoader().getResource("wsdl/RicevutaPdf730Service.wsdl");
		// The QName local part is ricevutePdf, which differs from the WSDL file name
		// RicevutaPdf730Service. It must match the service name declared in that WSDL.
		QName SERVICE_NAME = new QName("http://ricevutapdf.p730.sanita.sogei.it/", "ricevutePdf");
		RicevutePdf ss = new RicevutePdf(wsdlURL, SERVICE_NAME);
		RicevutaPdf730 port = ss.getRicevutaPdf730Port();
		configurePort((BindingProvider)port);
		setEndpointAddress((BindingProvider)port, environment.getServicePDFUrl());
		return port;
	}
	
	/**
	 * Client per recupero esiti Entratel
	 */
	public final EsitoInvioDatiSpesa730 getEsitoInvioEntratelPort(Environment environment) throws CommandException {
		// Same as getEsitoInvioPort, but the address comes from getServiceEntratelEsitoUrl.
		URL  wsdlURL = SSTSFactory.class.getClassLoader().getResource("wsdl/EsitoInvioDatiSpesa730Service.wsdl");
		QName SERVICE_NAME = new QName("http://esitoinvio.p730.sanita.sogei.it/", "EsitoInvioDatiSpesa730Service");
		EsitoInvioDatiSpesa730Service ss = new EsitoInvioDatiSpesa730Service(wsdlURL, SERVICE_NAME);
		EsitoInvioDatiSpesa730 port = ss.getEsitoInvioDatiSpesa730Port();
		configurePort((BindingProvider)port);
		setEndpointAddress((BindingProvider)port, environment.getServiceEntratelEsitoUrl());
		return port;
	}
	
	/**
	 * Client per recupero csv Entratel
	 */
	public final DettaglioErrori730 getDettaglioErroriEntratelPort(Environment environment) throws CommandException { 
		// Same as getDettaglioErrori730Port2, but the address comes from getServiceEntratelCSVUrl.
		URL  wsdlURL = SSTSFactory.class.getClassLoader().getResource("wsdl/DettaglioErrori730Service.wsdl");
		QName SERVICE_NAME = new QName("http://dettaglioerrori.p730.sanita.sogei.it/", "DettaglioErrori730Service");
		DettaglioErrori730Service ss = new DettaglioErrori730Service(wsdlURL, SERVICE_NAME);
		DettaglioErrori730 port = ss.getDettaglioErrori730Port();
		configurePort((BindingProvider)port);
		setEndpointAddress((BindingProvider)port, environment.getServiceEntratelCSVUrl());
		return port;
	}
	
	/**
	 * Client per recupero pdf Entratel
	 */
	public final RicevutaPdf730 getRicevutaPdfEntratelPort(Environment environment) throws CommandException { 
		// Same as getRicevutaPdfPort, but the address comes from getServiceEntratelPDFUrl.
		URL  wsdlURL = SSTSFactory.class.getClassLoader().getResource("wsdl/RicevutaPdf730Service.wsdl"); 
		QName SERVICE_NAME = new QName("http://ricevutapdf.p730.sanita.sogei.it/", "ricevutePdf");
		RicevutePdf ss = new RicevutePdf(wsdlURL, SERVICE_NAME);
		RicevutaPdf730 port = ss.getRicevutaPdf730Port();
		configurePort((BindingProvider)port);
		setEndpointAddress((BindingProvider)port, environment.getServiceEntratelPDFUrl());
		return port;
	}
	
	/**
	 * Sets a request timeout only for positive values. Null or a value of zero or less leaves the
	 * port unchanged, while 15000, for example, is passed on unchanged. The port must be a
	 * BindingProvider, or the cast throws ClassCastException.
	 */
	public final void applyTimeout(Object port, Integer timeout) {
		// The check comes before intValue so that a null timeout returns quietly instead of
		// throwing NullPointerException.
		if (timeout==null) return;
		if (timeout.intValue()>0)
			setRequestTimeout((BindingProvider)port, timeout.intValue());
	}

}
