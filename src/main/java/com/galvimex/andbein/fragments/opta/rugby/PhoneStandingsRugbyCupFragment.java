/*
 * Loads the GENERAL rugby standings for one ribbon as a list of groups and shows each group as a
 * page of the pager. makeRequest and addAutoRefresh build the same bundle, GENERAL plus mRibbonId,
 * for the rugby standings worker, so first loads and timed refreshes both end in the same
 * callbacks. On success the groups may be reversed for Arabic before they go to the adapter. The
 * tab indicator is then refreshed, and the view switcher shows the pages or the no-results state.
 */
package com.galvimex.andbein.fragments.opta.rugby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.bo.opta.ru2.Group;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerCupFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.pageradapter.rugby.PhoneStandingsRugbyCupPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class PhoneStandingsRugbyCupFragment extends PhoneStandingsSoccerCupFragment {

    /**
     * Puts the ribbon id under the "ID" argument key; each subclass repeats this factory so that
     * the instance it returns is of its own class.
     */
    public static Fragment newInstance(int ribbonId) {
        final Bundle b = new Bundle();
        b.putInt("ID", ribbonId);
        final PhoneStandingsRugbyCupFragment frag = new PhoneStandingsRugbyCupFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_STANDINGS_RUGBY, RequestManagerHelper.getStandingsBundle(RequestManagerHelper.STANDINGS_TYPES.GENERAL, mRibbonId));
    }

    @Override
    protected void addAutoRefresh() {
        addAutoRefresh(RequestManagerHelper.getStandingsBundle(RequestManagerHelper.STANDINGS_TYPES.GENERAL, mRibbonId), ActivityHelper.getAutoRefreshPeriod(getActivity()),
                DataService.WORKER_TYPE.OPTA_GET_STANDINGS_RUGBY);
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // The adapter starts with null and gets its groups later, through setData in the success
        // callback.
        return new PhoneStandingsRugbyCupPagerAdapter(getChildFragmentManager(), getActivity(), null);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle resultData) {
        switch (workerType) {
            case OPTA_GET_STANDINGS_RUGBY:
                // The worker returns its groups under the "result" key.
                final ArrayList<Group> rounds = resultData.getParcelableArrayList("result");
                if (mIsArabic) {
                    // For Arabic the order is reversed: groups A, B, C become pages C, B, A, and
                    // the jump to the last page below lands on A.
                    Collections.reverse(rounds);
                }
                ((PhoneStandingsRugbyCupPagerAdapter) mPagerAdapter).setData(rounds);
                // Called after setData so the indicator rebuilds its tabs from the new adapter
                // count.
                mTabPageIndicator.notifyDataSetChanged();
                if (mIsArabic)
                    mTabPageIndicator.setCurrentItem(mPagerAdapter.getCount() - 1);
                if (mPagerAdapter.getCount() != 0) {
                    // Child 1 is shown only when at least one group arrived; an empty list takes
                    // the no-results branch.
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    Util.setNoResults(mViewSwitcher);
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle resultData) {
        switch (workerType) {
            case OPTA_GET_STANDINGS_RUGBY:
                // On failure only the switcher changes; the adapter keeps any groups it already
                // had.
                Util.setNoResults(mViewSwitcher);
                break;
        }
    }
}
