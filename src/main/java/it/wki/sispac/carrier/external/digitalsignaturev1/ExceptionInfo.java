package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping del corpo di una risposta 400 del servizio.
 */
public class ExceptionInfo {
	
	@SerializedName("ErrorCode") 
	private String errorCode;
	
	@SerializedName("ErrorDescription") 
	private String errorDescription;

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

}
