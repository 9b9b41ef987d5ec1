/*
 * Phone results pager built on the standings pager fragment. It keeps the inherited pager, tab
 * indicator and view switcher but loads OPTA_GET_RESULTS_HANDBALL for the first request and for
 * each auto refresh. Each reply's result groups and stats matches go to the pager adapter. In
 * Arabic mode the groups are reversed and the indicator jumps to the last tab, so the first group
 * shows in right-to-left order. An empty reply or an error shows the no-results view.
 */
package com.galvimex.andbein.fragments.opta.handball.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.bo.opta.handball_stats.matches.Match;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.opta.handball.PhoneStandingsHandBallFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.handball.results.PhoneResultsHandBallPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class PhoneResultsHandBallFragment extends PhoneStandingsHandBallFragment {

    public static Fragment newInstance(int iRibbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", iRibbonId);
        Fragment frag = new PhoneResultsHandBallFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void addAutoRefresh() {
        addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()),
                DataService.WORKER_TYPE.OPTA_GET_RESULTS_HANDBALL);
    }

    @Override
    public void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_HANDBALL, null);
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // The two nulls leave the adapter without initial data; setData fills it on each
        // successful reply.
        return new PhoneResultsHandBallPagerAdapter(getChildFragmentManager(), getActivity(), null, null, mRibbonId);
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_results;
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle resultData) {
        switch (workerType) {
        case OPTA_GET_RESULTS_HANDBALL:
            ArrayList<DisplayGroup> resultsList = resultData.getParcelableArrayList("result");
            ArrayList<Match> matchList = resultData.getParcelableArrayList("MATCHES");

            // Reversing before setData keeps pages and tabs in the same order.
            if (mIsArabic) {
                Collections.reverse(resultsList);
            }
            ((PhoneResultsHandBallPagerAdapter) mPagerAdapter).setData(resultsList, matchList);

            // The tabs are redrawn from the adapter's new count.
            mTabPageIndicator.notifyDataSetChanged();

            if (mIsArabic) {
                // Example: groups A, B, C are reversed to C, B, A, and item 2 is A, the first
                // group.
                mTabPageIndicator.setCurrentItem(mPagerAdapter.getCount() - 1);
            }

            // The count is checked after setData, so it reflects this reply.
            if (mPagerAdapter.getCount() != 0) {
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
        case OPTA_GET_RESULTS_HANDBALL:
            // An error shows the no-results view in place of any pages already shown.
            Util.setNoResults(mViewSwitcher);
            break;
        }
    }
}
