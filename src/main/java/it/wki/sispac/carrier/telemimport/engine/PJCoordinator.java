package it.wki.sispac.carrier.telemimport.engine;

import it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired;
import it.wki.sispac.carrier.telemimport.handler.PJXmlHandler;
import it.wki.sispac.carrier.xml.CarrierXmlException;

import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Converte oggetti XML in file PJ: le voci raccolte da PJXmlHandler diventano i campi del PJ, con
 * il tipo come nome del job.
 */
public class PJCoordinator {

	private final JAXBContext context;
	private final String type;

	/**
	 * @param context contesto JAXB degli oggetti da convertire; se null si ricava dalla classe
	 * dell'oggetto
	 * @param type tipo della conversione, usato come nome del job
	 */
	public PJCoordinator(JAXBContext context, String type) {
		this.context = context;
		this.type = type;
	}

	public final void convertFromObject(Object object, String pjFile) throws CarrierXmlException, IOException {
		try {
			JAXBContext jaxb = context != null ? context : JAXBContext.newInstance(object.getClass());
			jaxb.createMarshaller().marshal(object, new PJXmlHandler());
		} catch (JAXBException e) {
			throw new CarrierXmlException("Impossibile convertire l'oggetto in PJ", e);
		}
		try (PrintJobLiteFired writer = new PrintJobLiteFired(pjFile, type)) {
			for (String[] item : PJXmlHandler.getListXmlItems())
				writer.write(item[0], item[1]);
		}
	}

}
