/*
 * Write-only Gson body for the REST login: the setters fill Username and Password, which Gson
 * serialises under those capitalised keys.
 */
package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.annotations.SerializedName;

/**
 * Credenziali inviate al login del servizio REST.
 */
public class UserCredentials {
	
	@SerializedName("Username") 
	private String username;
	
	@SerializedName("Password") 
	private String password;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
