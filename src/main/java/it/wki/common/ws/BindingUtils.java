package it.wki.common.ws;

import javax.xml.ws.BindingProvider;

/**
 * Impostazioni di binding comuni a tutte le porte WebDesk.
 */
public final class BindingUtils {

	private BindingUtils() {
	}

	/**
	 * Mantiene la sessione HTTP fra una chiamata e l'altra della porta.
	 */
	public static void configureBinding(BindingProvider port) {
		port.getRequestContext().put(BindingProvider.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
	}

}
