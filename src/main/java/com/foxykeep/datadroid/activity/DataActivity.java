package com.foxykeep.datadroid.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * A special version of {@link FragmentActivity} that provides request management used by the DataDroid
 * lib.
 * <p>
 * In your activities, you must extend this class and implement the {@link DataRequestInterface}
 * interface. You can then load requests using the {@link #loadRequest(int, Bundle)} method.
 */
public abstract class DataActivity extends FragmentActivity implements DataRequestInterface {

    private DataRequestListener mRequestListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created after super.onCreate from the restored bundle. The other methods use it without
        // a null check, so they must not run before onCreate.
        mRequestListener = new DataRequestListener(this, savedInstanceState, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mRequestListener.onSaveInstanceState(outState);
    }

    /**
     * Returns false for every type unless overridden. It is queried once per loadRequest call.
     */
    public boolean saveInSoftMemoryRequest(int requestType) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is paused only when the activity is destroyed, not in the activity's own
        // onPause.
        mRequestListener.onPause();
    }

    public void loadRequest(int requestType, Bundle extras) {
        // saveInDb defaults to false.
        loadRequest(requestType, extras, false);
    }

    public void loadRequest(int requestType, Bundle extras, boolean saveInDb) {
        mRequestListener.loadRequest(requestType, extras, saveInDb, saveInSoftMemoryRequest(requestType));
    }

    public void invalidateRequest(int requestType) {
        mRequestListener.removeRequestByType(requestType, true);
    }

    @Override
    public void onCacheRequestFinishedSuccess(int requestType, Bundle resultData) {
    }
}
