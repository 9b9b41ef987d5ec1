/*
 * Base for the Mena feed workers: each subclass sends a Referer and an AuthKey header, both read
 * from string resources, whatever the URL or parameters.
 */
package com.galvimex.andbein.workers.mena;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;

public abstract class BaseMenaWorker extends BaseWorker {

    public static final String AUTH_KEY = "AuthKey";
    public static final String REFERER = "Referer";

    public BaseMenaWorker(Context context) {
        super(context);
    }

    /**
     * A subclass that overrides this drops both headers unless it adds them again.
     */
    @Override
    public List<Header> getHeaders(String url, Bundle bundle, List<NameValuePair> nameValuePairs) {
        List<Header> headers = new ArrayList<Header>();
        headers.add(new BasicHeader(REFERER, mContext.getString(R.string.perform_referrer)));
        headers.add(new BasicHeader(AUTH_KEY, mContext.getString(R.string.perform_auth_key)));
        return headers;
    }
}
