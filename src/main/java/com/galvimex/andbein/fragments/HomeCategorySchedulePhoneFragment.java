/*
 * Shows the phone home screen for one category: a list of upcoming programs under a header that
 * holds ticker, videos and news child fragments. newInstance stores the category id and ribbon id
 * as arguments, and onCreate reads them back and resolves the league used for ad ids and the menu.
 * onViewCreated builds the list and header, adds the child fragments, sends an
 * FR_GET_NEXT_PROGRAMS request and schedules auto refresh. Responses reach
 * onRequestFinishedSuccess or onRequestFinishedError, which replace mResult and feed the adapter.
 * onItemClick then maps a tapped row back into mResult to open that program's live channel.
 */
package com.galvimex.andbein.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.fr.HomeScheduleAdapter;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.fr.NewsFragment;
import com.galvimex.andbein.fragments.fr.PagerVideosFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.DfpHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.tablet.HomeActivity;

import java.util.ArrayList;

public class HomeCategorySchedulePhoneFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {
    /**
     * Tags under which child fragments are registered in the child fragment manager;
     * initializeListHeader looks them up so a child restored after recreation is not added a
     * second time.
     */
    public static final String TICKER = "Ticker";
    public static final String NEWS = "News";
    public static final String VIDEOS = "VIDEOS";
    public static final String LOGIN = "Login";

    protected ListView mListView;
    protected ListAdapter mAdapter;

    /**
     * Latest program list; a successful response replaces it, and onItemClick indexes into it to
     * find the tapped program, so it must match the rows the adapter shows.
     */
    protected ArrayList<Program> mResult;
    protected FragmentManager fragmentManager;

    protected FragmentTransaction ft;
    private int mRibbonId;
    private String mCatId;

    /**
     * Resolved once in onCreate from mRibbonId and passed to DfpHelper to choose the interstitial
     * and banner ad ids.
     */
    private AppSettings.LEAGUES mLeagueFromRibbonid;

    /**
     * The "categoryId" and "ID" keys must match the ones onCreate reads; creating the fragment any
     * other way leaves getArguments() without them.
     */
    public static Fragment newInstance(String catId, int ribbonId) {
        Bundle bundle = new Bundle();

        bundle.putString("categoryId", catId);
        bundle.putInt("ID", ribbonId);
        Fragment frag = new HomeCategorySchedulePhoneFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes arguments were set by newInstance; a fragment built without them would fail
        // here.
        mRibbonId = getArguments().getInt("ID");
        mCatId = getArguments().getString("categoryId");
        mLeagueFromRibbonid = AppSettings.getLeagueFromRibbonid(mRibbonId);

        // Needed so the framework calls onCreateOptionsMenu, where the live-score item may be
        // added.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_home_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mListView = (ListView) findViewById(R.id.list);

        // Starts with an empty list so the adapter has data to show before the first response
        // arrives.
        mResult = new ArrayList<Program>();
        mAdapter = createAdapter(mResult);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View header = inflater.inflate(R.layout.header_home_phone, mListView, false);
        // The header is not selectable and carries no data, and it is added before setAdapter,
        // which older platform versions require.
        mListView.addHeaderView(header, null, false);

        if (mListView != null) {
            mListView.setOnItemClickListener(this);
        }
        mListView.setAdapter(mAdapter);
        // Adds the child fragments after the list and its header are set up.
        initializeListHeader();
        ActivityHelper.startLoaderAnimation(view);
        // Loads once now; addAutoRefresh then repeats the same worker type at the configured
        // period.
        makeRequest();
        addAutoRefresh();
    }

    public void makeRequest() {
        // No extra parameters are sent; the result comes back through onRequestFinishedSuccess or
        // onRequestFinishedError.
        loadRequest(DataService.WORKER_TYPE.FR_GET_NEXT_PROGRAMS, null);
    }

    protected void addAutoRefresh() {
        // Uses the same worker type as makeRequest, so periodic refreshes land in the same success
        // handler.
        addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.FR_GET_NEXT_PROGRAMS);
    }

    /**
     * onRequestFinishedSuccess casts mAdapter to HomeScheduleAdapter, so an override must still
     * return that type.
     */
    public ListAdapter createAdapter(ArrayList list) {
        return new HomeScheduleAdapter(getActivity(), list);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first load already ran in onViewCreated, so a reload happens only when resuming
        // after a pause.
        if (mHasBeenPaused) {
            refresh(false);
        }

        ActivityHelper.checkSpinner(getActivity(), 0);
    }

    /**
     * A manual refresh moves the view switcher to child 0 before requesting; an automatic one
     * leaves the current content on screen.
     */
    public void refresh(boolean manual) {
        if (manual)
            Util.switchViewSwitcher(getView(), 0);

        makeRequest();
    }

    @Override
    protected int getRibbonId() {
        // Returns the ribbon id passed in the arguments, so the screen is tied to the category
        // that opened it.
        return mRibbonId;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    /**
     * Does nothing without an activity; each child is placed only when no fragment with its tag
     * exists, and all placements go through one committed transaction.
     */
    protected void initializeListHeader() {
        if (getActivity() != null) {
            this.fragmentManager = getChildFragmentManager();
            ft = fragmentManager.beginTransaction();

            if (fragmentManager.findFragmentByTag(TICKER) == null) {
                ft.replace(R.id.containerTicker, getTickerFragment(), TICKER);
            }
            if (fragmentManager.findFragmentByTag(VIDEOS) == null) {
                ft.replace(R.id.containerVideos, getVideosFragment(), VIDEOS);
            }
            if (fragmentManager.findFragmentByTag(NEWS) == null) {
                ft.replace(R.id.containerNews, getNewsFragment(), NEWS);
            }
            ft.commit();
        }
    }

    private Fragment getTickerFragment() {
        return NetcoApplication.getTickerFragment(getActivity(), true);
    }

    protected Fragment getVideosFragment() {
        return PagerVideosFragment.newInstance(getString(R.string.latest_videos), mCatId, mRibbonId, R.drawable.picto_title_videos);
    }

    protected Fragment getNewsFragment() {
        return NewsFragment.newInstance(mCatId, mRibbonId);
    }

    @Override
    protected String getEasyTrackerSectionTag() {
        return getString(R.string.ga_section_home);
    }

    @Override
    protected String getInterstitialAdId() {
        // -1 means the league has no interstitial, and null is returned so no ad id is used.
        final int tagId = DfpHelper.getHomeCategorySplashId(mLeagueFromRibbonid);
        return tagId != -1 ? getString(tagId) : null;
    }

    @Override
    protected String getAdId() {
        final int tagId = DfpHelper.getHomeBottomAdId(mLeagueFromRibbonid);
        return tagId != -1 ? getString(tagId) : null;
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        // The six program worker types are handled alike; any other worker type is ignored.
        switch (workerType) {
            case FR_GET_NEXT_PROGRAMS:
            case MENA_GET_NEXT_PROGRAMS:
            case MENA_GET_LIVE_PROGRAMS:
            case FR_GET_LIVE_PROGRAMS:
            case US_GET_NEXT_PROGRAMS:
            case US_GET_LIVE_PROGRAMS:
                // Replaces mResult with the "result" list; for example five programs hide the
                // loader and go to setData, while a null or empty list shows the no-results state.
                mResult = payload.getParcelableArrayList("result");

                if (mResult != null && mResult.size() > 0) {
                    Util.switchViewSwitcher(this);
                    ((HomeScheduleAdapter) mAdapter).setData(mResult);
                } else {
                    Util.setNoResults(this);
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {

        switch (workerType) {
            case FR_GET_NEXT_PROGRAMS:
            case MENA_GET_NEXT_PROGRAMS:
            case MENA_GET_LIVE_PROGRAMS:
            case FR_GET_LIVE_PROGRAMS:
            case US_GET_NEXT_PROGRAMS:
            case US_GET_LIVE_PROGRAMS:
                // Any failure of a program request shows the no-results state rather than an error
                // message.
                Util.setNoResults(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // list positions include the header view
        int index = position - mListView.getHeaderViewsCount();
        if (mResult != null && index >= 0 && index < mResult.size()) {
            Program program = mResult.get(index);

            if (program != null) {
                // Opens the live screen for the tapped program's channel.
                HomeActivity.goToLive(getActivity(), program.channelId);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final boolean is_match_center_enabled = getResources().getBoolean(R.bool.is_match_center_enable);
        final boolean is_tablet = getResources().getBoolean(R.bool.is_tablet);
        boolean is_foot = false;

        // Marks the screen as football when any league with this ribbon id belongs to the football
        // sport.
        for (AppSettings.LEAGUES leagues : AppSettings.LEAGUES.values()) {
            if (leagues.getRibbonId() == mRibbonId && leagues.getSport() == AppSettings.SPORTS.FOOTBALL) {
                is_foot = true;
            }
        }

        // The live-score item is added only on phones, with match center enabled, for a football
        // league.
        if (!is_tablet && is_match_center_enabled && is_foot)
            inflater.inflate(R.menu.live_score_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays false for items not handled here, so other menu handlers can still process them.
        boolean returnValue = false;

        switch (item.getItemId()) {
            case R.id.live_score:
                Intent intent = IntentActionHelper.getLiveScoreSoccerIntent(getActivity());
                // Passes the football ribbon ids from getRibbonIds to the live-score screen.
                intent.putExtras(RequestManagerHelper.getRibbonIdsBundle(getRibbonIds()));
                startActivity(intent);
                returnValue = true;
                break;
        }

        return returnValue;
    }

    protected int[] getRibbonIds() {
        // Eight football league ribbon ids, in the order they are sent to the live-score screen.
        return new int[]{R.id.ribbon_menu_ligue1, R.id.ribbon_menu_champions_league, R.id.ribbon_menu_ligue_europa,
                R.id.ribbon_menu_liga, R.id.ribbon_menu_premiere_league, R.id.ribbon_menu_bundesliga, R.id.ribbon_menu_serie_a,
                R.id.ribbon_menu_liga_sagres};
    }

}
