/*
 * Registered with Gson for Date, this deserializer returns the first successful parse. It fails
 * with JsonParseException only when every format rejects the text.
 */
package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Legge le date del servizio provando i formati di NAMIRIAL_DATE_FORMATS nell'ordine.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		String value = json.getAsString();
		// A new SimpleDateFormat is built for each attempt. parse accepts a matching prefix of the
		// text, so a shorter format listed earlier can win over a longer one.
		for (String format : DigitalSignatureService.NAMIRIAL_DATE_FORMATS) {
			try {
				return new SimpleDateFormat(format).parse(value);
			} catch (ParseException e) { }
		}
		throw new JsonParseException("Formato data non riconosciuto: " + value);
	}

}
