/*
 * Shows handball standings as one swipeable page per group, with a tab indicator and a view
 * switcher that shows a loader until data arrives. onViewCreated binds the pager, its adapter and
 * the tabs, starts the loader, then sends the first standings request and registers auto-refresh
 * for the same worker type. Results arrive in onRequestFinishedSuccess, which gives the group list
 * to the pager adapter and then switches to the content or to an empty state. Subclasses change
 * the pages by overriding getPagerAdapter.
 */
package com.galvimex.andbein.fragments.opta.handball;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.bo.opta.handball_table.Group;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.pageradapter.handball.PhoneStandingsHandballPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Collections;

public class PhoneStandingsHandBallFragment extends NetcoDataFragment {

    protected ViewPager mViewPager;
    protected PagerAdapter mPagerAdapter;
    /**
     * Set from the "ID" argument in onCreate and replaced by setRibbonId.
     */
    protected int mRibbonId;
    protected ViewSwitcher mViewSwitcher;
    protected TabPageIndicator mTabPageIndicator;

    public static Fragment newInstance(final int id) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ID", id);

        final PhoneStandingsHandBallFragment frag = new PhoneStandingsHandBallFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // getArguments must be non-null here; newInstance always sets a bundle that holds "ID".
        mRibbonId = arguments.getInt("ID");
    }

    @Override
    protected void setActionBar(final ActionBar actionBar) {
        // no action bar
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_standings;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fgt_standings_handball_cup_phone, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mTabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);

        // The pager gets its adapter before the indicator is bound, since setViewPager reads the
        // pager's adapter to build the tabs.
        mPagerAdapter = getPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        mTabPageIndicator.setViewPager(mViewPager);

        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        ActivityHelper.startLoaderAnimation(mViewSwitcher);

        // First request; onResume repeats it only after a pause, so the first display loads once.
        makeRequest();
        addAutoRefresh();
    }

    protected void addAutoRefresh() {
        addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()),
                DataService.WORKER_TYPE.OPTA_GET_STANDINGS_HANDBALL);
    }

    /**
     * Hook for subclasses; the adapter starts with no data and is filled through setData once a
     * request succeeds.
     */
    protected PagerAdapter getPagerAdapter() {
        return new PhoneStandingsHandballPagerAdapter(getChildFragmentManager(), getActivity(),
                null);
    }

    protected void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_STANDINGS_HANDBALL, null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // mHasBeenPaused comes from the parent class; without this check the first resume would
        // repeat the request just sent from onViewCreated.
        if (mHasBeenPaused) {
            makeRequest();
        }
    }

    /**
     * Stores the new id, requests the standings again and puts the switcher back into its loading
     * state until the success or error callback changes it.
     */
    public void setRibbonId(final int ribbonId) {
        mRibbonId = ribbonId;

        makeRequest();
        Util.setLoadingViewSwitcher(mViewSwitcher);
    }

    @Override
    public void onRequestFinishedSuccess(final DataService.WORKER_TYPE workerType, final Bundle payload) {

        switch (workerType) {
            case OPTA_GET_STANDINGS_HANDBALL:
                // The list goes to the pager adapter through a cast, which needs getPagerAdapter
                // to have built a PhoneStandingsHandballPagerAdapter or a subclass.
                final ArrayList<Group> groups = payload.getParcelableArrayList("result");

                // For right-to-left display the groups are reversed, so groups A, B, C become tabs
                // C, B, A.
                if (mIsArabic) {
                    Collections.reverse(groups);
                }

                ((PhoneStandingsHandballPagerAdapter) mPagerAdapter).setData(groups);
                // The indicator has to be told after the adapter gets new data, or it keeps
                // showing the old tabs.
                mTabPageIndicator.notifyDataSetChanged();

                if (mIsArabic) {
                    // With three reversed groups the count is 3, so item 2 is selected, which is
                    // group A, the first group in feed order.
                    mTabPageIndicator.setCurrentItem(mPagerAdapter.getCount() - 1);
                }

                // Switcher child 1, the content, is shown only when at least one group came back;
                // otherwise Util.setNoResults handles the empty state.
                if (mPagerAdapter.getCount() != 0) {
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    Util.setNoResults(mViewSwitcher);
                }

                break;

        }
    }

    @Override
    public void onRequestFinishedError(final DataService.WORKER_TYPE workerType, final Bundle payload) {

        switch (workerType) {

            case OPTA_GET_STANDINGS_HANDBALL:
                // A failed request leaves no pages, so the switcher goes straight to the
                // no-results state.
                Util.setNoResults(mViewSwitcher);
                break;

        }

    }

}
