package com.galvimex.andbein.fragments.opta.foot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.soccer.PhoneStandingsSoccerPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

/**
 * League standings as tabs of a ViewPager (general, home, away, ...). Each page makes its own
 * request, so this fragment loads nothing itself.
 */
public class PhoneStandingsSoccerLeagueFragment extends NetcoDataFragment {

    /**
     * Read from the arguments in onCreate and passed on to the pager adapter.
     */
    protected int mRibbonId;
    protected ViewPager mViewPager;
    protected TabPageIndicator mTabPageIndicator;
    /**
     * Typed as the base class, so overrides of getPhoneStandingsAdapter may return any
     * PagerAdapter.
     */
    protected PagerAdapter mPagerAdapter;

    public static Fragment newInstance(int ribbonId) {
        Bundle args = new Bundle();
        args.putInt("ID", ribbonId);
        Fragment frg = new PhoneStandingsSoccerLeagueFragment();
        frg.setArguments(args);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments are present, so create this fragment only through newInstance.
        mRibbonId = getArguments().getInt("ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_standings_basket_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mTabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);

        mPagerAdapter = getPhoneStandingsAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        // Bound after the pager has its adapter, since the indicator builds its tabs from it.
        mTabPageIndicator.setViewPager(mViewPager);

        // A single page needs no tabs; Arabic starts on the last tab (right-to-left order).
        if (mPagerAdapter.getCount() == 1) {
            mTabPageIndicator.setVisibility(View.GONE);
        } else if (mIsArabic) {
            // The last index is count - 1. For example, 3 tabs start on index 2.
            mTabPageIndicator.setCurrentItem(mPagerAdapter.getCount() - 1);
        }
    }

    /**
     * Factory hook; rugby, tennis and the tablet variants supply their own pager adapter.
     */
    protected PagerAdapter getPhoneStandingsAdapter() {
        // The child fragment manager nests the pages in this fragment, so they are restored and
        // removed with it rather than with the activity.
        return new PhoneStandingsSoccerPagerAdapter(getChildFragmentManager(), getActivity(), mRibbonId);
    }

    /**
     * Both callbacks stay empty because each page handles its own request.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {

    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {

    }
}
