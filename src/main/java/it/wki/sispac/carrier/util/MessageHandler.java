/*
 * Logs every SOAP message that passes through the JAX-WS handler chain, outgoing or incoming,
 * normal or fault, and never changes or stops one. handleMessage and handleFault both hand off to
 * log and return true, so processing always goes on. log writes the whole message out as UTF-8
 * text and records it at INFO level.
 */
package it.wki.sispac.carrier.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Handler SOAP che registra nel log ogni messaggio inviato e ricevuto, e lo lascia passare.
 */
public class MessageHandler implements SOAPHandler<SOAPMessageContext> {

	private static final Logger logger = Logger.getLogger(MessageHandler.class.getName());

	@Override
	public Set<QName> getHeaders() {
		return null;
	}

	@Override
	public boolean handleMessage(SOAPMessageContext context) {
		log(context);
		return true;
	}

	@Override
	public boolean handleFault(SOAPMessageContext context) {
		log(context);
		return true;
	}

	@Override
	public void close(MessageContext context) {
	}

	private void log(SOAPMessageContext context) {
		// The direction property may be missing. Boolean.TRUE.equals treats a missing or false
		// value as an incoming message.
		boolean outbound = Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY));
		ByteArrayOutputStream message = new ByteArrayOutputStream();
		try {
			// The whole envelope is buffered in memory before it is logged, so memory use grows
			// with the size of the message.
			context.getMessage().writeTo(message);
			logger.info((outbound ? "Messaggio SOAP inviato: " : "Messaggio SOAP ricevuto: ") + message.toString(StandardCharsets.UTF_8));
		} catch (SOAPException | IOException e) {
			// A SOAPException or IOException only becomes a warning, and the message still goes
			// on, because both callers return true.
			logger.warning("Impossibile registrare il messaggio SOAP: " + e.getMessage());
		}
	}

}
