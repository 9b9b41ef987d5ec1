/*
 * Adapts the integer-based request listener to an enum type T: requests go out by the enum's
 * ordinal, and each finished callback is mapped back to T through getWorkerTypeByOrdinal before
 * the typed callback runs. It also runs an optional auto-refresh loop per type. After a type's
 * request finishes, its registered runnable is posted with its stored delay, invalidates and
 * reloads that request, and is scheduled again by the next finish. onPause cancels every
 * registered runnable and onResume reposts them. Call addAutoRefresh only after onCreate, which
 * creates the maps.
 */
package com.foxykeep.datadroid.activity.builtingeneric;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;

import com.foxykeep.datadroid.activity.DataRequestInterface;
import com.foxykeep.datadroid.activity.DataRequestListener;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A generic special version of {@link Activity} using built-in generic methods instead of normal
 * request types integer constants.
 * <p>
 * In your activities, you must extend this class and implement the {@link DataRequestInterface}
 * interface. You can then load requests using the {@link #loadRequest(Enum, Bundle)} method.
 */
public abstract class GenericDataActivity<T extends Enum<T>> extends Activity
        implements DataRequestInterface,DataInterface<T> {

    private DataRequestListener mRequestListener;

    /**
     * Delay in milliseconds for each auto-refresh runnable; its key set is what onPause cancels
     * and onResume reposts.
     */
    private HashMap<Runnable, Long> mRunnables;
    /**
     * Runnable for each request type, keyed by enum ordinal, so callbacks that only carry the
     * integer can find the runnable to reschedule.
     */
    private SparseArray<Runnable> mWorkerTypesRunnables;
    private Handler mHandler;
    private boolean mIsPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRequestListener = new DataRequestListener(this, savedInstanceState, this);

        mHandler = new Handler();
        mRunnables = new HashMap<Runnable, Long>();
        mWorkerTypesRunnables = new SparseArray<Runnable>();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mRequestListener.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    protected void addAutoRefresh(Runnable runnable, long delay, T requestType) {
        mRunnables.put(runnable, delay);
        mWorkerTypesRunnables.put(requestType.ordinal(), runnable);
    }

    protected void addAutoRefresh(long delay, T requestType) {
        // The Bundle cast picks this overload, since a bare null would match both the Runnable and
        // the Bundle three-argument versions.
        addAutoRefresh((Bundle) null, delay, requestType);
    }

    protected void addAutoRefresh(final Bundle extras, long delay, T requestType) {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // Invalidate then load the same type; when that load finishes, onRequestFinished
                // posts this runnable again, closing the loop.
                invalidateRequest(requestType);
                loadRequest(requestType, extras);
            }
        };
        addAutoRefresh(runnable, delay, requestType);
    }

    /**
     * Must return the constant whose ordinal is value, inverting the ordinal() used on load; for
     * an enum {LIST, DETAIL}, 1 must give DETAIL.
     */
    protected abstract T getWorkerTypeByOrdinal(int value);

    private void onRequestFinished(Runnable runnable) {
        if (!mIsPaused && mRunnables != null && mRunnables.size() != 0
                && mRunnables.containsKey(runnable)) {
            long delay = mRunnables.get(runnable);
            // Removing any pending copy first keeps at most one queued run per runnable; with a
            // delay of 30000, each finish restarts a 30-second wait.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, delay);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is posted on the first resume because mIsPaused starts false, so runnables first
        // start from onRequestFinished; after a pause each is reposted with its full delay, not
        // the time left.
        if (mIsPaused && mRunnables != null && mRunnables.size() != 0) {
            Iterator<Runnable> iterator = mRunnables.keySet().iterator();

            while (iterator.hasNext()) {
                Runnable runnable = iterator.next();
                long delay = mRunnables.get(runnable);
                mHandler.postDelayed(runnable, delay);
            }
        }
        mIsPaused = false;
    }

    @Override
    protected void onPause() {
        if (mRunnables != null && mRunnables.size() != 0) {
            Iterator<Runnable> iterator = mRunnables.keySet().iterator();

            while (iterator.hasNext()) {
                Runnable runnable = iterator.next();
                mHandler.removeCallbacks(runnable);
            }
        }
        mIsPaused = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRequestListener.onPause();

        super.onDestroy();
    }

    @Override
    public boolean saveInSoftMemoryRequest(int requestType) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadRequest(T requestType, Bundle extras) {
        loadRequest(requestType, extras, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadRequest(T requestType, Bundle extras, boolean saveInDb) {
        // The ordinal becomes the integer request type, so reordering the enum's constants changes
        // the integer each request uses.
        loadRequest(requestType.ordinal(), extras, saveInDb);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateRequest(T requestType) {
        invalidateRequest(requestType.ordinal());
    }

    public void loadRequest(int requestType, Bundle extras) {
        loadRequest(requestType, extras, false);
    }

    public void loadRequest(int requestType, Bundle extras, boolean saveInDb) {
        mRequestListener.loadRequest(requestType, extras, saveInDb,
                saveInSoftMemoryRequest(requestType));
    }

    public void invalidateRequest(int requestType) {
        mRequestListener.removeRequestByType(requestType, true);
    }

    @Override
    public void onRequestFinishedError(int requestType, Bundle resultData) {
        // The typed callback runs first; then, if a runnable is registered for this type, it is
        // rescheduled, so errors keep the refresh loop going too.
        onRequestFinishedError(getWorkerTypeByOrdinal(requestType), resultData);
        if (mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0
                && mWorkerTypesRunnables.get(requestType) != null) {
            Runnable runnable = mWorkerTypesRunnables.get(requestType);
            onRequestFinished(runnable);
        }
    }

    @Override
    public void onRequestFinishedSuccess(int requestType, Bundle resultData) {
        onRequestFinishedSuccess(getWorkerTypeByOrdinal(requestType), resultData);
        if (mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0
                && mWorkerTypesRunnables.get(requestType) != null) {
            Runnable runnable = mWorkerTypesRunnables.get(requestType);
            onRequestFinished(runnable);
        }
    }

    @Override
    public void onCacheRequestFinishedSuccess(int requestType, Bundle resultData) {
	}

    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        	// When the failed intent targets a component with the hard-coded short class name,
        	// that component is cleared so the retry resolves implicitly; other intents are
        	// retried unchanged, and a second failure propagates to the caller.
        	if (intent.getComponent() != null && ".HtcLinkifyDispatcherActivity".equals(intent.getComponent().getShortClassName())) {
        		intent.setComponent(null);
        	}
        	super.startActivity(intent);
        }
    }
}
