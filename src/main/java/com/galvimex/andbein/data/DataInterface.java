package com.galvimex.andbein.data;

import android.os.Bundle;

/**
 * DataInterface to mutualise all requests of the data service. Contains all the required methods
 */
public interface DataInterface {

    /** Implement this method to handle a successful request. */
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle resultData);

    /** Implement this method to handle a request resulting in an error. */
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle resultData);

    /** Use this method to load data for the given worker type. */
    public void loadRequest(DataService.WORKER_TYPE workerType, Bundle bundle, boolean loadFromCache);

    /**
     * Same as the three-argument loadRequest without an explicit cache choice.
     */
    public void loadRequest(DataService.WORKER_TYPE workerType, Bundle bundle);

    /** Use this method to invalidate (ignore) a pending request. */
    public void invalidateRequest(DataService.WORKER_TYPE workerType);
}
