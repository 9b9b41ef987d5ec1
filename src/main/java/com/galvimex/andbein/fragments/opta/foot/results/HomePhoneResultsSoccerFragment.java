/*
 * Phone home-page variant of the soccer results screen. It reuses the tablet parent's request,
 * auto-refresh and loader handling, but inflates a phone layout. Its child is a
 * HomePhoneResultsSoccerMatchDayFragment, which also receives the category id taken from the
 * arguments.
 */
package com.galvimex.andbein.fragments.opta.foot.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.master.R;

public class HomePhoneResultsSoccerFragment extends HomeTabletResultsSoccerFragment {
    protected String mCatId;

    public static Fragment newInstance(int id, String categoryId) {
        Bundle args = new Bundle();
        args.putInt("ID", id);
        args.putString("categoryId", categoryId);
        Fragment fragment = new HomePhoneResultsSoccerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, which fills mRibbonId from "ID". It must be set before
        // onViewCreated, where the parent calls getChildFragment and this class passes mCatId on.
        mCatId = getArguments().getString("categoryId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_home_category_phone_day, container, false);
    }

    @Override
    protected Fragment getChildFragment(Object data) {
        return HomePhoneResultsSoccerMatchDayFragment.newInstance((MatchDay) data, mCatId, mRibbonId);
    }

    /**
     * The cast holds because getChildFragment in this class always creates the home phone
     * match-day type.
     */
    @Override
    protected void setData(MatchDay matchDay) {
        ((HomePhoneResultsSoccerMatchDayFragment) mFragment).setData(matchDay);
    }

}
