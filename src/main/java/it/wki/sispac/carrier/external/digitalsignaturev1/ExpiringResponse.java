/*
 * Read-only Gson mapping of one entry in the expiring requests list. Each field is filled from the
 * capitalised JSON key in its SerializedName and exposed through a getter; a key absent from the
 * JSON leaves its field null.
 */
package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping di una firma in scadenza della lista expiringrequests.
 */
public class ExpiringResponse {
	
	@SerializedName("Name") 
	private String name;
	
	@SerializedName("Username") 
	private String username;
	
	@SerializedName("Surname") 
	private String surname;
	
	@SerializedName("FiscalCode") 
	private String fiscalCode;
	
	/**
	 * The JSON key is VATNumber and the field is vATNumber, so the mapping relies on the
	 * annotation; the getter is getVATNumber.
	 */
	@SerializedName("VATNumber") 
	private String vATNumber;
	
	@SerializedName("Email") 
	private String email;
	
	@SerializedName("RequestId") 
	private String requestId;
	
	@SerializedName("OwnerId") 
	private String ownerId;

	public String getName() {
		return name;
	}

	public String getUsername() {
		return username;
	}

	public String getSurname() {
		return surname;
	}

	public String getFiscalCode() {
		return fiscalCode;
	}

	public String getVATNumber() {
		return vATNumber;
	}

	public String getEmail() {
		return email;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getOwnerId() {
		return ownerId;
	}

}
