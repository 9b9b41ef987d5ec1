package com.foxykeep.datadroid.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A {@link Fragment} with the request management of {@link DataActivity}. Subclasses implement
 * onRequestFinishedSuccess and onRequestFinishedError.
 */
public abstract class DataFragment extends Fragment implements DataRequestInterface {

    private DataRequestListener mRequestListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built from the restored bundle so requests still in flight reach this instance.
        mRequestListener = new DataRequestListener(getActivity(), savedInstanceState, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores this fragment's pending request ids with the process id. The listener built in
        // the next onCreate uses them to take those requests back.
        mRequestListener.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Paused only at destroy, so results arriving while the fragment is paused still come.
        mRequestListener.onPause();
    }

    @Override
    public boolean saveInSoftMemoryRequest(int requestType) {
        return false;
    }

    /**
     * Same as the three-argument form with saveInDb false.
     */
    public void loadRequest(int requestType, Bundle extras) {
        loadRequest(requestType, extras, false);
    }

    /**
     * saveInDb reaches the service's handleIntent as fromCache. Whether results are kept in soft
     * memory comes from saveInSoftMemoryRequest.
     */
    public void loadRequest(int requestType, Bundle extras, boolean saveInDb) {
        mRequestListener.loadRequest(requestType, extras, saveInDb, saveInSoftMemoryRequest(requestType));
    }

    /**
     * Also forgets the result kept in soft memory for this type.
     */
    public void invalidateRequest(int requestType) {
        mRequestListener.removeRequestByType(requestType, true);
    }

    @Override
    public void onCacheRequestFinishedSuccess(int requestType, Bundle resultData) {
    }
}
