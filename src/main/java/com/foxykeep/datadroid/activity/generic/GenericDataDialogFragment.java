/*
 * Runs data requests for a dialog fragment through a DataRequestListener, keyed by enum worker
 * types, and can repeat a request on a timer after it finishes. Enum-typed calls are turned into
 * ordinals and reach the int-based loadRequest and invalidateRequest, which call the listener. The
 * listener's int callbacks are mapped back to enum values through getWorkerTypeByOrdinal before
 * the subclass hooks run. Each finish, success or error, reposts that worker's registered refresh
 * runnable on mHandler. All state is built in onCreate, so requests and refresh registrations must
 * come after it.
 */
package com.foxykeep.datadroid.activity.generic;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.util.SparseArray;

import com.foxykeep.datadroid.activity.DataRequestInterface;
import com.foxykeep.datadroid.activity.DataRequestListener;

import java.util.HashMap;

public abstract class GenericDataDialogFragment<T extends Enum<T>> extends DialogFragment implements
        DataRequestInterface, DataInterface<T> {

    /**
     * Performs the data requests.
     */
    private DataRequestListener mRequestListener;

    protected Handler mHandler;

    /**
     * Maps each refresh runnable to its delay in milliseconds; the runnable object itself is the
     * key used to find the delay when a request finishes.
     */
    private HashMap<Runnable, Long> mRunnables;

    /**
     * Maps worker ordinal to runnable; registering again for the same worker type replaces the
     * entry here, while the older runnable stays in mRunnables.
     */
    private SparseArray<Runnable> mWorkerTypesRunnables;

    /**
     * This class only reads this flag; while it is true, finished requests do not schedule another
     * refresh, so the refresh chain stops.
     */
    protected boolean mIsPaused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved state is handed to the listener so it can restore its requests; every
        // loadRequest depends on this listener existing.
        mRequestListener = new DataRequestListener(getActivity(), savedInstanceState, this);

        mHandler = new Handler();
        mRunnables = new HashMap<>();
        mWorkerTypesRunnables = new SparseArray<>();
    }

    /**
     * Add a custom runnable to handle the auto refresh of the request.
     *
     * @param runnable the runnable to execute after each time interval.
     * @param timeInMillis the time in millis between each call to the runnable.
     * @param workerType the type of the worker to handle.
     */
    protected void addAutoRefresh(Runnable runnable, long timeInMillis, T workerType) {
        mRunnables.put(runnable, timeInMillis);
        mWorkerTypesRunnables.put(workerType.ordinal(), runnable);
    }

    /**
     * Add a runnable that will execute loadRequest(workerType) after {@code timeInMillis}
     * milliseconds each time the worker finishes.
     *
     * @param timeInMillis the time in millis to execute loadRequest.
     * @param workerType the type of the worker.
     */
    protected void addAutoRefresh(long timeInMillis, T workerType) {
        addAutoRefresh((Bundle) null, timeInMillis, workerType);
    }

    /**
     * Add a runnable that will execute loadRequest(workerType, payload) after {@code timeInMillis}
     * milliseconds each time the worker finishes.
     *
     * @param payload the payload to use in the request.
     * @param timeInMillis the time in millis to execute loadRequest.
     * @param workerType the type of the worker.
     */
    protected void addAutoRefresh(final Bundle payload, long timeInMillis, final T workerType) {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // Each tick invalidates the worker's request and then reloads it with the captured
                // payload, so every tick issues a new request.
                invalidateRequest(workerType);
                loadRequest(workerType, payload);
            }
        };

        addAutoRefresh(runnable, timeInMillis, workerType);
    }

    /**
     * Refresh is chained: a runnable is posted only when a request finishes, so the first load
     * must be started separately.
     */
    private void onRequestFinished(Runnable runnable) {
        if (!mIsPaused && (mRunnables != null) && (mRunnables.size() != 0) &&
                (mRunnables.containsKey(runnable))) {
            long delay = mRunnables.get(runnable);
            // Removing first keeps at most one pending post; with a 5000 ms delay, a finish at
            // time t moves the next run to t+5000 even if an earlier post was waiting.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, delay);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mRequestListener.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A null token clears every pending callback and message on this handler, ending all
        // refresh chains.
        mHandler.removeCallbacksAndMessages(null);
        mRequestListener.onPause();
    }

    /**
     * Perform a request.
     *
     * @param workerType a valid worker type
     * @param args the arguments
     */
    public void loadRequest(int workerType, final Bundle args) {
        loadRequest(workerType, args, false);
    }

    /**
     * Perform a request.
     *
     * @param workerType a valid worker type
     * @param args the arguments
     * @param forceDb true will force the request to load from the Db, false otherwise.
     */
    public void loadRequest(int workerType, final Bundle args, boolean forceDb) {
        // The subclass's soft-memory choice is passed along for each worker type; the default here
        // is false.
        mRequestListener.loadRequest(workerType, args, forceDb, saveInSoftMemoryRequest(workerType));
    }

    /**
     * Invalidate a data request in the {@link DataRequestListener}.
     *
     * @param workerType the worker type
     */
    public void invalidateRequest(int workerType) {
        mRequestListener.removeRequestByType(workerType, true);
    }

    @Override
    public void onRequestFinishedError(int workerType, Bundle payload) {
        // The subclass hook runs before the refresh is rescheduled.
        onRequestFinishedError(getWorkerTypeByOrdinal(workerType), payload);
        if(mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0 && mWorkerTypesRunnables.get(workerType) != null) {
            Runnable runnable = mWorkerTypesRunnables.get(workerType);
            onRequestFinished(runnable);
        }
    }

    /**
     * Must return the enum constant whose ordinal is the given int, matching the conversion done
     * in loadRequest.
     */
    protected abstract T getWorkerTypeByOrdinal(int workerType);

    @Override
    public void onRequestFinishedSuccess(int workerType, Bundle payload) {
        onRequestFinishedSuccess(getWorkerTypeByOrdinal(workerType), payload);
        if(mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0 && mWorkerTypesRunnables.get(workerType) != null) {
            Runnable runnable = mWorkerTypesRunnables.get(workerType);
            onRequestFinished(runnable);
        }
    }

    @Override
    public void onCacheRequestFinishedSuccess(int workerType, Bundle payload) {}

    @Override
    public boolean saveInSoftMemoryRequest(int workerType) {
        return false;
    }

    @Override
    public void loadRequest(T workerType, Bundle args) {
        loadRequest(workerType, args, false);
    }

    @Override
    public void loadRequest(T workerType, Bundle args, boolean forceDb) {
        // The enum ordinal is the int worker type, so the order of the constants must match what
        // the listener and getWorkerTypeByOrdinal expect.
        loadRequest(workerType.ordinal(), args, forceDb);
    }

    @Override
    public void invalidateRequest(T workerType) {
        invalidateRequest(workerType.ordinal());
    }
}
