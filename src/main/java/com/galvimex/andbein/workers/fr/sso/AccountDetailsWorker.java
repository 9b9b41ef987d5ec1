/*
 * Fetches the signed-in account's details from the accountDetails service by posting the stored
 * auth token. The returned result object becomes an AccountDetails, which is put in the bundle
 * under RESULT. As a side effect, the account name is saved as the stored username.
 */
package com.galvimex.andbein.workers.fr.sso;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.ssofr.AccountDetails;
import com.galvimex.andbein.helpers.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AccountDetailsWorker extends BaseAlphaNetworksPostWorker {

	/** Constants used to call the service */
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public static final String AUTH_TOKEN = "authToken";
	public static final String LOGIN = "login";

	/**
	 * Base constructor.
	 * 
	 * @param context The context.
	 */
	public AccountDetailsWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject object, Bundle bundle) {
		// The base parser passes the reply's result object, which is null when the reply has none;
		// in that case neither the username nor RESULT is set.
		if (object != null) {
			AccountDetails account = new AccountDetails(object);
			PrefsHelper.setUsername(mContext, account.getName());
			bundle.putParcelable(RESULT, account);			
		}
		return bundle;
	}

	@Override
	public String getServiceName(Bundle bundle) {
		return ACCOUNT_DETAILS;
	}

	@Override
	public List<NameValuePair> getParams(Bundle bundle) {
		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
		postParameters.add(new BasicNameValuePair(AUTH_TOKEN, PrefsHelper.getAuthToken(mContext)));
		return postParameters;
	}
}
