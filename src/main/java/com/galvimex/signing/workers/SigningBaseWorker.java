/*
 * Base for signed workers. getUrl appends the bundle's parameters to the base URL as an encoded
 * query string. getHeaders signs the request with SignatureHelper, using the client-id string
 * resource and the secret key the subclass gives for the bundle. addResultAfterParsing marks a
 * logged-out user in the result bundle. Subclasses supply the base URL, the parameters and the
 * secret key.
 */
package com.galvimex.signing.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.helpers.CommunicationHelper;
import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.signing.R;
import com.galvimex.signing.SignatureHelper;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

public abstract class SigningBaseWorker extends BaseWorker {

    public static final String AND = "&";
    public static final String QUESTION_MARK = "?";
    public static final String EQUALS = "=";

    public SigningBaseWorker(Context context) {
        super(context);
    }

    @Override
    protected Bundle addResultAfterParsing(Bundle resultData, String jsonResponse) {
        // manageError decides from the raw response whether the user is logged out; the flag is
        // only ever written as true, and otherwise it is left unset.
        boolean userLoggedOut = CommunicationHelper.manageError(mContext, jsonResponse);
        if (userLoggedOut) {
            resultData.putBoolean(SignatureHelper.IS_LOGGED_OUT, true);
        }
        return resultData;
    }

    @Override
    public String getUrl(Bundle bundle) {
        String getParams = null;
        List<NameValuePair> params = getParams(bundle);
        // Example: params (a,"1"),(b,"x y") give "?a=1&b=x%20y" once the trailing "&" is cut.
        // Unlike getSignature, this does not sort the list, so the parameters keep their given
        // order.
        if (params != null) {
            getParams = QUESTION_MARK;
            for (NameValuePair nameValuePair : params) {
                try {
                    getParams += nameValuePair.getName();
                    getParams += EQUALS;
                    getParams += SignatureHelper.encodeValue(nameValuePair.getValue());
                    getParams += AND;
                } catch (UnsupportedEncodingException ignored) {
                    ignored.printStackTrace();
                }
            }
            // An empty list leaves just "?", which this cut turns into "", so the bare base URL is
            // returned.
            getParams = getParams.substring(0, getParams.length() - 1);
        }
        if (!TextUtils.isEmpty(getParams)) {
            return getBaseUrl(bundle) + getParams;
        } else {
            return getBaseUrl(bundle);
        }
    }

    public String getClientId() {
        // Reads the client id from string resources through the worker's context on each call.
        return mContext.getString(R.string.nsapi_client_id);
    }

    public abstract String getSecretKey(Bundle bundle);

    @Override
    public List<Header> getHeaders(String urlToRequest, Bundle bundle, List<NameValuePair> formatedParams) {
        // The signature covers the URL as passed in plus the formatted params, which
        // SignatureHelper sorts in place; the secret key is looked up per bundle on each call.
        return SignatureHelper.getHeaders(urlToRequest, formatedParams, getClientId(), getSecretKey(bundle));
    }
}
