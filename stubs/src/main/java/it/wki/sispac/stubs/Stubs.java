package it.wki.sispac.stubs;

/**
 * Avvia tutti gli stand-in dei servizi esterni del carrier, su questa macchina.
 */
public final class Stubs {

	private Stubs() {
	}

	public static void main(String[] args) throws Exception {
		ArkOnRenewalStub.start(18443);
		System.out.println("Rinnovo firme ARKon: https://localhost:18443");
		System.out.println("UIL: " + UilStub.start());
		System.out.println("WKUtility (ambiente test): " + WKUtilityStub.start("test"));
		System.out.println("WSDL WebDesk: " + WebDeskStub.start());
	}

}
