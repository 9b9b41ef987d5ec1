/*
 * Shows the MENA live-programs ticker by reusing the fr ticker fragment and changing only the
 * worker type, so both the first load and each auto-refresh ask for MENA_GET_LIVE_PROGRAMS, the
 * first load with no request data.
 */
package com.galvimex.andbein.fragments.mena;

import android.support.v4.app.Fragment;

import com.galvimex.andbein.data.DataService;

public class TickerFragment extends com.galvimex.andbein.fragments.fr.TickerFragment {

    public static Fragment newInstance() {
        TickerFragment frag = new TickerFragment();
        return frag;
    }

    @Override
    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.MENA_GET_LIVE_PROGRAMS, null);
    }

    @Override
    protected DataService.WORKER_TYPE getAutoRefreshWorkerType() {
        return DataService.WORKER_TYPE.MENA_GET_LIVE_PROGRAMS;
    }
}
