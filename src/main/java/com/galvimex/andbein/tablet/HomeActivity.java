/*
 * Tablet home screen that turns ribbon menu ids and action-bar spinner choices into the fragment
 * to display. A spinner in the action bar lists sections; its selection is routed through
 * SlidingMenuItemClick, which leads to getFragmentForRibbonId() choosing a fragment from the
 * league, sport and current category id. The category id in mCatId persists across navigations and
 * is cleared only on sliding-menu navigation, so spinner choices stay inside the current league.
 * setBackground() adjusts spinner entries, home icon and screen background per league, and
 * onActivityResult() refreshes the user name after login or live screens return.
 */
package com.galvimex.andbein.tablet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.abstracts.GoToLiveInterface;
import com.galvimex.andbein.abstracts.NetcoDataActivity;
import com.galvimex.andbein.adapters.ActionBarSpinnerAdapter;
import com.galvimex.andbein.bo.SpinnerItem;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.HomeCategoryTabletFragment;
import com.galvimex.andbein.fragments.HomeTabletFragment;
import com.galvimex.andbein.fragments.fr.EPGFragment;
import com.galvimex.andbein.fragments.fr.ReplayFragment;
import com.galvimex.andbein.fragments.mena.NewsGridFragment;
import com.galvimex.andbein.fragments.mena.VODGridFragment;
import com.galvimex.andbein.fragments.opta.TabletResultsFragment;
import com.galvimex.andbein.fragments.opta.TabletStandingsFragment;
import com.galvimex.andbein.fragments.opta.foot.livescore.HomeFootLiveScoreTabletFragment;
import com.galvimex.andbein.helpers.ConnectionHelper;
import com.galvimex.andbein.helpers.PrefsHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class HomeActivity extends NetcoDataActivity implements AdapterView.OnItemSelectedListener, GoToLiveInterface {

    private ActionBarSpinnerAdapter mActionBarSpinnerAdapter;

    /**
     * Category of the league last chosen, passed to the fragment factories; set in the league
     * branch and cleared by resetCatId() only for sliding-menu navigation.
     */
    protected String         mCatId;

    /**
     * Set by checkSpinner() so the selection callback caused by a programmatic setSelection does
     * not navigate a second time.
     */
    protected boolean mSkipNextSelection = false;

    protected Spinner mSpinner;

    public static final String HOME = "HOME";
    public static final String LOGIN = "Login";
    public static final String LIVE = "Live";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarSpinner();
    }

    @Override
    protected Fragment getHomeFragment() {
        return HomeTabletFragment.newInstance();
    }

    /**
     * The inflated layout becomes the action bar's custom view; the listener is attached after the
     * adapter is set.
     */
    protected void setActionBarSpinner() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.action_bar_spinner, null, false);
        mSpinner = (Spinner) layout.findViewById(R.id.spinner);
        mActionBarSpinnerAdapter = new ActionBarSpinnerAdapter(this, getSpinnerItems());
        mSpinner.setAdapter(mActionBarSpinnerAdapter);
        getSupportActionBar().setCustomView(layout);
        mSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Entry order must match the position switch in onItemSelected(): 0 home, 1 news, 2 VOD, 3
     * results, 4 standings, 5 schedule.
     */
    protected ArrayList<SpinnerItem> getSpinnerItems() {
        ArrayList<SpinnerItem> spinnerItems = new ArrayList<SpinnerItem>();
        spinnerItems.add(new SpinnerItem(getString(R.string.menu_home), R.drawable.menu_home));
        spinnerItems.add(new SpinnerItem(getString(R.string.menu_news_bein), R.drawable.action_bar_menu_news));
        spinnerItems.add(new SpinnerItem(getString(R.string.menu_vod_bein), R.drawable.action_bar_menu_vod));
        spinnerItems.add(new SpinnerItem(getString(R.string.menu_results), R.drawable.action_bar_menu_fixture));
        spinnerItems.add(new SpinnerItem(getString(R.string.menu_standings), R.drawable.action_bar_menu_standings));
        spinnerItems.add(new SpinnerItem(getString(R.string.menu_schedule), R.drawable.menu_tv_schedule));
        return spinnerItems;
    }

    /**
     * Keeps the first three positions of getSpinnerItems(), so the same switch mapping still
     * applies.
     */
    public ArrayList<SpinnerItem> getSpinnerItemsWithoutResults() {
        ArrayList<SpinnerItem> spinnerItems = new ArrayList<SpinnerItem>();
        spinnerItems.add(new SpinnerItem(getString(R.string.menu_home), R.drawable.menu_home));
        spinnerItems.add(new SpinnerItem(getString(R.string.menu_news_bein), R.drawable.action_bar_menu_news));
        spinnerItems.add(new SpinnerItem(getString(R.string.menu_vod_bein), R.drawable.action_bar_menu_vod));
        return spinnerItems;
    }

    @Override
    public String getTagForRibbonId(int ribbonMenuId) {
        // Only the live menu id gets a tag ("Live"); every other id yields null.
        String tag = null;
        if (ribbonMenuId == R.id.ribbon_menu_bein_live) {
            tag = LIVE;
        }
        return tag;
    }

    @Override
    public Fragment getFragmentForRibbonId(int ribbonMenuId, boolean fromSlidingMenu) {
        Fragment homeFragment = null;

        // For spinner navigation while a league is current, the league's ribbon id is passed to
        // the fragments so news, VOD, results and similar sections stay scoped to that league.
        int tmpRibbonId = ribbonMenuId;
        if(!fromSlidingMenu && AppSettings.isLeagueId(mRibbonMenuId)) {
            tmpRibbonId = mRibbonMenuId;
        }
        // The league is looked up from the requested id, not from tmpRibbonId, while the fragments
        // receive tmpRibbonId.
        AppSettings.LEAGUES league = AppSettings.getLeagueFromRibbonid(ribbonMenuId);
        if (league != null) {
            mCatId = league.getCategory(this);
            if (league.getSport() == AppSettings.SPORTS.FOOTBALL) {
                if (!league.isAllLeagues()) {
                    // Football: a single league gets its live-score fragment, the all-leagues
                    // entry gets the same fragment with the extra true flag.
                    homeFragment = getFootLeagueLiveScore(tmpRibbonId);
                } else {
                    homeFragment = getFootLiveScore(tmpRibbonId);
                }
            } else if (league.getSport() == AppSettings.SPORTS.HANDBALL) {
                // Every handball league opens the handball world cup id, whatever id was
                // requested.
                homeFragment = getHomeHandBallCategory(R.id.ribbon_menu_handball_world_cup);
            } else if (!league.isAllLeagues()) {
                homeFragment = getHomeCategory(tmpRibbonId);
            } else {
                homeFragment = getHomeScheduleCategory(tmpRibbonId);
            }
        } else if (ribbonMenuId == R.id.ribbon_menu_all_sports || ribbonMenuId == R.id.ribbon_menu_home) {
            // Home after a league: with mCatId still set (spinner navigation), a category or
            // schedule view of that league is shown instead of the generic home fragment.
            AppSettings.LEAGUES homeLeague = AppSettings.getLeagueFromRibbonid(tmpRibbonId);
            // reset mCatId when coming from the sliding menu
            resetCatId(fromSlidingMenu);
            if (!TextUtils.isEmpty(mCatId)) {
                if (!homeLeague.isAllLeagues()) {
                    homeFragment = getHomeCategory(tmpRibbonId);
                } else {
                    homeFragment = getHomeScheduleCategory(tmpRibbonId);
                }
            } else {
                homeFragment = getHomeFragment(tmpRibbonId);
            }
        } else if (ribbonMenuId == R.id.ribbon_menu_epg) {
            resetCatId(fromSlidingMenu);
            // The EPG fragment is built without a ribbon id or category.
            homeFragment = getEPGFragment();
        } else if (ribbonMenuId == R.id.ribbon_menu_bein_live1 || ribbonMenuId == R.id.ribbon_menu_bein_live2
                || ribbonMenuId == R.id.ribbon_menu_bein_live3 || ribbonMenuId == R.id.ribbon_menu_bein_live4
                || ribbonMenuId == R.id.ribbon_menu_bein_live5 || ribbonMenuId == R.id.ribbon_menu_bein_live6
                || ribbonMenuId == R.id.ribbon_menu_bein_live7 || ribbonMenuId == R.id.ribbon_menu_bein_live8) {
            // The eight live channels share one hook, which returns null here, so this branch
            // yields no fragment unless a subclass supplies one.
            homeFragment = getLiveFragment(ribbonMenuId);
        } else if (ribbonMenuId == R.id.ribbon_menu_results) {
            resetCatId(fromSlidingMenu);
            homeFragment = getResultsFragment(tmpRibbonId);
        } else if (ribbonMenuId == R.id.ribbon_menu_standings) {
            resetCatId(fromSlidingMenu);
            homeFragment = getStandingsFragment(tmpRibbonId);
        } else if (ribbonMenuId == R.id.ribbon_menu_schedule) {
            resetCatId(fromSlidingMenu);
            // Schedules open in a browser instead of a fragment, so this branch returns null.
            getSchedulesFragment();
        } else if (ribbonMenuId == R.id.ribbon_menu_news) {
            resetCatId(fromSlidingMenu);
            homeFragment = getNewsFragment(tmpRibbonId);
        } else if (ribbonMenuId == R.id.ribbon_menu_vod) {
            resetCatId(fromSlidingMenu);
            homeFragment = getVODFragment(tmpRibbonId);
        } else if (ribbonMenuId == R.id.ribbon_menu_replay) {
            resetCatId(fromSlidingMenu);
            homeFragment = getReplayFragment(ribbonMenuId);
        }
        // Null for the schedule and live branches and for any id not matched above.
        return homeFragment;
    }

    protected Fragment getLiveFragment(int ribbonMenuId) {
        return null;
    }

    protected Fragment getEPGFragment() {
        return EPGFragment.newInstance();
    }

    protected Fragment getHomeFragment(int ribbonMenuId) {
        return getHomeFragment();
    }

    protected Fragment getFootLeagueLiveScore(int ribbonMenuId) {
        return HomeFootLiveScoreTabletFragment.newInstance(mCatId, ribbonMenuId);
    }

    protected Fragment getFootLiveScore(int ribbonMenuId) {
        return HomeFootLiveScoreTabletFragment.newInstance(mCatId, ribbonMenuId, true);
    }

    protected Fragment getHomeHandBallCategory(int ribbonMenuId) {
        return HomeCategoryTabletFragment.newInstance(mCatId, ribbonMenuId);
    }

    protected Fragment getHomeCategory(int ribbonMenuId) {
        return HomeCategoryTabletFragment.newInstance(mCatId, ribbonMenuId);
    }

    protected Fragment getHomeScheduleCategory(int ribbonMenuId) {
        return HomeCategoryTabletFragment.newInstance(mCatId, ribbonMenuId, true);
    }

    protected Fragment getNewsFragment(int ribbonMenuId) {
        return NewsGridFragment.newInstance(mCatId, ribbonMenuId);
    }

    protected Fragment getStandingsFragment(int ribbonMenuId) {
        return TabletStandingsFragment.newInstance(ribbonMenuId);
    }

    protected void getSchedulesFragment() {
        // Without a connection a short error toast is shown and no browser is started.
        if (!ConnectionHelper.checkInternetConnection(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), getString(R.string.connexion_error), Toast.LENGTH_SHORT).show();
        } else {
            Settings init = NetcoApplication.getInit(getApplicationContext());
            // The schedule URL comes from the application's init settings.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(init.getScheduleUrl()));
            startActivity(browserIntent);
        }
    }

    protected Fragment getResultsFragment(int ribbonMenuId) {
        return TabletResultsFragment.newInstance(ribbonMenuId);
    }

    protected Fragment getVODFragment(int ribbonMenuId) {
        return VODGridFragment.newInstance(mCatId, ribbonMenuId);
    }

    protected Fragment getReplayFragment(int ribbonMenuId) {
        // Replay always uses the category id from the replay_category_id string resource and the
        // requested id, not mCatId or tmpRibbonId.
        return ReplayFragment.newInstance(getString(R.string.replay_category_id), ribbonMenuId);
    }

    public void checkSpinner(int position) {
        if (mSpinner != null) {
            // The flag is set only when the position changes, since a Spinner reports no selection
            // for the same position and the flag would then swallow the next real user choice.
            if (mSpinner.getSelectedItemPosition() != position) {
                mSkipNextSelection = true;
                mSpinner.setSelection(position);
            }
        }
    }

    /**
     * Sliding-menu navigation leaves the current league, so its category is dropped; spinner
     * navigation keeps it.
     */
    protected void resetCatId(boolean fromSlidingMenu) {
        if(fromSlidingMenu) {
            mCatId = null;
        }
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle resultData) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Consumes one programmatic selection from checkSpinner() and clears the flag.
        if (mSkipNextSelection) {
            mSkipNextSelection = false;
        } else {
            switch (position) {
            case 0:
                // Spinner navigation passes false so getFragmentForRibbonId() keeps mCatId and the
                // current league.
                SlidingMenuItemClick(R.id.ribbon_menu_home, false);
                break;
            case 1:
                SlidingMenuItemClick(R.id.ribbon_menu_news, false);
                break;
            case 2:
                SlidingMenuItemClick(R.id.ribbon_menu_vod, false);
                break;
            case 3:
                SlidingMenuItemClick(R.id.ribbon_menu_results, false);
                break;
            case 4:
                SlidingMenuItemClick(R.id.ribbon_menu_standings, false);
                break;
            case 5:
                SlidingMenuItemClick(R.id.ribbon_menu_schedule, false);
                break;
            // Positions 6 and 7 occur only when an overriding getSpinnerItems() supplies more than
            // the six entries built here.
            case 6:
                SlidingMenuItemClick(R.id.ribbon_menu_social_pulse, false);
                break;
            case 7:
                SlidingMenuItemClick(R.id.ribbon_menu_game_connect, false);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public void setBackground(int ribbonId) {
        AppSettings.LEAGUES league = AppSettings.getLeagueFromRibbonid(ribbonId);
        if (league != null && mActionBarSpinnerAdapter != null) {
            // The all-motorsports league gets the three-entry spinner list without results,
            // standings or schedule.
            if (league == AppSettings.LEAGUES.ALL_MOTORSPORTS) {
                mActionBarSpinnerAdapter.setData(getSpinnerItemsWithoutResults());
            } else {
                mActionBarSpinnerAdapter.setData(getSpinnerItems());
            }
            // The home entry shows the league's own drawable.
            mActionBarSpinnerAdapter.setHomeRes(league.getDrawableId());
        } else if (mActionBarSpinnerAdapter != null) {
            mActionBarSpinnerAdapter.setHomeRes(R.drawable.menu_home);
            mActionBarSpinnerAdapter.setData(getSpinnerItems());
        }
        if (league != null) {
            int backgroundId = league.getBackgroundId();
            // A league-specific background wins; otherwise a per-sport default is used, and 0 for
            // sports without one or when no league matches.
            if (backgroundId > 0) {
                setBackgroundResource(backgroundId);
            } else if (league.getSport() == AppSettings.SPORTS.FOOTBALL) {
                setBackgroundResource(R.drawable.bg_football);
            } else if (league.getSport() == AppSettings.SPORTS.TENNIS) {
                setBackgroundResource(R.drawable.bg_tennis);
            } else if (league.getSport() == AppSettings.SPORTS.RUGBY) {
                setBackgroundResource(R.drawable.bg_rugby);
            } else if (league.getSport() == AppSettings.SPORTS.MOTORSPORTS) {
                setBackgroundResource(R.drawable.bg_motorsports);
            } else if (league.getSport() == AppSettings.SPORTS.BASKETBALL) {
                setBackgroundResource(R.drawable.bg_basketball);
            } else {
                setBackgroundResource(0);
            }
        } else {
            setBackgroundResource(0);
        }
    }

    @Override
    public void goToLive(String channel) {}

    /**
     * Forwards to the context when it implements GoToLiveInterface and does nothing otherwise;
     * this activity's own implementation is a no-op.
     */
    public static void goToLive(Context context, String channel) {
        if (context instanceof GoToLiveInterface) {
            GoToLiveInterface homeActivity = (GoToLiveInterface) context;
            homeActivity.goToLive(channel);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request 1: login, request 2: live; result 12: login succeeded
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // mFrag is refreshed with the stored user name after both successful results.
                mFrag.setUserName(PrefsHelper.getUsername(this));
            } else if (resultCode == 12) {
                mFrag.setUserName(PrefsHelper.getUsername(this));
                SlidingMenuItemClick(R.id.ribbon_menu_login);
            }
        } else if (requestCode == 2) {
            // After a successful live request, a user on the live menu entry is sent home; other
            // results of requests 1 and 2 are ignored and not passed to super.
            if (resultCode == RESULT_OK) {
                mFrag.setUserName(PrefsHelper.getUsername(this));
                if(mRibbonMenuId == R.id.ribbon_menu_bein_live) {
                    SlidingMenuItemClick(R.id.ribbon_menu_home);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
