/*
 * Tablet home-category tennis results, built on the soccer results fragment with the tennis worker
 * type and layout swapped in. makeRequest and addAutoRefresh send the same ribbon-id bundle for
 * OPTA_GET_RESULTS_TENNIS. Every success, first load or refresh, comes back through
 * onRequestFinishedSuccess. That method picks the round at the returned position and either adds
 * the child round fragment to containerSub the first time or pushes the round into it later.
 * Subclasses change the child through getChildFragment and setData, which must agree on the
 * child's type.
 */
package com.galvimex.andbein.fragments.opta.tennis.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.bo.TennisSpinnerItem;
import com.galvimex.andbein.bo.opta.tennis.TennisRound;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.foot.results.HomeTabletResultsSoccerFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class HomeTabletResultsTennisFragment extends HomeTabletResultsSoccerFragment {

    public static Fragment newInstance(final int ribbonId) {
        Bundle bundle = new Bundle();
        // Put your arguments
        bundle.putInt("ID", ribbonId);
        HomeTabletResultsTennisFragment frag = new HomeTabletResultsTennisFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void makeRequest() {
        // Uses the plain ribbon-id bundle, not the tennis-results bundle used by
        // PhoneResultsTennisFragment.
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_TENNIS, RequestManagerHelper.getRibbonIdBundle(mRibbonId));
    }

    @Override
    protected void addAutoRefresh() {
        // Uses the same bundle and worker type as makeRequest, so refreshed data follows the same
        // success and error paths.
        addAutoRefresh(RequestManagerHelper.getRibbonIdBundle(mRibbonId),
                ActivityHelper.getAutoRefreshPeriod(getActivity()),
                DataService.WORKER_TYPE.OPTA_GET_RESULTS_TENNIS);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_home_category_tablet_day_tennis, container, false);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, final Bundle resultData) {
        switch (workerType) {
            case OPTA_GET_RESULTS_TENNIS:
                ArrayList<TennisRound> list = resultData.getParcelableArrayList("result");
                if (list == null || list.size() == 0) {
                    // An empty or missing list switches to view-switcher child 2; content is child
                    // 1.
                    mViewSwitcher.setDisplayedChild(2);
                    return;
                }
                int position = resultData.getInt("position");
                // "position" indexes the list. With rounds [R0, R1, R2] and position 1, R1 is
                // shown.
                TennisRound day = list.get(position);
                // mFragment is null only before the first non-empty result. After that the
                // existing child is updated, so refreshes don't replace the child fragment.
                if (mFragment == null) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    mFragment = getChildFragment(day);
                    transaction.replace(R.id.containerSub, mFragment);
                    transaction.commit();
                } else {
                    setData(day);
                }
                mViewSwitcher.setDisplayedChild(1);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, final Bundle resultData) {
        switch (workerType) {
            case OPTA_GET_RESULTS_TENNIS:
                // A failed tennis request leaves the view switcher to Util.setNoResults; other
                // worker types are ignored.
                Util.setNoResults(mViewSwitcher);
                break;

            default:
                break;
        }
    }

    @Override
    protected Fragment getChildFragment(final Object object) {
        // The child is always built for the MEN category; the object argument is cast to
        // TennisRound.
        return PhoneResultsTennisRoundFragment.newInstance((TennisRound) object, TennisSpinnerItem.CATEGORY.MEN);
    }

    /**
     * The cast must match the type getChildFragment returns; the phone subclass overrides both
     * together.
     */
    protected void setData(final TennisRound day) {
        ((PhoneResultsTennisRoundFragment) mFragment).setData(day);
    }
}
