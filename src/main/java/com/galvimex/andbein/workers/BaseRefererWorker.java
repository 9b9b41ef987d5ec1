/*
 * Base class for JSON-object workers whose requests must carry a referer header; subclasses supply
 * the URL and the parsing, and this class supplies the header list.
 */
package com.galvimex.andbein.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;

public abstract class BaseRefererWorker extends BaseJsonObjectWorker {
	
	public static final String REFERER = "referer";

	public BaseRefererWorker(final Context context) {
        super(context);
    }

	@Override
	public List<Header> getHeaders(String url, Bundle params,
			List<NameValuePair> urlPatterns) {
		// A new list is built on every call, so the returned headers hold just the one referer
		// entry, whose value comes from a string resource. The url, params and urlPatterns
		// arguments are not read.
		List<Header> listHeader = new ArrayList<Header>();
		
		listHeader.add(new BasicHeader(REFERER, mContext.getString(R.string.perform_referrer)));
		return listHeader;
	}

}
