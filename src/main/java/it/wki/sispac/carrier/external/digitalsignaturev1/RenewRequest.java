package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.annotations.SerializedName;

/**
 * Richiesta di accodamento del rinnovo firma per un utente.
 */
public class RenewRequest {
	
	@SerializedName("Username") 
	private String username;

	public void setUsername(String username) {
		this.username = username;
	}

}
