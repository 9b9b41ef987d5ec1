/*
 * Builds the tablet home page for one category on top of HomeTabletFragment, which places the
 * child fragments this class returns. The videos and news children use this category's id and
 * ribbon id. The third child is the TV schedule when the "schedule" argument is set, and the
 * category results otherwise. Ad ids come from the league resolved from the ribbon id.
 */
package com.galvimex.andbein.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.fragments.fr.NewsFragment;
import com.galvimex.andbein.fragments.fr.TVScheduleFragment;
import com.galvimex.andbein.fragments.fr.VideosFragment;
import com.galvimex.andbein.fragments.opta.HomeCategoryResultsFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.DfpHelper;
import com.galvimex.andbein.master.R;

public class HomeCategoryTabletFragment extends HomeTabletFragment {

    protected AppSettings.LEAGUES mLeagueFromRibbonid;
    protected String mCatId;
    protected int mRibbonId;
    protected boolean withSchedule;

    public static Fragment newInstance(String catId, int ribbonId) {
        // Without the flag, the tablet page shows category results instead of the TV schedule.
        return newInstance(catId, ribbonId, false);
    }

    public static Fragment newInstance(String catId, int ribbonId, boolean withSchedule) {
        Bundle bundle = new Bundle();

        bundle.putString("categoryId", catId);
        bundle.putInt("ID", ribbonId);
        bundle.putBoolean("schedule", withSchedule);
        Fragment frag = new HomeCategoryTabletFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRibbonId = getArguments().getInt("ID");
        mCatId = getArguments().getString("categoryId");
        // A missing "schedule" key reads as false, which selects the results fragment.
        withSchedule = getArguments().getBoolean("schedule");
        mLeagueFromRibbonid = AppSettings.getLeagueFromRibbonid(mRibbonId);
    }

    @Override
    public void onResume() {
        super.onResume();

        ActivityHelper.checkSpinner(getActivity(), 0);
    }

    @Override
    protected int getRibbonId() {
        // Returns the home ribbon id rather than mRibbonId, unlike the phone category screen.
        return R.id.ribbon_menu_home;
    }

    @Override
    public boolean isHomeFragment() {
        return true;
    }

    @Override
    protected String getInterstitialAdId() {
        final int tagId = DfpHelper.getHomeCategorySplashId(mLeagueFromRibbonid);
        // -1 means the league has no interstitial ad, so null is returned.
        return tagId != -1 ? getString(tagId) : null;
    }

    @Override
    protected String getAdId() {
        final int tagId = DfpHelper.getHomeBottomAdId(mLeagueFromRibbonid);
        return tagId != -1 ? getString(tagId) : null;
    }

    @Override
    protected Fragment getVideosFragment() {
        return VideosFragment.newInstance(mCatId, mRibbonId);
    }

    @Override
    protected Fragment getTVScheduleFragment() {
        // Chooses the child for the schedule slot, either the generic TV schedule or results for
        // this ribbon id.
        return withSchedule ? TVScheduleFragment.newInstance() : HomeCategoryResultsFragment.newInstance(mRibbonId);
    }

    @Override
    protected Fragment getNewsFragment() {
        return NewsFragment.newInstance(mCatId, mRibbonId);
    }

}
