package com.foxykeep.datadroid.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A special version of {@link AppCompatActivity} that provides request management used by the
 * DataDroid lib.
 * <p>
 * In your activities, you must extend this class and implement the {@link DataRequestInterface}
 * interface. You can then load requests using the {@link #loadRequest(int, Bundle)} method.
 */
public abstract class ActionBarCompatDataActivity extends AppCompatActivity implements DataRequestInterface {

    private DataRequestListener mRequestListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built after super.onCreate so it gets the restored state bundle. Every other method here
        // uses it unguarded, so none may run before onCreate.
        mRequestListener = new DataRequestListener(this, savedInstanceState, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mRequestListener.onSaveInstanceState(outState);
    }

    @Override
    public boolean saveInSoftMemoryRequest(int requestType) {
        // Soft-memory caching is off for every request type unless a subclass overrides this. The
        // answer is read again on each loadRequest.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener's onPause runs only at destroy, not when the activity pauses.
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
