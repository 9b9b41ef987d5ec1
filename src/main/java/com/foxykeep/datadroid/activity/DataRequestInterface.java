package com.foxykeep.datadroid.activity;

import android.os.Bundle;

/**
 * Callbacks of a {@link DataRequestListener}. The request type is the int given to loadRequest and
 * the bundle is never null. Every method is called on the main thread.
 */
public interface DataRequestInterface {

    /** The request of this type finished and the service sent a success. */
    public void onRequestFinishedSuccess(int requestType, Bundle resultData);

    /** The request of this type finished with an error. */
    public void onRequestFinishedError(int requestType, Bundle resultData);

    /** A request of this type was answered with the result kept in soft memory. */
    public void onCacheRequestFinishedSuccess(int requestType, Bundle resultData);

    /** True if the results of this type are kept in soft memory and reused by later requests. */
    public boolean saveInSoftMemoryRequest(int requestType);
}
