/*
 * Adapts the integer-based request listener to an enum type T for a Fragment: requests go out by
 * ordinal, and finished callbacks are mapped back to T through getWorkerTypeByOrdinal. A per-type
 * auto-refresh loop runs on a Handler: after a type's request finishes, its registered runnable is
 * posted with its stored delay, invalidates and reloads the request, and is scheduled again by the
 * next finish. onPause cancels the registered runnables and stops rescheduling; onResume reposts
 * them. addAutoRefresh needs onCreate to have created the maps first.
 */
package com.foxykeep.datadroid.activity.builtingeneric;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.foxykeep.datadroid.activity.DataRequestInterface;
import com.foxykeep.datadroid.activity.DataRequestListener;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A generic special version of {@link Fragment} using built-in generic methods
 * instead of normal request types integer constants.
 * <p>
 * In your activities, you must extend this class and implement the
 * {@link DataRequestInterface} interface. You can then load requests using the
 * {@link #loadRequest(Enum, Bundle)} method.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class GenericDataFragment<T extends Enum<T>> extends Fragment
        implements DataRequestInterface, DataInterface<T> {

    private DataRequestListener mRequestListener;

    /**
     * Delay in milliseconds per registered runnable; its keys are what onPause cancels and
     * onResume reposts.
     */
    private HashMap<Runnable, Long> mRunnables;
    /**
     * Runnable per request type keyed by ordinal, so integer callbacks can find what to
     * reschedule.
     */
    private SparseArray<Runnable> mWorkerTypesRunnables;
    /**
     * Protected so subclasses can post on it; runnables they post outside addAutoRefresh are not
     * cancelled by onPause.
     */
    protected Handler mHandler;
    protected boolean mIsPaused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRequestListener = new DataRequestListener(getActivity(), savedInstanceState, this);

        mHandler = new Handler();
        mRunnables = new HashMap<Runnable, Long>();
        mWorkerTypesRunnables = new SparseArray<Runnable>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mRequestListener.onSaveInstanceState(outState);
    }

    /**
     * Taken from the host activity, so it needs the fragment attached; getActivity() is null
     * before attach and after detach.
     */
    protected LayoutInflater getLayoutInflater() {
    	return (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    protected void addAutoRefresh(Runnable runnable, long delay, T requestType) {
        mRunnables.put(runnable, delay);
        mWorkerTypesRunnables.put(requestType.ordinal(), runnable);
    }

    protected void addAutoRefresh(long delay, T requestType) {
        // The Bundle cast selects this overload, since a bare null matches both three-argument
        // versions.
        addAutoRefresh((Bundle) null, delay, requestType);
    }

    protected void addAutoRefresh(final Bundle extras, long delay, T requestType) {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                invalidateRequest(requestType);
                loadRequest(requestType, extras);
            }
        };
        addAutoRefresh(runnable, delay, requestType);
    }

    /**
     * Must return the constant whose ordinal is value; for {LIST, DETAIL}, 1 gives DETAIL.
     */
    protected abstract T getWorkerTypeByOrdinal(int value);

    private void onRequestFinished(Runnable runnable) {
        if (!mIsPaused && mRunnables != null && mRunnables.size() != 0
                && mRunnables.containsKey(runnable)) {
            long delay = mRunnables.get(runnable);
            // Removing any pending copy first keeps one queued run; with a delay of 30000, each
            // finish restarts a 30-second wait.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, delay);
        }
    }

    /**
     * Searches the fragment's own view; getView() is null before onCreateView supplies one and
     * after it is destroyed, so this throws then.
     */
    public View findViewById(int id) {
        return getView().findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume posts nothing because mIsPaused starts false; after a pause, each
        // runnable gets its full delay again.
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
    public void onPause() {
        super.onPause();
        // super.onPause runs first here, then every registered runnable is cancelled before
        // marking paused.
        if (mRunnables != null && mRunnables.size() != 0) {
            Iterator<Runnable> iterator = mRunnables.keySet().iterator();

            while (iterator.hasNext()) {
                Runnable runnable = iterator.next();
                mHandler.removeCallbacks(runnable);
            }
        }
        mIsPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRequestListener.onPause();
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
        // The ordinal is the integer request type, so reordering the enum changes which integer
        // each request uses.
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
        // The typed callback runs first; then a registered runnable for this type is rescheduled,
        // so errors keep the loop going.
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
}
