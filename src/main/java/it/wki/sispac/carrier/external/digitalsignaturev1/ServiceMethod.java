/*
 * Catalogue of the REST endpoints that DigitalSignatureService calls, each pairing a relative path
 * with its HTTP verb. DETAIL and QUEUERENEW share a path and differ only by verb.
 */
package it.wki.sispac.carrier.external.digitalsignaturev1;

public enum ServiceMethod { 

    AUTHENTICATION("AUTHENTICATION", "/Authentication/login", "POST",""),
    EXPIRING("EXPIRING", "/RenewSignature/expiringrequests", "GET",""),
    DETAIL("DETAIL", "/RenewSignature/request", "GET",""),
    QUEUERENEW("QUEUERENEW", "/RenewSignature/request", "POST",""),
    CHECKREQUEST("CHECKREQUEST", "/RenewSignature/checkrequestdata", "POST",""),
    STATEREQUEST("STATEREQUEST", "/RenewSignature/requeststate", "GET","");
	
    private String methodName = null;
    private String restCommand = null;
	private String httpMethod = null;
	/**
	 * Empty for every constant declared here.
	 */
	private String urlComposer="";

    /**
     * Parameter order is name, path, verb, composer, and the constant lists above follow it.
     */
    private ServiceMethod(String methodName, String restCommand, String httpMethod, String urlComposer) {
        this.methodName = methodName;
        this.httpMethod = httpMethod;
        this.restCommand = restCommand;
        this.urlComposer = urlComposer;
    }

    public final String getMethodName() {
        return this.methodName;
    }

	public final String getRestCommand() {
		return restCommand;
	}

	public final String getHttpMethod() {
		return httpMethod;
	}

	public final String getUrlComposer() {
			return urlComposer;
	}
    
}
