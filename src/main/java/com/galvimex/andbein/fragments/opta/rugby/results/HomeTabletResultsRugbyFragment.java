/*
 * Rugby flavour of the tablet home results fragment. It swaps the soccer request for the rugby
 * results worker type, keyed by the inherited ribbon id, and shows each match day in a
 * PhoneResultsRugbyMatchDayFragment. The initial load and the auto refresh use the same worker
 * type and ribbon bundle, so both target the same ribbon.
 */
package com.galvimex.andbein.fragments.opta.rugby.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.foot.results.HomeTabletResultsSoccerFragment;
import com.galvimex.andbein.helpers.ActivityHelper;

public class HomeTabletResultsRugbyFragment extends HomeTabletResultsSoccerFragment {

    /**
     * @param ribbonId - the ribbon id we need results for.
     * @return - new instance of this fragment.
     */
    public static Fragment newInstance(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        Fragment frg = new HomeTabletResultsRugbyFragment();
        frg.setArguments(bundle);
        return frg;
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
        // The period comes from ActivityHelper for the current activity. The bundle and worker
        // type must match makeRequest so that refreshes fetch the same ribbon.
        addAutoRefresh(RequestManagerHelper.getRibbonIdBundle(mRibbonId), ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.OPTA_GET_RESULTS_RUGBY);
    }

    @Override
    protected Fragment getChildFragment(Object object) {
        return PhoneResultsRugbyMatchDayFragment.newInstance((MatchDay) object, mRibbonId);
    }

    /**
     * The cast assumes mFragment is the child type returned by getChildFragment; a subclass that
     * changes one must override the other, as the phone home subclass does.
     */
    @Override
    protected void setData(MatchDay object) {
        ((PhoneResultsRugbyMatchDayFragment) mFragment).setData(object);
    }
}
