/*
 * Client for a REST service in which each public method wraps one ServiceMethod endpoint. A
 * request object is serialized to JSON with Gson and sent as bytes through the inherited
 * restConsumeService. That call's result is cast to String and parsed back into the method's
 * response type. Every method builds its own Gson with a DateDeserializer for Date fields.
 * authentication keeps the login token in the inherited token_autentication field, so that state
 * is shared across calls on the same instance.
 */
package it.wki.sispac.carrier.external.digitalsignaturev1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.wki.sispac.carrier.command.CommandException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DigitalSignatureService extends DigitalSignatureServiceAbstract
{
	/**
	 * Two date patterns: a local timestamp to the second with no zone, and a bare date.
	 */
	static final String[] NAMIRIAL_DATE_FORMATS = {
		"yyyy-MM-dd'T'HH:mm:ss",
	    "yyyy-MM-dd"
	};

	/**
	 * Private, so every instance from outside is built with a root URL.
	 */
	private DigitalSignatureService() throws CommandException {
		super();
	}
	
	public DigitalSignatureService(String rootUrl) throws CommandException {
		super();
		// Assigned after super(), so the base constructor runs before rootUrl is set here.
		this.rootUrl = rootUrl;
	}

	public boolean authentication(String username, String password)
			throws CommandException, FileNotFoundException, IOException {
		
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        Gson gson = gsonBuilder.create();
        UserCredentials uC = new UserCredentials();
        // Cleared before the call, so if the login throws, no token from an earlier login
        // survives.
        token_autentication=null;
        uC.setPassword(password);
        uC.setUsername(username);
        String content = gson.toJson(uC, UserCredentials.class);
        // The JSON body is sent as UTF-8.
        token_autentication = (String) restConsumeService(ServiceMethod.AUTHENTICATION,null, content.getBytes(ENCODING));
        
		// Returns true whenever restConsumeService does not throw, whatever token it returned.
		return true;
	}


	public ExpiringResponse[] expiring() throws CommandException, FileNotFoundException, IOException {
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        Gson gson = gsonBuilder.create();

        // A GET with neither a parameter map nor a body. The reply is parsed as a JSON array.
        String response = (String) restConsumeService(ServiceMethod.EXPIRING,null,null);
        
        return gson.fromJson(
				response,
				ExpiringResponse[].class);
        
	}

	/**
	 * Detail
	 */
	public ExpiringResponseData detail(String username) throws CommandException, FileNotFoundException, IOException {
		
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        Gson gson = gsonBuilder.create();

        String response;
        // A null or empty username sends no parameter map at all, rather than a map with an empty
        // username value.
        if ((username!=null) && (!username.isEmpty()))
        {
        	Map<String, String> mapParams = new HashMap<String, String>();
    		mapParams.put("username", username);
    		response = (String) restConsumeService(ServiceMethod.DETAIL,mapParams,null);
        }
        else
        {
        	response = (String) restConsumeService(ServiceMethod.DETAIL,null,null);
        }
        
        return gson.fromJson(
				response,
				ExpiringResponseData.class);
        
	}

	public RenewResponse queueRenew(RenewRequest request) throws CommandException, FileNotFoundException, IOException {
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        Gson gson = gsonBuilder.create();
        String content = gson.toJson(request, RenewRequest.class);
        // A POST to the same path as DETAIL; the HTTP verb in ServiceMethod is what tells the two
        // apart.
        String response = (String) restConsumeService(ServiceMethod.QUEUERENEW,null,content.getBytes(ENCODING));
        return gson.fromJson(
				response,
				RenewResponse.class);
	}
	
	public DataToCheckResponse checkRequest(DataToCheckRequest request) throws CommandException, FileNotFoundException, IOException {
		GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        Gson gson = gsonBuilder.create();
        String content = gson.toJson(request, DataToCheckRequest.class);
        String response = (String) restConsumeService(ServiceMethod.CHECKREQUEST,null,content.getBytes(ENCODING));
        return gson.fromJson(
				response,
				DataToCheckResponse.class);
	}

	/**
	 * Same username handling as detail, but the reply is parsed as a RenewResponse, the same type
	 * that queueRenew returns.
	 */
	public RenewResponse stateReq(String username) throws CommandException, FileNotFoundException, IOException {
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        Gson gson = gsonBuilder.create();
        String response;
        if ((username!=null) && (!username.isEmpty()))
        {
        	Map<String, String> mapParams = new HashMap<String, String>();
    		mapParams.put("username", username);
    		response = (String) restConsumeService(ServiceMethod.STATEREQUEST,mapParams,null);
        }
        else
        {
        	response = (String) restConsumeService(ServiceMethod.STATEREQUEST,null,null);
        }
        
        return gson.fromJson(
				response,
				RenewResponse.class);
	}

}
