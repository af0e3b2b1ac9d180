/*
 * Gson-mapped reply of the CHECKREQUEST call, which DigitalSignatureService.checkRequest parses
 * from the response body. It holds nine flags: verified, valid and unique, for each of three
 * contact channels (email, mobile phone and PEC). A key missing from the JSON leaves its flag at
 * the Java default false, so false cannot tell a failed check from an unreported one.
 */
package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.annotations.SerializedName;

public class DataToCheckResponse {
	
	/**
	 * Each SerializedName gives the exact, case-sensitive JSON key. The Java field can be renamed
	 * freely, but the annotation value must match the service's key, or the flag silently stays
	 * false.
	 */
	@SerializedName("EmailVerified") 
	private boolean emailVerified;
	
	@SerializedName("EmailIsValid") 
	private boolean emailIsValid;
	
	@SerializedName("EmailIsUnique") 
	private boolean emailIsUnique;
	
	@SerializedName("MobilePhoneVerified") 
	private boolean mobilePhoneVerified;
	
	@SerializedName("MobilePhoneIsValid") 
	private boolean mobilePhoneIsValid;
	
	@SerializedName("MobilePhoneIsUnique") 
	private boolean mobilePhoneIsUnique;
	
	/**
	 * The PEC keys keep the acronym in upper case, unlike the Java fields they map to.
	 */
	@SerializedName("PECVerified") 
	private boolean pecVerified;
	
	@SerializedName("PECIsValid") 
	private boolean pecIsValid;
	
	@SerializedName("PECIsUnique") 
	private boolean pecIsUnique;

	/**
	 * The doubled "Is" in names such as isEmailIsValid follows the field names, and it is the
	 * property name that bean-style tools see.
	 */
	public boolean isEmailVerified() {
		return emailVerified;
	}

	public void setEmailVerified(boolean emailVerified) {
		this.emailVerified = emailVerified;
	}

	public boolean isEmailIsValid() {
		return emailIsValid;
	}

	public void setEmailIsValid(boolean emailIsValid) {
		this.emailIsValid = emailIsValid;
	}

	public boolean isEmailIsUnique() {
		return emailIsUnique;
	}

	public void setEmailIsUnique(boolean emailIsUnique) {
		this.emailIsUnique = emailIsUnique;
	}

	public boolean isMobilePhoneVerified() {
		return mobilePhoneVerified;
	}

	public void setMobilePhoneVerified(boolean mobilePhoneVerified) {
		this.mobilePhoneVerified = mobilePhoneVerified;
	}

	public boolean isMobilePhoneIsValid() {
		return mobilePhoneIsValid;
	}

	public void setMobilePhoneIsValid(boolean mobilePhoneIsValid) {
		this.mobilePhoneIsValid = mobilePhoneIsValid;
	}

	public boolean isMobilePhoneIsUnique() {
		return mobilePhoneIsUnique;
	}

	public void setMobilePhoneIsUnique(boolean mobilePhoneIsUnique) {
		this.mobilePhoneIsUnique = mobilePhoneIsUnique;
	}

	public boolean isPecVerified() {
		return pecVerified;
	}

	public void setPecVerified(boolean pecVerified) {
		this.pecVerified = pecVerified;
	}

	public boolean isPecIsValid() {
		return pecIsValid;
	}

	public void setPecIsValid(boolean pecIsValid) {
		this.pecIsValid = pecIsValid;
	}

	public boolean isPecIsUnique() {
		return pecIsUnique;
	}

	public void setPecIsUnique(boolean pecIsUnique) {
		this.pecIsUnique = pecIsUnique;
	}
	
	

}
