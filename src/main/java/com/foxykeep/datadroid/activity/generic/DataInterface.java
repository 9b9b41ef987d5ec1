package com.foxykeep.datadroid.activity.generic;

import android.os.Bundle;

/**
 * The requests of the generic data screens, typed by the enum of the app's worker types.
 */
public interface DataInterface<T extends Enum<T>> {

    /** Implement this method to handle a successful request. */
    public void onRequestFinishedSuccess(T workerType, Bundle resultData);

    /** Implement this method to handle a request resulting in an error. */
    public void onRequestFinishedError(T workerType, Bundle resultData);

    /** Use this method to load data for the given worker type. */
    public void loadRequest(T workerType, Bundle bundle, boolean forceDb);

    /** Same as the three-argument loadRequest with forceDb false. */
    public void loadRequest(T workerType, Bundle bundle);

    /** Use this method to invalidate (ignore) a pending request. */
    public void invalidateRequest(T workerType);
}
