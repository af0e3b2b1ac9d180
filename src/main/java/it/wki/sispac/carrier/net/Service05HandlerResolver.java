/*
 * Returns a handler chain of one newly created MessageHandler on every getHandlerChain call.
 * Eleven CarrierServiceFactory getters rely on it, and each of their ports receives its own
 * handler instance.
 */
package it.wki.sispac.carrier.net;

import java.util.ArrayList;
import java.util.List;

import it.wki.sispac.carrier.util.MessageHandler;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

final class Service05HandlerResolver implements HandlerResolver {
	Service05HandlerResolver(CarrierServiceFactory carrierServiceFactory) {
	}
	@Override
	public final List<Handler> getHandlerChain(PortInfo portInfo) {
		List<Handler> handlerList = new ArrayList<>();
		MessageHandler mh = new MessageHandler();
		handlerList.add(mh);
		return handlerList;
	}
}
