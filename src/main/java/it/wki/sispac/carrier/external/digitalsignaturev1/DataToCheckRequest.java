/*
 * Request body carrying the user fields to check, serialised by Gson under the capitalised JSON
 * keys given in SerializedName; set only the fields to be checked.
 */
package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.annotations.SerializedName;

/**
 * Dati dell'utente da verificare con checkrequestdata. I valori null non vengono serializzati.
 */
public class DataToCheckRequest {
	
	/**
	 * Maps to the JSON key Username; the other fields follow the same pattern with Email,
	 * MobilePhone and PEC.
	 */
	@SerializedName("Username") 
	private String username;
	
	@SerializedName("Email") 
	private String email;
	
	@SerializedName("MobilePhone") 
	private String mobilePhone;
	
	@SerializedName("PEC") 
	private String pec;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setPec(String pec) {
		this.pec = pec;
	}

}
