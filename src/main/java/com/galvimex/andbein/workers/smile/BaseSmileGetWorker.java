/*
 * Base for workers that call the Smile API: each request URL is the configured Smile base URL
 * followed by a path that the subclass builds from the request bundle.
 */
package com.galvimex.andbein.workers.smile;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;

public abstract class BaseSmileGetWorker extends BaseWorker {

    public static final String LOG_TAG = BaseSmileGetWorker.class.getSimpleName();

    public static final String PARAM_AUTHORIZATION = "Authorization";

    public static final int GEO_ERROR_CODE = 403;

    public static final String BEARER_TOKEN = "Bearer ";

    public BaseSmileGetWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        return getSmileBaseUrl(mContext) + getPath(bundle);
    }

    protected abstract String getPath(Bundle bundle);

    /**
     * Reads smile_url from the application Settings and adds a trailing slash when it is missing,
     * so subclass paths must not start with one; for example a URL ending in "api" becomes one
     * ending in "api/". Returns null when there are no settings or no URL.
     */
    public static String getSmileBaseUrl(Context context) {
        Settings init = NetcoApplication.getInit(context);
        String url = null;
        if (init != null) {
            url = init.smile_url;
            if (url != null && !url.endsWith("/")) {
                url += "/";
            }
        }
        return url;
    }
}
