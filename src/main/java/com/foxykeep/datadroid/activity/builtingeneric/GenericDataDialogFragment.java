/*
 * Adapts the integer-based request listener to an enum type T for a DialogFragment: loads and
 * invalidations go out by the enum's ordinal, and each finished callback is turned back into T by
 * getWorkerTypeByOrdinal before the typed callback runs. Unlike the activity and fragment
 * variants, it keeps no auto-refresh runnables.
 */
package com.foxykeep.datadroid.activity.builtingeneric;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;

import com.foxykeep.datadroid.activity.DataRequestInterface;
import com.foxykeep.datadroid.activity.DataRequestListener;

/**
 * A generic special version of {@link DialogFragment} using built-in generic
 * methods instead of normal request types integer constants.
 * <p>
 * In your activities, you must extend this class and implement the
 * {@link DataRequestInterface} interface. You can then load requests using the
 * {@link #loadRequest(Enum, Bundle)} method.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class GenericDataDialogFragment<T extends Enum<T>> extends DialogFragment
        implements DataRequestInterface, DataInterface<T> {

    private DataRequestListener mRequestListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built with the host activity as context; getActivity() is already set here because a
        // fragment is attached before onCreate.
        mRequestListener = new DataRequestListener(getActivity(), savedInstanceState, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mRequestListener.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mRequestListener.onPause();
    }

    @Override
    public boolean saveInSoftMemoryRequest(int requestType) {
        // False for every type unless a subclass overrides it; the result is read anew on each
        // load and passed to the listener.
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
        // The ordinal is the integer request type, so the order of the enum's constants fixes the
        // integers the listener sees.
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

    /**
     * Must invert ordinal(): for an enum {LIST, DETAIL}, ordinal 1 must return DETAIL, or
     * callbacks reach the wrong typed handler.
     */
    protected abstract T getWorkerTypeByOrdinal(int ordinal);

    public void invalidateRequest(int requestType) {
        mRequestListener.removeRequestByType(requestType, true);
    }

    @Override
    public void onRequestFinishedError(int requestType, Bundle resultData) {
        onRequestFinishedError(getWorkerTypeByOrdinal(requestType), resultData);
    }

    @Override
    public void onRequestFinishedSuccess(int requestType, Bundle resultData) {
        onRequestFinishedSuccess(getWorkerTypeByOrdinal(requestType), resultData);
    }

    @Override
    public void onCacheRequestFinishedSuccess(int requestType, Bundle resultData) {
	}
}
