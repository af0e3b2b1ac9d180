package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ExpiringResponseData {
	
		@SerializedName("OwnerName")
		private String ownerName;

		@SerializedName("OwnerSurname")
		private String ownerSurname;

		@SerializedName("OwnerFiscalCode")
		private String ownerFiscalCode;

		@SerializedName("OwnerProvinceOfBirth")
		private String ownerProvinceOfBirth;

		@SerializedName("OwnerTownOfBirth")
		private String ownerTownOfBirth;

		/**
		 * How this and the other Date fields are read depends on the date format of the Gson
		 * instance doing the parsing. A value that format cannot parse makes the whole fromJson
		 * call fail, rather than leaving just this field null.
		 */
		@SerializedName("OwnerBirthDate")
		private Date ownerBirthDate;

		@SerializedName("OwnerSex")
		private String ownerSex;

		@SerializedName("OwnerCountryOfBirth")
		private String ownerCountryOfBirth;

		@SerializedName("OwnerCadastralCodeOfBirth")
		private String ownerCadastralCodeOfBirth;

		/**
		 * Boolean rather than boolean keeps three states: true, false, and null when the key is
		 * missing or JSON null. The same holds for every Boolean field below. Unboxing a null into
		 * a boolean throws NullPointerException, so callers must check before using these values
		 * in conditions.
		 */
		@SerializedName("OwnerPrivacyConsent")
		private Boolean ownerPrivacyConsent;

		@SerializedName("OwnerPassport")
		private String ownerPassport;

		@SerializedName("OwnerIdentificationType")
		private String ownerIdentificationType;

		@SerializedName("OwnerPrivacyConsentProfiling")
		private Boolean ownerPrivacyConsentProfiling;

		@SerializedName("OwnerIdentificationCountry")
		private String ownerIdentificationCountry;

		@SerializedName("ResidenceAddress")
		private String residenceAddress;

		@SerializedName("ResidencePostalCode")
		private String residencePostalCode;

		@SerializedName("ResidenceTown")
		private String residenceTown;

		@SerializedName("ResidenceDistrict")
		private String residenceDistrict;

		@SerializedName("ResidenceProvince")
		private String residenceProvince;

		@SerializedName("ResidenceCountry")
		private String residenceCountry;

		@SerializedName("Citizenship")
		private String citizenship;

		@SerializedName("ResidenceCadastralCode")
		private String residenceCadastralCode;

		@SerializedName("Email")
		private String email;

		/**
		 * The field name starts lowercase while the JSON key is "PEC", so the annotation alone
		 * ties them together. Removing it would make Gson look for a key named "pEC".
		 */
		@SerializedName("PEC")
		private String pEC;

		@SerializedName("PhoneFax")
		private String phoneFax;

		@SerializedName("PhoneMobile")
		private String phoneMobile;

		@SerializedName("PhoneWork")
		private String phoneWork;

		/**
		 * The six email and mobile flags below are independent nullable values. The class does not
		 * derive one from another or enforce any relation between them.
		 */
		@SerializedName("EmailVerified")
		private Boolean emailVerified;

		@SerializedName("EmailIsValid")
		private Boolean emailIsValid;

		@SerializedName("EmailIsUnique")
		private Boolean emailIsUnique;

		@SerializedName("MobileVerified")
		private Boolean mobileVerified;

		@SerializedName("MobileIsValid")
		private Boolean mobileIsValid;

		@SerializedName("MobileIsUnique")
		private Boolean mobileIsUnique;

		@SerializedName("PECVerified")
		private Boolean pECVerified;

		@SerializedName("PECIsValid")
		private Boolean pECIsValid;

		@SerializedName("PECIsUnique")
		private Boolean pECIsUnique;

		@SerializedName("DocumentNumber")
		private String documentNumber;

		@SerializedName("DocumentEmittedFrom")
		private String documentEmittedFrom;

		/**
		 * Both document dates are parsed independently. The class does not check that the emitted
		 * date precedes the expiration date.
		 */
		@SerializedName("DocumentEmittedDate")
		private Date documentEmittedDate;

		@SerializedName("DocumentExpirationDate")
		private Date documentExpirationDate;

		@SerializedName("DocumentIdentificationType")
		private String documentIdentificationType;

		@SerializedName("RequestId")
		private String requestId;

		@SerializedName("DeviceCode")
		private String deviceCode;

		/**
		 * As with pEC, the field name differs from the key "VATNumber" only in its first letter,
		 * and the annotation alone makes the match.
		 */
		@SerializedName("VATNumber")
		private String vATNumber;

		@SerializedName("PublicEmployed")
		private Boolean publicEmployed;		

		/**
		 * 
		 * @return
		 * The ownerName
		 */
		public String getOwnerName() {
			return ownerName;
		}

		/**
		 * 
		 * @param ownerName
		 * The ownerName
		 */
		public void setOwnerName(String ownerName) {
			this.ownerName = ownerName;
		}

		/**
		 * 
		 * @return
		 * The ownerSurname
		 */
		public String getOwnerSurname() {
			return ownerSurname;
		}

		/**
		 * 
		 * @param ownerSurname
		 * The ownerSurname
		 */
		public void setOwnerSurname(String ownerSurname) {
			this.ownerSurname = ownerSurname;
		}

		/**
		 * 
		 * @return
		 * The ownerFiscalCode
		 */
		public String getOwnerFiscalCode() {
			return ownerFiscalCode;
		}

		/**
		 * 
		 * @param ownerFiscalCode
		 * The ownerFiscalCode
		 */
		public void setOwnerFiscalCode(String ownerFiscalCode) {
			this.ownerFiscalCode = ownerFiscalCode;
		}

		/**
		 * 
		 * @return
		 * The ownerProvinceOfBirth
		 */
		public String getOwnerProvinceOfBirth() {
			return ownerProvinceOfBirth;
		}

		/**
		 * 
		 * @param ownerProvinceOfBirth
		 * The ownerProvinceOfBirth
		 */
		public void setOwnerProvinceOfBirth(String ownerProvinceOfBirth) {
			this.ownerProvinceOfBirth = ownerProvinceOfBirth;
		}

		/**
		 * 
		 * @return
		 * The ownerTownOfBirth
		 */
		public String getOwnerTownOfBirth() {
			return ownerTownOfBirth;
		}

		/**
		 * 
		 * @param ownerTownOfBirth
		 * The ownerTownOfBirth
		 */
		public void setOwnerTownOfBirth(String ownerTownOfBirth) {
			this.ownerTownOfBirth = ownerTownOfBirth;
		}

		/**
		 * 
		 * @return
		 * The ownerBirthDate
		 */
		public Date getOwnerBirthDate() {
			// Returns the stored Date itself, not a copy, so changing it through the returned
			// reference changes this object. The same applies to the other Date getters.
			return ownerBirthDate;
		}

		/**
		 * 
		 * @param ownerBirthDate
		 * The ownerBirthDate
		 */
		public void setOwnerBirthDate(Date ownerBirthDate) {
			// Stores the caller's Date reference, so later changes the caller makes to that Date
			// also show through this object.
			this.ownerBirthDate = ownerBirthDate;
		}

		/**
		 * 
		 * @return
		 * The ownerSex
		 */
		public String getOwnerSex() {
			return ownerSex;
		}

		/**
		 * 
		 * @param ownerSex
		 * The ownerSex
		 */
		public void setOwnerSex(String ownerSex) {
			this.ownerSex = ownerSex;
		}

		/**
		 * 
		 * @return
		 * The ownerCountryOfBirth
		 */
		public String getOwnerCountryOfBirth() {
			return ownerCountryOfBirth;
		}

		/**
		 * 
		 * @param ownerCountryOfBirth
		 * The ownerCountryOfBirth
		 */
		public void setOwnerCountryOfBirth(String ownerCountryOfBirth) {
			this.ownerCountryOfBirth = ownerCountryOfBirth;
		}

		/**
		 * 
		 * @return
		 * The ownerCadastralCodeOfBirth
		 */
		public String getOwnerCadastralCodeOfBirth() {
			return ownerCadastralCodeOfBirth;
		}

		/**
		 * 
		 * @param ownerCadastralCodeOfBirth
		 * The ownerCadastralCodeOfBirth
		 */
		public void setOwnerCadastralCodeOfBirth(String ownerCadastralCodeOfBirth) {
			this.ownerCadastralCodeOfBirth = ownerCadastralCodeOfBirth;
		}

		/**
		 * 
		 * @return
		 * The ownerPrivacyConsent
		 */
		public Boolean getOwnerPrivacyConsent() {
			// May return null when the response did not include the key, as with every Boolean
			// getter here.
			return ownerPrivacyConsent;
		}

		/**
		 * 
		 * @param ownerPrivacyConsent
		 * The ownerPrivacyConsent
		 */
		public void setOwnerPrivacyConsent(Boolean ownerPrivacyConsent) {
			this.ownerPrivacyConsent = ownerPrivacyConsent;
		}

		/**
		 * 
		 * @return
		 * The ownerPassport
		 */
		public String getOwnerPassport() {
			return ownerPassport;
		}

		/**
		 * 
		 * @param ownerPassport
		 * The ownerPassport
		 */
		public void setOwnerPassport(String ownerPassport) {
			this.ownerPassport = ownerPassport;
		}

		/**
		 * 
		 * @return
		 * The ownerIdentificationType
		 */
		public String getOwnerIdentificationType() {
			return ownerIdentificationType;
		}

		/**
		 * 
		 * @param ownerIdentificationType
		 * The ownerIdentificationType
		 */
		public void setOwnerIdentificationType(String ownerIdentificationType) {
			this.ownerIdentificationType = ownerIdentificationType;
		}

		/**
		 * 
		 * @return
		 * The ownerPrivacyConsentProfiling
		 */
		public Boolean getOwnerPrivacyConsentProfiling() {
			return ownerPrivacyConsentProfiling;
		}

		/**
		 * 
		 * @param ownerPrivacyConsentProfiling
		 * The ownerPrivacyConsentProfiling
		 */
		public void setOwnerPrivacyConsentProfiling(Boolean ownerPrivacyConsentProfiling) {
			this.ownerPrivacyConsentProfiling = ownerPrivacyConsentProfiling;
		}

		/**
		 * 
		 * @return
		 * The ownerIdentificationCountry
		 */
		public String getOwnerIdentificationCountry() {
			return ownerIdentificationCountry;
		}

		/**
		 * 
		 * @param ownerIdentificationCountry
		 * The ownerIdentificationCountry
		 */
		public void setOwnerIdentificationCountry(String ownerIdentificationCountry) {
			this.ownerIdentificationCountry = ownerIdentificationCountry;
		}

		/**
		 * 
		 * @return
		 * The residenceAddress
		 */
		public String getResidenceAddress() {
			return residenceAddress;
		}

		/**
		 * 
		 * @param residenceAddress
		 * The residenceAddress
		 */
		public void setResidenceAddress(String residenceAddress) {
			this.residenceAddress = residenceAddress;
		}

		/**
		 * 
		 * @return
		 * The residencePostalCode
		 */
		public String getResidencePostalCode() {
			return residencePostalCode;
		}

		/**
		 * 
		 * @param residencePostalCode
		 * The residencePostalCode
		 */
		public void setResidencePostalCode(String residencePostalCode) {
			this.residencePostalCode = residencePostalCode;
		}

		/**
		 * 
		 * @return
		 * The residenceTown
		 */
		public String getResidenceTown() {
			return residenceTown;
		}

		/**
		 * 
		 * @param residenceTown
		 * The residenceTown
		 */
		public void setResidenceTown(String residenceTown) {
			this.residenceTown = residenceTown;
		}

		/**
		 * 
		 * @return
		 * The residenceDistrict
		 */
		public String getResidenceDistrict() {
			return residenceDistrict;
		}

		/**
		 * 
		 * @param residenceDistrict
		 * The residenceDistrict
		 */
		public void setResidenceDistrict(String residenceDistrict) {
			this.residenceDistrict = residenceDistrict;
		}

		/**
		 * 
		 * @return
		 * The residenceProvince
		 */
		public String getResidenceProvince() {
			return residenceProvince;
		}

		/**
		 * 
		 * @param residenceProvince
		 * The residenceProvince
		 */
		public void setResidenceProvince(String residenceProvince) {
			this.residenceProvince = residenceProvince;
		}

		/**
		 * 
		 * @return
		 * The residenceCountry
		 */
		public String getResidenceCountry() {
			return residenceCountry;
		}

		/**
		 * 
		 * @param residenceCountry
		 * The residenceCountry
		 */
		public void setResidenceCountry(String residenceCountry) {
			this.residenceCountry = residenceCountry;
		}

		/**
		 * 
		 * @return
		 * The citizenship
		 */
		public String getCitizenship() {
			return citizenship;
		}

		/**
		 * 
		 * @param citizenship
		 * The Citizenship
		 */
		public void setCitizenship(String citizenship) {
			this.citizenship = citizenship;
		}

		/**
		 * 
		 * @return
		 * The residenceCadastralCode
		 */
		public String getResidenceCadastralCode() {
			return residenceCadastralCode;
		}

		/**
		 * 
		 * @param residenceCadastralCode
		 * The residenceCadastralCode
		 */
		public void setResidenceCadastralCode(String residenceCadastralCode) {
			this.residenceCadastralCode = residenceCadastralCode;
		}

		/**
		 * 
		 * @return
		 * The email
		 */
		public String getEmail() {
			return email;
		}

		/**
		 * 
		 * @param email
		 * The Email
		 */
		public void setEmail(String email) {
			this.email = email;
		}

		/**
		 * 
		 * @return
		 * The pEC
		 */
		public String getpEC() {
			// The accessor names follow the lowercase field, giving the JavaBeans property "pEC".
			// Renaming the accessor to getPEC would change the derived property name to "PEC" for
			// tools that introspect beans.
			return pEC;
		}

		/**
		 * 
		 * @param pEC
		 * The PEC
		 */
		public void setpEC(String pEC) {
			this.pEC = pEC;
		}

		/**
		 * 
		 * @return
		 * The phoneFax
		 */
		public String getPhoneFax() {
			return phoneFax;
		}

		/**
		 * 
		 * @param phoneFax
		 * The PhoneFax
		 */
		public void setPhoneFax(String phoneFax) {
			this.phoneFax = phoneFax;
		}

		/**
		 * 
		 * @return
		 * The phoneMobile
		 */
		public String getPhoneMobile() {
			return phoneMobile;
		}

		/**
		 * 
		 * @param phoneMobile
		 * The PhoneMobile
		 */
		public void setPhoneMobile(String phoneMobile) {
			this.phoneMobile = phoneMobile;
		}

		/**
		 * 
		 * @return
		 * The phoneWork
		 */
		public String getPhoneWork() {
			return phoneWork;
		}

		/**
		 * 
		 * @param phoneWork
		 * The PhoneWork
		 */
		public void setPhoneWork(String phoneWork) {
			this.phoneWork = phoneWork;
		}

		/**
		 * 
		 * @return
		 * The emailVerified
		 */
		public Boolean getEmailVerified() {
			return emailVerified;
		}

		/**
		 * 
		 * @param emailVerified
		 * The EmailVerified
		 */
		public void setEmailVerified(Boolean emailVerified) {
			this.emailVerified = emailVerified;
		}

		/**
		 * 
		 * @return
		 * The emailIsValid
		 */
		public Boolean getEmailIsValid() {
			return emailIsValid;
		}

		/**
		 * 
		 * @param emailIsValid
		 * The EmailIsValid
		 */
		public void setEmailIsValid(Boolean emailIsValid) {
			this.emailIsValid = emailIsValid;
		}

		/**
		 * 
		 * @return
		 * The emailIsUnique
		 */
		public Boolean getEmailIsUnique() {
			return emailIsUnique;
		}

		/**
		 * 
		 * @param emailIsUnique
		 * The EmailIsUnique
		 */
		public void setEmailIsUnique(Boolean emailIsUnique) {
			this.emailIsUnique = emailIsUnique;
		}

		/**
		 * 
		 * @return
		 * The mobileVerified
		 */
		public Boolean getMobileVerified() {
			return mobileVerified;
		}

		/**
		 * 
		 * @param mobileVerified
		 * The MobileVerified
		 */
		public void setMobileVerified(Boolean mobileVerified) {
			this.mobileVerified = mobileVerified;
		}

		/**
		 * 
		 * @return
		 * The mobileIsValid
		 */
		public Boolean getMobileIsValid() {
			return mobileIsValid;
		}

		/**
		 * 
		 * @param mobileIsValid
		 * The MobileIsValid
		 */
		public void setMobileIsValid(Boolean mobileIsValid) {
			this.mobileIsValid = mobileIsValid;
		}

		/**
		 * 
		 * @return
		 * The mobileIsUnique
		 */
		public Boolean getMobileIsUnique() {
			return mobileIsUnique;
		}

		/**
		 * 
		 * @param mobileIsUnique
		 * The MobileIsUnique
		 */
		public void setMobileIsUnique(Boolean mobileIsUnique) {
			this.mobileIsUnique = mobileIsUnique;
		}

		/**
		 * 
		 * @return
		 * The pECVerified
		 */
		public Boolean getpECVerified() {
			return pECVerified;
		}

		/**
		 * 
		 * @param pECVerified
		 * The PECVerified
		 */
		public void setpECVerified(Boolean pECVerified) {
			this.pECVerified = pECVerified;
		}

		/**
		 * 
		 * @return
		 * The pECIsValid
		 */
		public Boolean getpECIsValid() {
			return pECIsValid;
		}

		/**
		 * 
		 * @param pECIsValid
		 * The PECIsValid
		 */
		public void setpECIsValid(Boolean pECIsValid) {
			this.pECIsValid = pECIsValid;
		}

		/**
		 * 
		 * @return
		 * The pECIsUnique
		 */
		public Boolean getpECIsUnique() {
			return pECIsUnique;
		}

		/**
		 * 
		 * @param pECIsUnique
		 * The PECIsUnique
		 */
		public void setpECIsUnique(Boolean pECIsUnique) {
			this.pECIsUnique = pECIsUnique;
		}

		/**
		 * 
		 * @return
		 * The documentNumber
		 */
		public String getDocumentNumber() {
			return documentNumber;
		}

		/**
		 * 
		 * @param documentNumber
		 * The DocumentNumber
		 */
		public void setDocumentNumber(String documentNumber) {
			this.documentNumber = documentNumber;
		}

		/**
		 * 
		 * @return
		 * The documentEmittedFrom
		 */
		public String getDocumentEmittedFrom() {
			return documentEmittedFrom;
		}

		/**
		 * 
		 * @param documentEmittedFrom
		 * The DocumentEmittedFrom
		 */
		public void setDocumentEmittedFrom(String documentEmittedFrom) {
			this.documentEmittedFrom = documentEmittedFrom;
		}

		/**
		 * 
		 * @return
		 * The documentEmittedDate
		 */
		public Date getDocumentEmittedDate() {
			return documentEmittedDate;
		}

		/**
		 * 
		 * @param documentEmittedDate
		 * The DocumentEmittedDate
		 */
		public void setDocumentEmittedDate(Date documentEmittedDate) {
			this.documentEmittedDate = documentEmittedDate;
		}

		/**
		 * 
		 * @return
		 * The documentExpirationDate
		 */
		public Date getDocumentExpirationDate() {
			return documentExpirationDate;
		}

		/**
		 * 
		 * @param documentExpirationDate
		 * The DocumentExpirationDate
		 */
		public void setDocumentExpirationDate(Date documentExpirationDate) {
			this.documentExpirationDate = documentExpirationDate;
		}

		/**
		 * 
		 * @return
		 * The documentIdentificationType
		 */
		public String getDocumentIdentificationType() {
			return documentIdentificationType;
		}

		/**
		 * 
		 * @param documentIdentificationType
		 * The DocumentIdentificationType
		 */
		public void setDocumentIdentificationType(String documentIdentificationType) {
			this.documentIdentificationType = documentIdentificationType;
		}

		/**
		 * 
		 * @return
		 * The requestId
		 */
		public String getRequestId() {
			return requestId;
		}

		/**
		 * 
		 * @param requestId
		 * The RequestId
		 */
		public void setRequestId(String requestId) {
			this.requestId = requestId;
		}

		/**
		 * 
		 * @return
		 * The deviceCode
		 */
		public String getDeviceCode() {
			return deviceCode;
		}

		/**
		 * 
		 * @param deviceCode
		 * The DeviceCode
		 */
		public void setDeviceCode(String deviceCode) {
			this.deviceCode = deviceCode;
		}

		/**
		 * 
		 * @return
		 * The vATNumber
		 */
		public String getvATNumber() {
			// Named after the field vATNumber, for the same reason as getpEC. Renaming it changes
			// the bean property name seen by introspecting tools.
			return vATNumber;
		}

		/**
		 * 
		 * @param vATNumber
		 * The VATNumber
		 */
		public void setvATNumber(String vATNumber) {
			this.vATNumber = vATNumber;
		}

		/**
		 * 
		 * @return
		 * The publicEmployed
		 */
		public Boolean getPublicEmployed() {
			return publicEmployed;
		}

		/**
		 * 
		 * @param publicEmployed
		 * The PublicEmployed
		 */
		public void setPublicEmployed(Boolean publicEmployed) {
			this.publicEmployed = publicEmployed;
		}
				
}
