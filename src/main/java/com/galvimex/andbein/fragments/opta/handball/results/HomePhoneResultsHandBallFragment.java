/*
 * Shows one league's handball results on the phone home screen: a spinner lists the result groups
 * from the OPTA_GET_RESULTS_HANDBALL request, and the chosen group fills an expandable list whose
 * groups are all expanded and cannot be collapsed. onViewCreated builds the list, optional header
 * and spinner, then fires the first request and sets up auto refresh. Each successful reply
 * replaces mData and mMatches and picks a group, either the user's saved spinner index or the
 * position sent back. It then pushes that group into both adapters. Tapping a row looks its
 * match_id up in mMatches to open the match centre, and the header also hosts ticker, videos and
 * news child fragments.
 */
package com.galvimex.andbein.fragments.opta.handball.results;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.handball.HandBallSpinnerAdapter;
import com.galvimex.andbein.adapters.handball.PhoneHandBallResultsAdapter;
import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.bo.opta.handball_stats.matches.Match;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.fragments.fr.NewsFragment;
import com.galvimex.andbein.fragments.fr.PagerVideosFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class HomePhoneResultsHandBallFragment extends NetcoDataFragment implements AdapterView.OnItemSelectedListener,
        ExpandableListView.OnChildClickListener {

    /**
     * Tags under which the child fragments are looked up, so a rebuilt view reuses the ones the
     * child fragment manager still holds instead of adding copies.
     */
    public static final String VIDEOS = "VIDEOS";
    public static final String NEWS = "News";
    public static final String TICKER = "Ticker";

    /**
     * Built through createAdapter so subclasses can swap the row adapter; setData reloads it only
     * when it is a PhoneHandBallResultsAdapter instance.
     */
    protected BaseExpandableListAdapter mAdapter;
    protected Spinner mSpinner;
    /**
     * Starts empty, then is replaced by each successful reply; the spinner adapter gets the new
     * list through setData.
     */
    protected ArrayList<DisplayGroup> mData;
    protected DisplayGroup mDisplayGroup;
    protected String mCatId;
    protected HandBallSpinnerAdapter mSpinnerAdapter;
    protected ExpandableListView mListView;
    /**
     * Match records from the reply's "MATCHES" list, read by onChildClick to find match details;
     * null until the first success.
     */
    protected ArrayList<Match> mMatches;
    protected AppSettings.LEAGUES mLeague;
    /**
     * Read from the "ID" argument and passed on to adapters and child fragments; getRibbonId
     * returns a fixed menu id instead.
     */
    protected int mRibbonId;
    protected ViewSwitcher mViewSwitcher;
    protected FragmentManager fragmentManager;
    protected FragmentTransaction ft;
    /**
     * Index chosen in the spinner, or -1 until the user picks one; once set, it overrides the
     * position sent back by each refresh while it is within the loaded list.
     */
    protected int mPosition = -1;

    /**
     * The "categoryId" and "ID" keys must match the ones onCreate reads back.
     */
    public static Fragment newInstance(int ribbonId, String catId) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", catId);
        bundle.putInt("ID", ribbonId);
        Fragment frag = new HomePhoneResultsHandBallFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mRibbonId stays 0 and mCatId stays null.
        if (getArguments() != null) {
            mRibbonId = getArguments().getInt("ID");
            mCatId = getArguments().getString("categoryId");
            mLeague = AppSettings.getLeagueFromRibbonid(mRibbonId);
        }
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_results;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_home_results_handball, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader stays visible until a reply arrives, when either request callback switches
        // the view switcher to child 1.
        ActivityHelper.startLoaderAnimation(getView());
        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        mListView = (ExpandableListView) findViewById(R.id.list);
        // Returning true consumes group clicks, so the list never collapses the groups that
        // setData expands.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            } // Keep it closed
        });
        // An empty group gives the adapter something to bind before the first reply arrives.
        mDisplayGroup = new DisplayGroup();
        mData = new ArrayList<DisplayGroup>();
        mAdapter = createAdapter(mDisplayGroup);
        // The header is inflated against the list for its layout params, but not attached by the
        // inflater. It is then added as non-selectable before setAdapter, as ListView requires on
        // older Android versions.
        if (getHeaderLayoutId() != -1) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View header = inflater.inflate(getHeaderLayoutId(), mListView, false);
            if (header != null) {
                mListView.addHeaderView(header, null, false);
            }
        }
        if (mListView != null) {
            mListView.setOnChildClickListener(this);
            mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                } // Keep it closed
            });
        }
        // Adds the child fragments once the header exists; the ticker is only added when its
        // container is found.
        initializeListHeader();
        mListView.setAdapter(mAdapter);
        mSpinner = (Spinner) findViewById(R.id.spinner);
        mSpinnerAdapter = new HandBallSpinnerAdapter(mData);
        if (mSpinner != null) {
            mSpinner.setAdapter(mSpinnerAdapter);
            mSpinner.setOnItemSelectedListener(this);
        }
        // The first request runs at once; auto refresh repeats the same worker type at the period
        // ActivityHelper returns.
        makeRequest();
        addAutoRefresh();
    }

    protected BaseExpandableListAdapter createAdapter(DisplayGroup displayGroup) {
        return new PhoneHandBallResultsAdapter(getActivity(), displayGroup, mRibbonId);
    }

    protected void addAutoRefresh() {
        addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()),
                DataService.WORKER_TYPE.OPTA_GET_RESULTS_HANDBALL);
    }

    public void makeRequest() {
        loadRequest(DataService.WORKER_TYPE.OPTA_GET_RESULTS_HANDBALL, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only reloads after a real pause, since onViewCreated has already requested on the first
        // resume.
        if (mHasBeenPaused) {
            refresh(false);
        }
        ActivityHelper.checkSpinner(getActivity(), 0);
    }

    /**
     * Passing true shows child 0 (the loader) again before reloading; onResume passes false, so
     * the current list stays visible while it reloads.
     */
    public void refresh(boolean isRefresh) {
        if (isRefresh) {
            Util.switchViewSwitcher(getView(), 0);
        }
        makeRequest();
    }

    protected void initializeListHeader() {
        if (getActivity() != null) {
            fragmentManager = getChildFragmentManager();
            ft = fragmentManager.beginTransaction();
            // Each child is added only if its tag is missing. This keeps a view rebuild from
            // stacking a second copy over the retained one.
            if (findViewById(R.id.containerTicker) != null && fragmentManager.findFragmentByTag(TICKER) == null) {
                ft.replace(R.id.containerTicker, getTickerFragment(), TICKER);
            }
            if (fragmentManager.findFragmentByTag(VIDEOS) == null) {
                ft.replace(R.id.containerVideos, getVideosFragment(), VIDEOS);
            }
            if (fragmentManager.findFragmentByTag(NEWS) == null) {
                ft.replace(R.id.containerNews, getNewsFragment(), NEWS);
            }
            // Committed even when no child was added, which is then an empty transaction.
            ft.commit();
        }
    }

    protected int getHeaderLayoutId() {
        return R.layout.fgt_home_results_handball_header;
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE workerType, Bundle resultData) {
        // The content is revealed before the data is checked, so an empty or null reply shows the
        // current list rather than a spinning loader.
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(1);
        }
        switch (workerType) {
        case OPTA_GET_RESULTS_HANDBALL:
            if (resultData != null) {
                mData = resultData.getParcelableArrayList("result");
                mMatches = resultData.getParcelableArrayList("MATCHES");

                // Bundle.getInt gives 0 when the key is absent, so the first group is the
                // fallback.
                int position = resultData.getInt("position");

                // Example: the user picked index 2 and the new list has 4 groups, so 2 is kept; if
                // the new list has only 2 groups, the returned position is used.
                if (mPosition != -1 && mData != null && mPosition < mData.size()) {
                    position = mPosition;
                }

                if (mData != null && mData.size() > 0) {
                    // A saved mPosition beyond the new list length is ignored in favour of the
                    // position sent back by the refresh.
                    mDisplayGroup = mData.get(position);
                    setData(mDisplayGroup);
                    // The spinner adapter is updated before setSelection, so the index exists in
                    // the spinner. A changed selection fires onItemSelected, which records it in
                    // mPosition.
                    mSpinnerAdapter.setData(mData);
                    if (mSpinner != null) {
                        mSpinner.setSelection(position);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE workerType, Bundle resultData) {
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(1);
        }
        switch (workerType) {
        case OPTA_GET_RESULTS_HANDBALL:
            break;
        }
    }

    /**
     * The adapter is cleared before loading the new group so rows from the previous group do not
     * linger.
     */
    public void setData(DisplayGroup displayGroup) {
        if (mAdapter != null && mAdapter instanceof PhoneHandBallResultsAdapter) {
            ((PhoneHandBallResultsAdapter) mAdapter).clear();
            ((PhoneHandBallResultsAdapter) mAdapter).setData(displayGroup);
        }

        // The group count is read after the reload, so every new group opens; the user cannot open
        // them, because group clicks are consumed.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    private Fragment getTickerFragment() {
        return NetcoApplication.getTickerFragment(getActivity(), true);
    }

    protected Fragment getVideosFragment() {
        return PagerVideosFragment.newInstance(getString(R.string.latest_videos), mCatId, mRibbonId,
                R.drawable.picto_title_videos);
    }

    protected Fragment getNewsFragment() {
        return NewsFragment.newInstance(mCatId, mRibbonId);
    }

    /**
     * An index at or past mData's size is ignored, so a position from an older, longer list
     * changes nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (mData != null && mData.size() > 0 && position < mData.size()) {
            mPosition = position;
            mDisplayGroup = mData.get(position);
            setData(mDisplayGroup);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Results rows and stats records are different Match types, linked by match_id == MatchID. The
     * scan stops at the first match, and the match centre opens only when that record has details.
     * It returns false in every case.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        com.galvimex.andbein.bo.opta.handball_results.Match match =
                (com.galvimex.andbein.bo.opta.handball_results.Match) mAdapter.getChild(groupPosition, childPosition);

        if (match == null || mMatches == null || mMatches.size() <= 0) {
            return false;
        }

        for (Match x : mMatches) {
            if (match.match_id == x.MatchID) {
                if (x.HasDetails) {
                    Intent intent = IntentActionHelper.getMatchCenterHandBallIntent(getActivity());
                    // The bundle carries the stats record's ID together with the tapped results
                    // row.
                    intent.putExtras(RequestManagerHelper.getMatchCenterHandBallBundle(x.ID, match));
                    startActivity(intent);
                }
                break;
            }
        }

        return false;
    }
}
