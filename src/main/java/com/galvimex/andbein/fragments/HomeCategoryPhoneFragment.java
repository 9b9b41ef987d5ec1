/*
 * Phone home screen for one sport category, which embeds a results child fragment chosen by
 * league. newInstance stores a category id and a ribbon id as arguments, and onCreate reads them
 * back and maps the ribbon to a league. onViewCreated then calls setFragment, which picks the
 * child by the league's sport and places it in containerStanding. The league also selects the
 * interstitial and bottom ad tags. The options menu adds a live-score menu only on phones, with
 * match center enabled, for ribbons that belong to a football league.
 */
package com.galvimex.andbein.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.opta.basket.results.HomePhoneResultsBasketFragment;
import com.galvimex.andbein.fragments.opta.foot.results.HomePhoneResultsSoccerFragment;
import com.galvimex.andbein.fragments.opta.handball.results.HomePhoneResultsHandBallFragment;
import com.galvimex.andbein.fragments.opta.motorsports.results.HomePhoneResultsMotorSportsFragment;
import com.galvimex.andbein.fragments.opta.rugby.results.HomePhoneResultsRugbyFragment;
import com.galvimex.andbein.fragments.opta.tennis.results.HomePhoneResultsTennisFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.DfpHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;

public class HomeCategoryPhoneFragment extends NetcoDataFragment {

    /**
     * setFragment accepts null here and then uses mRibbonId with the soccer results child.
     */
    protected AppSettings.LEAGUES mDefaultLeague;
    protected int mRibbonId;
    protected String mCatId;
    /**
     * The ribbon id handed to each child, either the league's own ribbon or the argument ribbon
     * when there is no league.
     */
    protected int mCurrentRibbonId = 0;

    /**
     * Stores the category id as a String under CATEGORY_ID and the ribbon as an int under ID.
     * onCreate reads both back with the same keys and types.
     */
    public static Fragment newInstance(String catId, int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putString(RequestManagerHelper.CATEGORY_ID, catId);
        bundle.putInt(RequestManagerHelper.ID, ribbonId);
        Fragment frag = new HomeCategoryPhoneFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int getRibbonId() {
        return mRibbonId;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.checkSpinner(getActivity(), 0);
    }

    @Override
    protected String getEasyTrackerSectionTag() {
        return getString(R.string.ga_section_home);
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // newInstance or another path that sets arguments.
        mRibbonId = getArguments().getInt(RequestManagerHelper.ID);
        mCatId = getArguments().getString(RequestManagerHelper.CATEGORY_ID);
        AppSettings.LEAGUES leagueFromRibbonid = AppSettings.getLeagueFromRibbonid(mRibbonId);
        mDefaultLeague = leagueFromRibbonid;
        // Without this call onCreateOptionsMenu is never invoked and the live-score menu can't
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child goes into R.id.containerStanding, which exists only once onCreateView has
        // inflated the layout, so this must run after the view is created.
        setFragment(mDefaultLeague);
    }

    /**
     * mCurrentRibbonId is set first because every create method reads it. Rugby, tennis,
     * motorsports, basketball and handball each get their own child, and every other case,
     * including a null league or a FOOTBALL league, gets the soccer child.
     */
    protected void setFragment(AppSettings.LEAGUES item) {
        if (item != null) {
            mCurrentRibbonId = item.getRibbonId();
        } else {
            mCurrentRibbonId = mRibbonId;
        }

        // The child fragment manager ties the results fragment to this fragment's lifecycle, and
        // replace swaps out any child already in the container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (item != null && item.getSport() == AppSettings.SPORTS.RUGBY) {
            transaction.replace(R.id.containerStanding, createResultsRugbyFragment());
        } else if (item != null && item.getSport() == AppSettings.SPORTS.TENNIS){
            transaction.replace(R.id.containerStanding, createResultsTennisFragment());
        } else if (item != null && item.getSport() == AppSettings.SPORTS.MOTORSPORTS){
            transaction.replace(R.id.containerStanding, createResultsMotorSportsFragment());
        } else if (item != null && item.getSport() == AppSettings.SPORTS.BASKETBALL){
            transaction.replace(R.id.containerStanding, createResultsBasketFragment());
        } else if (item != null && item.getSport() == AppSettings.SPORTS.HANDBALL){
            transaction.replace(R.id.containerStanding, createResultsHandBallFragment());
        } else {
            transaction.replace(R.id.containerStanding, createResultsSoccerFragment());
        }
        // commit schedules the transaction, so the child is attached on a later main-thread pass,
        // not inside this call.
        transaction.commit();
    }

    /**
     * These factories are protected so a subclass can supply different children. Each passes
     * mCurrentRibbonId and mCatId, so they are only valid once setFragment has set the ribbon.
     */
    protected Fragment createResultsRugbyFragment() {
        return HomePhoneResultsRugbyFragment.newInstance(mCurrentRibbonId, mCatId);
    }

    protected Fragment createResultsTennisFragment() {
        return HomePhoneResultsTennisFragment.newInstance(mCurrentRibbonId, mCatId);
    }

    protected Fragment createResultsMotorSportsFragment() {
        return HomePhoneResultsMotorSportsFragment.newInstance(mCurrentRibbonId, mCatId);
    }

    protected Fragment createResultsBasketFragment() {
        return HomePhoneResultsBasketFragment.newInstance(mCurrentRibbonId, mCatId);
    }

    protected Fragment createResultsHandBallFragment() {
        return HomePhoneResultsHandBallFragment.newInstance(mCurrentRibbonId, mCatId);
    }

    protected Fragment createResultsSoccerFragment() {
        return HomePhoneResultsSoccerFragment.newInstance(mCurrentRibbonId, mCatId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_home_phone_category, container, false);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
    }

    @Override
    protected String getInterstitialAdId() {
        // -1 means there is no splash tag for the league, and then null is returned instead of
        // calling getString.
        int tagId = DfpHelper.getHomeCategorySplashId(mDefaultLeague);
        return tagId != -1 ? getString(tagId) : null;
    }

    @Override
    protected String getAdId() {
        // Same -1 rule as above, applied to the bottom banner tag.
        int tagId = DfpHelper.getHomeBottomAdId(mDefaultLeague);
        return tagId != -1 ? getString(tagId) : null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean is_match_center_enabled = getResources().getBoolean(R.bool.is_match_center_enable);
        boolean is_tablet = getResources().getBoolean(R.bool.is_tablet);
        boolean is_foot = false;
        // Scans every league for one whose ribbon equals mRibbonId and whose sport is FOOTBALL,
        // and stops at the first match. If the ribbon matches only a rugby league, is_foot stays
        // false.
        for (AppSettings.LEAGUES leagues : AppSettings.LEAGUES.values()) {
            if (leagues.getRibbonId() == mRibbonId && leagues.getSport() == AppSettings.SPORTS.FOOTBALL) {
                is_foot = true;
                break;
            }
        }
        if (mRibbonId == R.id.ribbon_menu_handball_world_cup) {
        }
        // All three must hold: a phone layout, match center enabled, and a football ribbon.
        if (!is_tablet && is_match_center_enabled && is_foot) {
            inflater.inflate(R.menu.live_score_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the live_score_handball item is handled here. Returning false for anything else
        // leaves the selection to other handlers.
        final int itemId = item.getItemId();
        final boolean result;
        if (itemId == R.id.live_score_handball) {
            Intent intent = IntentActionHelper.getLeagueLiveScoreHandBallIntent(getActivity());
            startActivity(intent);
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
