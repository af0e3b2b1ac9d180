package it.wki.sispac.carrier.telemimport.handler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler SAX che raccoglie le voci di un XML, nell'ordine del documento: per ogni elemento il
 * nome e il suo testo (vuoto per gli elementi che ne contengono altri).
 */
public class PJXmlHandler extends DefaultHandler {

	/**
	 * Voci raccolte {nome, valore}. La lista e' statica: va svuotata prima di ogni conversione.
	 */
	private static final List<String[]> listXmlItems = new ArrayList<>();

	private final Deque<String[]> open = new ArrayDeque<>();
	private final StringBuilder text = new StringBuilder();

	public static List<String[]> getListXmlItems() {
		return listXmlItems;
	}

	public static void resetListXmlItems() {
		listXmlItems.clear();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String[] item = {localName, ""};
		listXmlItems.add(item);
		open.push(item);
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String value = text.toString().trim();
		if (!value.isEmpty())
			open.peek()[1] = value;
		open.pop();
		text.setLength(0);
	}

}
