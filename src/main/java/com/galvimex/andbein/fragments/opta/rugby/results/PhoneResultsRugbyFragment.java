/*
 * Phone results tab for rugby: a pager over match days, filled by the rugby results worker request
 * for the inherited ribbon id, with auto refresh built from the same request bundle.
 */
package com.galvimex.andbein.fragments.opta.rugby.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.foot.results.PhoneResultsSoccerFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.pageradapter.rugby.results.PhoneResultsRugbyPagerAdapter;

/**
 * The results Phone tab fragment.
 */
public class PhoneResultsRugbyFragment extends PhoneResultsSoccerFragment {

    /**
     * Only the ribbon id is stored, under the "ID" key that the other results fragments also use.
     */
    public static Fragment newInstance(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        Fragment frg = new PhoneResultsRugbyFragment();
        frg.setArguments(bundle);

        return frg;
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // The child fragment manager nests the pages inside this fragment, and the ribbon id is
        // forwarded to the adapter.
        return new PhoneResultsRugbyPagerAdapter(getChildFragmentManager(), getActivity(), null, mRibbonId);
    }

    /**
     * Makes a rugby results request type.
     */
    @Override
    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_RUGBY, RequestManagerHelper.getRibbonIdBundle(mRibbonId));
    }

    /**
     * Adds rugby results auto refresh.
     */
    @Override
    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getRibbonIdBundle(mRibbonId), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.OPTA_GET_RESULTS_RUGBY);
    }
}
