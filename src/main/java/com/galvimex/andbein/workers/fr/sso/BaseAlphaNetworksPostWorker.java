/*
 * Shared base for workers that call one web service by POST. start builds the URL from a base URL
 * resource plus the subclass's service name, takes the subclass's form parameters, sends them with
 * common headers and parses the JSON reply. The String parseJson reads the common envelope
 * (status, error, result), records error details and the RESULT flag in the bundle, updates or
 * clears the stored auth token, then hands the inner result object to the subclass's parseJson.
 * HTTP and service errors are reported through SupervisionWorker.
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.helpers.CommunicationHelper;
import com.foxykeep.datadroid.helpers.DataUtil;
import com.foxykeep.datadroid.helpers.URLConnectionResponse;
import com.foxykeep.datadroid.interfaces.BasePostWorker;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.PrefsHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAlphaNetworksPostWorker extends BasePostWorker {

	/** Constants used to call the service */
	public static final String CONSUMER_AUTH_TOKEN = "X-AN-WebService-CustomerAuthToken";
	public static final String DEVICE_AUTH_TOKEN = "X-AN-WebService-DeviceAuthToken";
	public static final String CONTENT_TYPE = "Content-type";
	public static final String HEADER = "X-AN-WebService-IdentityKey";
	public static final String STATUS = "status";
	public static final String ERROR = "error";
	public static final String CODE = "code";
	public static final String RESULT = "result";
	public static final String MESSAGE = "message";
	public static final String NEW_AUTH_TOKEN = "newAuthToken";
	public static final String APPLICATION_X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded";
	public static final String EQUALS = "=";
	public static final String SEPARATOR = "; ";
	public static final String POST_PARAMETERS = "postParameters : ";
	public static final String HEADERS = "headers : ";
	public static final String HTTP_ERROR = "http error ";
	public static final String MAX_DEVICE_REACHED = "Max device reached";

	/**
	 * Base constructor.
	 * 
	 * @param context The context.
	 */
	public BaseAlphaNetworksPostWorker(Context context) {		
		super(context);
	}

	@Override
	public Bundle start(Bundle bundle) {

		// Returns the parsed bundle with the raw reply added under "json". Returns null when the
		// request throws ApiException or when parsing returns null, so callers must check for
		// null.
		try {
			String url = getUrl(bundle);
			List<NameValuePair> postParameters = getParams(bundle);
			String json = getStringFromPostUrl(url, postParameters, bundle);
			Bundle result = parseJson(json, bundle);
			if(result != null){
				result.putString("json", json);
				return result;
			}
		} catch (CommunicationHelper.ApiException e) {
			// Error treated just below
		}
		return null;
	}

	public String getStringFromPostUrl(String url, 
			List<NameValuePair> postParameters, Bundle bundle) throws CommunicationHelper.ApiException {
		// ---------------------
		// Headers building
		
		List<Header> headers = getHeaders();
		
		// ---------------------
		// Sending request and receiving response
		URLConnectionResponse httpResponse = CommunicationHelper.request(mContext, url,
				CommunicationHelper.REQUEST_TYPE.POST, headers,
				CommunicationHelper.getEntity(postParameters),
				null, null,
				true, true);
		
		// A non-200 status only triggers a supervision report whose text includes the code, e.g.
		// "http error 503". The body is still read and returned below.
		if(httpResponse.responseCode != HttpStatus.SC_OK){
			callSupervisionService(SupervisionWorker.ERROR_CAUSE.ALPHA_NETWORKS_UNREACHABLE, 
					postParameters, bundle,headers, HTTP_ERROR+httpResponse.responseCode, 0, null);
		}
		return DataUtil.getObjectFromHttpResponse(httpResponse, mContext,false);
	}

	protected List<Header> getHeaders(){
		// The content type and identity key are always sent. Each token header is added only when
		// its stored value is non-empty.
		List<Header> headers = new ArrayList<Header>();
		headers.add(new BasicHeader(CONTENT_TYPE, APPLICATION_X_WWW_FORM_URLENCODED));
		headers.add(new BasicHeader(HEADER, mContext.getString(R.string.alpha_networks_webservice_key)));
		String authToken = PrefsHelper.getAuthToken(mContext);
		if (!TextUtils.isEmpty(authToken)) {
			headers.add(new BasicHeader(CONSUMER_AUTH_TOKEN, authToken));
		}
		String deviceToken = PrefsHelper.getDeviceToken(mContext);
		if (!TextUtils.isEmpty(deviceToken)) {
			headers.add(new BasicHeader(DEVICE_AUTH_TOKEN, deviceToken));
		}
		return headers;
	}
	
	/**
	 * Sends an error report to SupervisionWorker, including every header and POST parameter as
	 * "name=value; " pairs, with the values of the token, identity key and password ones masked.
	 * eCode and eMessage are not passed on; 0 and errorString are sent instead.
	 */
	protected void callSupervisionService(SupervisionWorker.ERROR_CAUSE cause, List<NameValuePair> postParameters,
			Bundle params, List<Header> headers, String errorString, int eCode, String eMessage) {
		// The "headers : " and "postParameters : " prefixes appear only for non-null, non-empty
		// lists, so an empty list adds nothing to the details.
		StringBuilder details = new StringBuilder();
		if (headers != null && headers.size() != 0) {
			details.append(HEADERS);
			for (Header header : headers) {
				details.append(header.getName());
				details.append(EQUALS);
				boolean secret = CONSUMER_AUTH_TOKEN.equals(header.getName())
						|| DEVICE_AUTH_TOKEN.equals(header.getName()) || HEADER.equals(header.getName());
				details.append(secret ? "***" : header.getValue());
				details.append(SEPARATOR);
			}
		}

		if (postParameters != null && postParameters.size() != 0) {
			details.append(POST_PARAMETERS);
			for (NameValuePair param : postParameters) {
				details.append(param.getName());
				details.append(EQUALS);
				boolean secret = LoginWorker.AUTH_TOKEN.equals(param.getName())
						|| LoginWorker.DEVICE_TOKEN.equals(param.getName()) || LoginWorker.PASSWORD.equals(param.getName());
				details.append(secret ? "***" : param.getValue());
				details.append(SEPARATOR);
			}
		}
		// The service name comes from the subclass via params, so each report names the service
		// whose call failed.
		new SupervisionWorker(mContext).start(RequestManagerHelper
				.getSupervisionBundle(cause, errorString, getServiceName(params),
						0, errorString, details.toString()));		
	}

	public abstract Bundle parseJson(JSONObject object, Bundle bundle);

	@Override
	public Bundle parseJson(String jsonString, Bundle bundle) {
		try {
			JSONObject object = new JSONObject(jsonString);
			if (object != null) {
				// An error object is handled first; status is checked for an error string only
				// when no error object exists. Either way, RESULT holds status, which is false
				// when the key is absent.
				boolean status = object.optBoolean(STATUS);
				JSONObject error = object.optJSONObject(ERROR);
				if(error!=null){
					int code = error.optInt(CODE, 0);
					String message = error.optString(MESSAGE);
					if(code==-1)//unlogged
						PrefsHelper.setAuthToken(mContext, null);
					bundle.putString("ERROR_MESSAGE", getTranslation(mContext, message, code));
					bundle.putInt("ERROR_CODE", code);
					// The report rebuilds its parameters and headers by calling getParams and
					// getHeaders again, rather than reusing the ones that were sent.
					if(code != -10 && code != -11){ // codes -10 and -11 are not reported to supervision
						callSupervisionService(SupervisionWorker.ERROR_CAUSE.WS_UNDEFINED_ERROR, 
								getParams(bundle), bundle, getHeaders(), "Webservice returns error code", 
								code, message);
					}
				} else if(!status) {
					// Without an error object, a false status may carry the error as a plain
					// string under "error"; it is stored only when non-empty.
					String message = object.optString(ERROR);
					if(!TextUtils.isEmpty(message)){
						bundle.putString("ERROR_MESSAGE",getTranslation(mContext, message, 0));					
					}					
				}
				bundle.putBoolean("RESULT", status);
				JSONObject resultJson = object.optJSONObject(RESULT);
				// The new token is saved before the subclass parser runs.
				if (resultJson != null && resultJson.has(NEW_AUTH_TOKEN)) {
					String newAuthToken = resultJson.optString(NEW_AUTH_TOKEN);
					if (!TextUtils.isEmpty(newAuthToken)) {
						// updating authToken
						PrefsHelper.setAuthToken(mContext, newAuthToken);
					}
				}
				// resultJson is null when the reply has no result object; each subclass decides
				// how to treat that.
				return parseJson(resultJson, bundle);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private String getTranslation(Context c, String message, int code){
		// Matching ignores case, so "max device reached" also maps to the localized string.
		if(message.equalsIgnoreCase(MAX_DEVICE_REACHED))
			return c.getString(R.string.error_max_devices_reached);			
		return message;
	}
	
	@Override
	public String getUrl(Bundle bundle){
		// For example, a subclass returning "logout" posts to the base URL resource with "logout"
		// appended. No separator is added, so the resource must end where the service name begins.
		return mContext.getString(R.string.alpha_networks_base_url) + getServiceName(bundle);		
	}
	public abstract String getServiceName(Bundle bundle);
}
