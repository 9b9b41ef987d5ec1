/*
 * Fixes the request type to DELETE for signed workers; the URL, signing headers and result
 * handling come from SigningBaseWorker and the concrete subclass.
 */
package com.galvimex.signing.workers;

import android.content.Context;

import com.foxykeep.datadroid.helpers.CommunicationHelper;

public abstract class SigningBaseDeleteWorker extends SigningBaseWorker {

    public SigningBaseDeleteWorker(Context context) {
        super(context);
    }

    @Override
    protected CommunicationHelper.REQUEST_TYPE getRequestType() {
        return CommunicationHelper.REQUEST_TYPE.DELETE;
    }

}
