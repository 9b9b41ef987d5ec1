/*
 * Phone version of the home-category tennis results view. It reuses the tablet parent's requests
 * and refresh, and adds a category id read from its arguments. It hosts one
 * HomePhoneResultsTennisRoundFragment in containerSub. getChildFragment and setData are overridden
 * as a pair, so mFragment is always cast to the same type that was created. Unlike the parent, an
 * empty or missing result list still creates or updates the child, with a null round, instead of
 * showing the empty state.
 */
package com.galvimex.andbein.fragments.opta.tennis.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.bo.opta.tennis.TennisRound;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class HomePhoneResultsTennisFragment extends HomeTabletResultsTennisFragment {

    /**
     * Category id from the "categoryId" argument, passed on to each child round fragment.
     */
    protected String mCatId;

    public static Fragment newInstance(final int ribbonId, String catId) {
        Bundle bundle = new Bundle();
        // Put your arguments
        bundle.putInt("ID", ribbonId);
        bundle.putString("categoryId", catId);
        HomePhoneResultsTennisFragment frag = new HomePhoneResultsTennisFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and needs the arguments bundle that newInstance sets; a null
        // or missing "categoryId" is stored as null.
        mCatId = getArguments().getString("categoryId");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_home_category_phone_day, container, false);
    }

    @Override
    protected Fragment getChildFragment(final Object object) {
        // A null object still casts to TennisRound, which lets the empty-result branch build a
        // child with no round.
        return HomePhoneResultsTennisRoundFragment.newInstance((TennisRound) object, mCatId, mRibbonId);
    }

    @Override
    protected void setData(final TennisRound day) {
        ((HomePhoneResultsTennisRoundFragment) mFragment).setData(day);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, final Bundle resultData) {
        switch (workerType) {
            case OPTA_GET_RESULTS_TENNIS:
                ArrayList<TennisRound> list = resultData.getParcelableArrayList("result");
                // Instead of the parent's empty view, the child is created or updated with a null
                // round, and content child 1 is still shown.
                if (list == null || list.size() == 0) {
                    if (mFragment == null) {
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        mFragment = getChildFragment((TennisRound) null);
                        transaction.replace(R.id.containerSub, mFragment);
                        transaction.commit();
                    } else {
                        setData((TennisRound) null);
                    }
                    mViewSwitcher.setDisplayedChild(1);
                    return;
                }
                // "position" is an index into the returned list. For example, three rounds with
                // position 2 select the third round.
                int position = resultData.getInt("position");
                TennisRound day = list.get(position);
                // The first success adds the child; later results, such as auto-refreshes, update
                // it in place rather than replacing it.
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
}
