/*
 * Phone ticker whose automatic refresh and explicit requests both load the live programs list
 * through the MENA_GET_LIVE_PROGRAMS worker.
 */
package ptv.bein.handball.standalone.fragments;

import android.support.v4.app.Fragment;

import com.galvimex.andbein.data.DataService;

public class PhoneTickerFragment extends com.galvimex.andbein.fragments.fr.PhoneTickerFragment {

    public static Fragment newInstance() {
        PhoneTickerFragment frag = new PhoneTickerFragment();
        return frag;
    }

    @Override
    protected DataService.WORKER_TYPE getAutoRefreshWorkerType() {
        return DataService.WORKER_TYPE.MENA_GET_LIVE_PROGRAMS;
    }

    @Override
    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.MENA_GET_LIVE_PROGRAMS, null);
    }

}
