package it.wki.sispac.carrier.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Impostazioni del carrier lette da carrier.properties; una proprieta' di sistema con lo stesso
 * nome sostituisce il valore del file.
 */
public final class CarrierSettings {

	private static Properties properties = null;

	private CarrierSettings() {
	}

	public static String get(String key) {
		String value = System.getProperty(key);
		if (value != null)
			return value;
		if (properties == null) {
			Properties loaded = new Properties();
			try (InputStream in = CarrierSettings.class.getResourceAsStream("/carrier.properties")) {
				loaded.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			properties = loaded;
		}
		return properties.getProperty(key);
	}

}
