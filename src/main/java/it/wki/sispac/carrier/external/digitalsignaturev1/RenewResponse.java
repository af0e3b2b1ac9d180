package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping della risposta di accodamento e di stato delle richieste di rinnovo.
 */
public class RenewResponse {
	
	@SerializedName("RenewRequestId") 
	private String renewRequestId;
	
	@SerializedName("State") 
	private String state;
	
	@SerializedName("StateCode") 
	private int stateCode;
	
	@SerializedName("Error") 
	private String error;

	public String getRenewRequestId() {
		return renewRequestId;
	}

	public String getState() {
		return state;
	}

	public int getStateCode() {
		return stateCode;
	}

	public String getError() {
		return error;
	}

}
