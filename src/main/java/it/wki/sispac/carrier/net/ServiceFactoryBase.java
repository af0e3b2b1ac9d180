package it.wki.sispac.carrier.net;

import java.util.Map;

import javax.xml.ws.BindingProvider;

import org.apache.cxf.message.Message;

/**
 * Base delle factory dei client SOAP: timeout e indirizzo delle porte create.
 */
public abstract class ServiceFactoryBase {

	/**
	 * Timeout in millisecondi applicato a ogni porta configurata; null lascia quello del runtime.
	 */
	private Integer defaultTimeout = null;

	/**
	 * Applica alla porta il timeout di default, se impostato.
	 */
	protected final void configurePort(BindingProvider port) {
		if (defaultTimeout != null)
			setRequestTimeout(port, defaultTimeout.intValue());
	}

	/**
	 * Imposta il timeout di connessione e di ricezione della porta, in millisecondi.
	 */
	protected final void setRequestTimeout(BindingProvider port, int timeout) {
		Map<String, Object> context = port.getRequestContext();
		context.put(Message.CONNECTION_TIMEOUT, timeout);
		context.put(Message.RECEIVE_TIMEOUT, timeout);
	}

	protected final void setDefaultTimeout(Integer timeout) {
		this.defaultTimeout = timeout;
	}

	protected final void setEndpointAddress(BindingProvider port, String address) {
		port.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
	}

	/**
	 * Imposta il timeout della porta indicata; null la lascia invariata.
	 */
	public final void setTimeout(Object port, Integer timeout) {
		if (timeout != null)
			setRequestTimeout((BindingProvider) port, timeout.intValue());
	}

}
