/*
 * Builds JAX-WS client proxies for a set of SOAP services, one getter per service, through a
 * single shared factory obtained from getInstance. Every getter follows the same order. It reads
 * the WSDL URL from the caller's EndpointConfig, creates the generated service with its QName,
 * attaches a handler resolver and requests the port. BindingUtils.configureBinding and then the
 * inherited configurePort adjust the port before it is returned. Eleven getters share
 * Service05HandlerResolver and four use a resolver class of their own. Callers can tune one port
 * afterwards with applyTimeout, while setTimeout hands a default to the base class.
 */
package it.wki.sispac.carrier.net;

import it.wki.common.ws.BindingUtils;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendenti;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.WSAnagraficaDipendenti;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.WSDownloadDoc6;
import it.wki.sispac.carrier.external.webdesk.employeeservice.IWSEmployeeService;
import it.wki.sispac.carrier.external.webdesk.employeeservice.WSEmployeeService;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.WSFamiliariPaghe02;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliService;
import it.wki.sispac.carrier.external.webdesk.fiscale.WSDichiarazioniFiscaliService;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.IWSCustomerServiceGenyaInvoice;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.WSCustomerServiceGenyaInvoice;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.WSGiornalieraWeb02;
import it.wki.sispac.carrier.external.webdesk.invoiceone.IWSInvoiceOne;
import it.wki.sispac.carrier.external.webdesk.invoiceone.WSInvoiceOne;
import it.wki.sispac.carrier.external.webdesk.paghe04.IWSPagheService04;
import it.wki.sispac.carrier.external.webdesk.paghe04.WSPagheService04;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04;
import it.wki.sispac.carrier.external.webdesk.publisher04.WSPublisherService04;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03;
import it.wki.sispac.carrier.external.webdesk.studisettore03.WSStudiSettore03;
import it.wki.sispac.carrier.external.webdesk.trusting.IWSOperatorTrustingService;
import it.wki.sispac.carrier.external.webdesk.trusting.WSOperatorTrustingService;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice.IWSCustomersService;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice.WSCustomersService;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.IWSCustomersService02;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.WSCustomersService02;
import it.wki.sispac.carrier.external.webdesk.wsservice05.IWSService05;
import it.wki.sispac.carrier.external.webdesk.wsservice05.WSService05;

import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Factory principale per i client del carrier.
 */
public class CarrierServiceFactory extends ServiceFactoryBase {

	final static Logger logger = Logger.getLogger(CarrierServiceFactory.class.getName());

	/**
	 * Holds the single factory once getInstance has run and stays null until the first call.
	 */
	private static CarrierServiceFactory instance = null;

	/**
	 * The constructor is private, so the only way to get a factory is getInstance. This class
	 * declares no instance fields of its own.
	 */
	private CarrierServiceFactory() {
	}

	public static CarrierServiceFactory getInstance() {
		// The first call creates the instance and later calls return that same object. Every
		// caller therefore works with the factory that setTimeout has configured.
		if (instance==null)
			instance = new CarrierServiceFactory();
		return instance;
	}

	/**
	 * Client per WSService05
	 */
	public final IWSService05 getService05(EndpointConfig endpointConfig) {
		// The WSDL location comes from the EndpointConfig passed in, so one factory can reach
		// different servers on different calls. A new service object and a new port are built on
		// every call, and nothing is cached.
		URL wsdlURL = endpointConfig.getService05Wsdl();
		// The QName must match the service name and namespace declared in the WSDL, or JAX-WS
		// cannot find the service in it. Every getter here uses the same namespace with its own
		// local service name.
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSService05");
		WSService05 ss = new WSService05(wsdlURL, SERVICE_NAME);
		// The resolver has to be set before the port is requested, because JAX-WS consults it when
		// each proxy is created. A port obtained earlier would not carry the MessageHandler chain.
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSService05 port = ss.getBasicHttpBindingIWSService051();
		// JAX-WS proxies implement BindingProvider, so the cast lets the shared BindingUtils
		// settings and then the base-class configurePort work on the port. Both steps run before
		// the caller receives it.
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}

	/**
	 * Client per WSCustomersService
	 */
	public final IWSCustomersService getCustomersService(EndpointConfig endpointConfig) {
		// Follows the same steps as getService05 but reads the customers WSDL. Like most getters
		// here it uses Service05HandlerResolver, so the getters differ only in WSDL getter, QName
		// and port method.
		URL wsdlURL = endpointConfig.getCustomersServiceWsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSCustomersService");
		WSCustomersService ss = new WSCustomersService(wsdlURL, SERVICE_NAME);
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSCustomersService port = ss.getBasicHttpBindingIWSCustomersService1();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSCustomersService02
	 */
	public final IWSCustomersService02 getCustomersService02(EndpointConfig endpointConfig) {
		// The 02 customers client has its own WSDL URL and QName but keeps the same resolver and
		// the same configuration order as the other client.
		URL wsdlURL = endpointConfig.getCustomersService02Wsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSCustomersService02");
		WSCustomersService02 ss = new WSCustomersService02(wsdlURL, SERVICE_NAME);
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSCustomersService02 port = ss.getBasicHttpBindingIWSCustomersService021();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSInvoiceOne
	 */
	public final IWSInvoiceOne getInvoiceOne(EndpointConfig endpointConfig) {
		// The invoice client reads its WSDL from getInvoiceOneWsdl and shares the
		// Service05HandlerResolver chain.
		URL wsdlURL = endpointConfig.getInvoiceOneWsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSInvoiceOne");
		WSInvoiceOne ss = new WSInvoiceOne(wsdlURL, SERVICE_NAME);
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSInvoiceOne port = ss.getBasicHttpBindingIWSInvoiceOne1();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSPublisherService04
	 */
	public final IWSPublisherService04 getPublisherService04(EndpointConfig endpointConfig) {
		// For the publisher client, the QName local name WSPublisherService04 must stay in step
		// with the WSDL that getPublisherService04Wsdl points to.
		URL wsdlURL = endpointConfig.getPublisherService04Wsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSPublisherService04");
		WSPublisherService04 ss = new WSPublisherService04(wsdlURL, SERVICE_NAME);
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSPublisherService04 port = ss.getBasicHttpBindingIWSPublisherService041();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSDichiarazioniFiscaliService
	 */
	public final IWSDichiarazioniFiscaliService getDichiarazioniFiscaliService(EndpointConfig endpointConfig) {
		// The WSDL getter is getDichiarazioniFiscaliWsdl, while the QName is
		// WSDichiarazioniFiscaliService. This method is the only place that pairs the two.
		URL wsdlURL = endpointConfig.getDichiarazioniFiscaliWsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSDichiarazioniFiscaliService");
		WSDichiarazioniFiscaliService ss = new WSDichiarazioniFiscaliService(wsdlURL, SERVICE_NAME);
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSDichiarazioniFiscaliService port = ss.getBasicHttpBindingIWSDichiarazioniFiscaliService1();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSPagheService04
	 */
	public final IWSPagheService04 getPagheService04(EndpointConfig endpointConfig) {
		// Same construction sequence as the other getters, using the Paghe04 WSDL and QName.
		URL wsdlURL = endpointConfig.getPagheService04Wsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSPagheService04");
		WSPagheService04 ss = new WSPagheService04(wsdlURL, SERVICE_NAME);
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSPagheService04 port = ss.getBasicHttpBindingIWSPagheService041();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSGiornalieraWeb02
	 */
	public final IWSGiornalieraWeb02 getGiornalieraWeb02(EndpointConfig endpointConfig) {
		// Reads the WSDL from getGiornalieraWeb02Wsdl and builds the port through the basic HTTP
		// binding getter of WSGiornalieraWeb02.
		URL wsdlURL = endpointConfig.getGiornalieraWeb02Wsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSGiornalieraWeb02");
		WSGiornalieraWeb02 ss = new WSGiornalieraWeb02(wsdlURL, SERVICE_NAME);
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSGiornalieraWeb02 port = ss.getBasicHttpBindingIWSGiornalieraWeb021();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per  WSFamiliariPaghe02
	 */
	public final IWSFamiliariPaghe02 getFamiliariPaghe02(EndpointConfig endpointConfig) {
		// Same steps with the FamiliariPaghe02 WSDL and QName, and Service05HandlerResolver for
		// the chain.
		URL wsdlURL = endpointConfig.getFamiliariPaghe02Wsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSFamiliariPaghe02");
		WSFamiliariPaghe02 ss = new WSFamiliariPaghe02(wsdlURL, SERVICE_NAME);
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSFamiliariPaghe02 port = ss.getBasicHttpBindingIWSFamiliariPaghe021();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSAnagraficadipendenti
	 */
	public final IWSAnagraficaDipendenti getAnagraficaDipendenti(EndpointConfig endpointConfig) {
		URL wsdlURL = endpointConfig.getAnagraficaDipendentiWsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSAnagraficaDipendenti");
		WSAnagraficaDipendenti ss = new WSAnagraficaDipendenti(wsdlURL, SERVICE_NAME);
		// Uses AnagraficaHandlerResolver instead of Service05HandlerResolver. Both currently build
		// the same single-MessageHandler chain, so an edit to either class affects only the
		// clients that use it.
		ss.setHandlerResolver(new AnagraficaHandlerResolver(this));
		IWSAnagraficaDipendenti port = ss.getBasicHttpBindingIWSAnagraficaDipendenti1();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSEmployeeService
	 */
	public final IWSEmployeeService getEmployeeService(EndpointConfig endpointConfig) {
		URL wsdlURL = endpointConfig.getEmployeeServiceWsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSEmployeeService");
		WSEmployeeService ss = new WSEmployeeService(wsdlURL, SERVICE_NAME);
		// EmployeeHandlerResolver is used only by this getter, so changes to its chain reach no
		// other client.
		ss.setHandlerResolver(new EmployeeHandlerResolver(this));
		IWSEmployeeService port = ss.getBasicHttpBindingIWSEmployeeService1();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSStudiSettore03
	 */
	public final IWSStudiSettore03 getStudiSettore03(EndpointConfig endpointConfig) {
		URL wsdlURL = endpointConfig.getStudiSettore03Wsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSStudiSettore03");
		WSStudiSettore03 ss = new WSStudiSettore03(wsdlURL, SERVICE_NAME);
		// StudiSettore03HandlerResolver serves this client alone. Its chain matches the other
		// resolvers' in content, but it is a separate class.
		ss.setHandlerResolver(new StudiSettore03HandlerResolver(this));
		IWSStudiSettore03 port = ss.getBasicHttpBindingIWSStudiSettore031();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSDownloadDoc6
	 */
	public final IWSDownloadDoc6 getDownloadDoc6(EndpointConfig endpointConfig) {
		URL wsdlURL = endpointConfig.getDownloadDoc6Wsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSDownloadDoc6");
		WSDownloadDoc6 ss = new WSDownloadDoc6(wsdlURL, SERVICE_NAME);
		// DownloadDoc6HandlerResolver is used only here. Its chain also holds one fresh
		// MessageHandler.
		ss.setHandlerResolver(new DownloadDoc6HandlerResolver(this));
		IWSDownloadDoc6 port = ss.getBasicHttpBindingIWSDownloadDoc61();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSCustomerServiceGenyaInvoice
	 */
	public final IWSCustomerServiceGenyaInvoice getCustomerServiceGenyaInvoice(EndpointConfig endpointConfig) {
		// The WSDL getter is named getGenyaInvoiceWsdl, while the service class and QName are
		// WSCustomerServiceGenyaInvoice.
		URL wsdlURL = endpointConfig.getGenyaInvoiceWsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSCustomerServiceGenyaInvoice");
		WSCustomerServiceGenyaInvoice ss = new WSCustomerServiceGenyaInvoice(wsdlURL, SERVICE_NAME);
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSCustomerServiceGenyaInvoice port = ss.getBasicHttpBindingIWSCustomerServiceGenyaInvoice1();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Client per WSOperatorTrustingService
	 */
	public final IWSOperatorTrustingService getOperatorTrustingService(EndpointConfig endpointConfig) {
		// The last getter follows the same pattern, using the operator trusting WSDL with
		// Service05HandlerResolver.
		URL wsdlURL = endpointConfig.getOperatorTrustingWsdl();
		QName SERVICE_NAME = new QName("http://tempuri.org/", "WSOperatorTrustingService");
		WSOperatorTrustingService ss = new WSOperatorTrustingService(wsdlURL, SERVICE_NAME);
		ss.setHandlerResolver(new Service05HandlerResolver(this));
		IWSOperatorTrustingService port = ss.getBasicHttpBindingIWSOperatorTrustingService1();
		BindingUtils.configureBinding((BindingProvider) port);
		configurePort((BindingProvider)port);
		return port;
	}
	
	/**
	 * Applies a timeout only when it is positive. Null returns at once, and zero or a negative
	 * value leaves the port as it was. For example, 30000 is passed on as 30000, while 0 changes
	 * nothing. The port must be a BindingProvider, as every proxy from the getters above is, or
	 * the cast throws ClassCastException.
	 */
	public final void applyTimeout(Object port, Integer timeout) {
		// This check comes first because calling intValue on a null Integer would throw
		// NullPointerException.
		if (timeout==null) return;
		if (timeout.intValue()>0)
			setRequestTimeout((BindingProvider)port, timeout.intValue());
	}

	public final void setTimeout(Integer timeout) {
		// Passes the value straight to the base class's setDefaultTimeout without the null and
		// sign checks of applyTimeout, and touches no port itself.
		setDefaultTimeout(timeout);
	}

}
