/*
 * Shows the main phone home screen: a list of upcoming programs under a header that holds ticker,
 * recommended, videos and news child fragments. The child fragments get their category ids from
 * string resources, and the screen is always tied to the home ribbon id. onViewCreated sets up the
 * list, places the children, sends an FR_GET_NEXT_PROGRAMS request and schedules auto refresh. The
 * request handlers switch the view and update mResult and the adapter. The ad ids are fixed, and
 * the live-score menu depends only on the match-center setting.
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
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.fr.HomeScheduleAdapter;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.fr.NewsFragment;
import com.galvimex.andbein.fragments.fr.PagerNewsFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.tablet.HomeActivity;

import java.util.ArrayList;

public class HomePhoneFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {
    /**
     * Tags under which child fragments are registered; initializeListHeader checks them so
     * restored children are kept instead of being added again.
     */
    public static final String RECOMMENDED = "RECOMMENDED";
    public static final String TICKER = "Ticker";
    public static final String NEWS = "News";
    public static final String VIDEOS = "VIDEOS";

    protected ListView mListView;
    protected ListAdapter mAdapter;

    /**
     * Replaced by each successful program response and indexed by onItemClick to find the tapped
     * program.
     */
    protected ArrayList<Program> mResult;
    protected FragmentManager fragmentManager;

    protected FragmentTransaction ft;

    /**
     * Takes no arguments, because every category id comes from resources.
     */
    public static Fragment newInstance() {
        Fragment frag = new HomePhoneFragment();
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        mResult = new ArrayList<Program>();
        mAdapter = createAdapter(mResult);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View header = inflater.inflate(R.layout.header_home_phone, mListView, false);
        // The header is not selectable and carries no data; it is added before setAdapter, as
        // older platform versions require.
        mListView.addHeaderView(header, null, false);

        if (mListView != null) {
            mListView.setOnItemClickListener(this);
        }
        mListView.setAdapter(mAdapter);
        // Adds the child fragments once the header is attached to the list.
        initializeListHeader();
        ActivityHelper.startLoaderAnimation(view);
        makeRequest();
        // Repeats the initial request periodically with the same worker type.
        addAutoRefresh();
    }

    public void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.FR_GET_NEXT_PROGRAMS, null);
    }

    protected void addAutoRefresh() {
        addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.FR_GET_NEXT_PROGRAMS);
    }

    /**
     * onRequestFinishedSuccess casts mAdapter to HomeScheduleAdapter, so an override must return
     * that type.
     */
    public ListAdapter createAdapter(ArrayList list) {
        return new HomeScheduleAdapter(getActivity(), list);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when coming back from a pause, because onViewCreated already did the first
        // load.
        if (mHasBeenPaused) {
            refresh(false);
        }

        ActivityHelper.checkSpinner(getActivity(), 0);
    }

    /**
     * Manual refresh shows child 0 of the view switcher first; automatic refresh keeps the current
     * rows visible.
     */
    public void refresh(boolean manual) {
        if (manual)
            Util.switchViewSwitcher(getView(), 0);

        makeRequest();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean is_match_center_enabled = getResources().getBoolean(R.bool.is_match_center_enable);

        // Unlike the category screen, the only condition for the live-score item is the
        // match-center setting.
        if (is_match_center_enabled)
            inflater.inflate(R.menu.live_score_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for items not handled here, so other handlers get a chance to process
        // them.
        boolean returnValue = false;

        switch (item.getItemId()) {
            case R.id.live_score:
                Intent intent = IntentActionHelper.getLiveScoreSoccerIntent(getActivity());
                intent.putExtras(RequestManagerHelper.getRibbonIdsBundle(getRibbonIds()));
                startActivity(intent);
                returnValue = true;
                break;
        }

        return returnValue;
    }

    protected int[] getRibbonIds() {
        // Eight football league ribbon ids sent to the live-score screen.
        return new int[]{R.id.ribbon_menu_ligue1, R.id.ribbon_menu_champions_league, R.id.ribbon_menu_ligue_europa,
                R.id.ribbon_menu_liga, R.id.ribbon_menu_premiere_league, R.id.ribbon_menu_bundesliga, R.id.ribbon_menu_serie_a,
                R.id.ribbon_menu_liga_sagres};
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    /**
     * Does nothing without an activity; all child placements go through one committed transaction.
     */
    protected void initializeListHeader() {
        if (getActivity() != null) {
            this.fragmentManager = getChildFragmentManager();
            ft = fragmentManager.beginTransaction();

            // The ticker is placed only when its container exists in the inflated layout and no
            // ticker fragment is registered yet.
            if (findViewById(R.id.containerTicker) != null && fragmentManager.findFragmentByTag(TICKER) == null) {
                ft.replace(R.id.containerTicker, getTickerFragment(), TICKER);
            }
            if (fragmentManager.findFragmentByTag(RECOMMENDED) == null) {
                ft.replace(R.id.containerRecommended, getRecommendedFragment(), RECOMMENDED);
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

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_home;
    }

    private Fragment getTickerFragment() {
        return NetcoApplication.getTickerFragment(getActivity(), true);
    }

    protected Fragment getRecommendedFragment() {
        // Joins the video and news category ids with a comma, e.g. "a" and "b" become "a,b", so
        // the recommended pager draws from both.
        return PagerNewsFragment.newInstance(getString(R.string.recommended_header), getString(R.string.mobile_videos_category_id) + "," + getString(R.string.mobile_news_category_id),
                getRibbonId(), R.drawable.ic_recommended);
    }

    protected Fragment getVideosFragment() {
        // Uses the home videos category and also passes the mobile video and news category ids.
        return PagerNewsFragment.newInstance(getString(R.string.menu_vod_bein), getString(R.string.home_videos_category_id),
                getRibbonId(), R.drawable.picto_title_videos, getString(R.string.mobile_videos_category_id), getString(R.string.mobile_news_category_id));
    }

    protected Fragment getNewsFragment() {
        return NewsFragment.newInstance(getString(R.string.home_news_category_id), getRibbonId(), getString(R.string.mobile_videos_category_id),
                getString(R.string.mobile_news_category_id));
    }

    @Override
    protected String getEasyTrackerSectionTag() {
        return getString(R.string.ga_section_home);
    }

    @Override
    protected String getInterstitialAdId() {
        // The home screen uses fixed ad ids instead of ids looked up by league.
        return getString(R.string.dfp_home_splash);
    }

    @Override
    protected String getAdId() {
        return getString(R.string.dfp_home_banner);
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle payload) {
        // Switches the view before checking the worker type, so any finished request affects the
        // view switcher.
        Util.switchViewSwitcher(this);
        switch (workerType) {
            case FR_GET_NEXT_PROGRAMS:
            case MENA_GET_NEXT_PROGRAMS:
            case MENA_GET_LIVE_PROGRAMS:
            case FR_GET_LIVE_PROGRAMS:
            case US_GET_NEXT_PROGRAMS:
            case US_GET_LIVE_PROGRAMS:
                // A null or empty list skips setData, so the adapter keeps its earlier rows while
                // mResult holds the new value that onItemClick checks against.
                mResult = payload.getParcelableArrayList("result");
                if (mResult != null && mResult.size() > 0) {
                    ((HomeScheduleAdapter) mAdapter).setData(mResult);
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle payload) {
        // On failure only the view switcher changes; the adapter keeps whatever rows it already
        // had.
        Util.switchViewSwitcher(this);
        switch (workerType) {
            case FR_GET_NEXT_PROGRAMS:
            case MENA_GET_NEXT_PROGRAMS:
            case MENA_GET_LIVE_PROGRAMS:
            case FR_GET_LIVE_PROGRAMS:
            case US_GET_NEXT_PROGRAMS:
            case US_GET_LIVE_PROGRAMS:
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
}
