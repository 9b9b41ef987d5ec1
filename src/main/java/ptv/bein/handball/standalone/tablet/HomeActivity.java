/*
 * Tablet home screen for the handball app, built on the library's tablet home activity, which
 * picks the section and calls these factories for the fragment to show. Each factory returns a
 * tablet fragment keyed by the shared category id mCatId and the menu id it is given. The home,
 * news and video factories first fill an empty mCatId from the world cup league. The phone
 * HomeActivity extends this class, so changes here reach both layouts unless that class overrides
 * them. Back presses go to a LiveFragment in the base container before the default handling runs.
 */
package ptv.bein.handball.standalone.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.HandballStream;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.HomeCategoryTabletFragment;
import com.galvimex.andbein.fragments.mena.EPGFragment;
import com.galvimex.andbein.fragments.mena.NewsGridFragment;
import com.galvimex.andbein.fragments.mena.VODGridFragment;
import com.galvimex.andbein.fragments.opta.handball.TabletStandingsHandBallFragment;
import com.galvimex.andbein.fragments.opta.handball.results.TabletResultsHandBallFragment;
import com.galvimex.andbein.helpers.PrefsHelper;

import java.util.List;

import ptv.bein.handball.standalone.R;
import ptv.bein.handball.standalone.fragments.HomeFootLiveScoreTabletFragment;
import ptv.bein.handball.standalone.fragments.LiveFragment;

public class HomeActivity extends com.galvimex.andbein.tablet.HomeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAccountDetails();
    }

    protected void getAccountDetails() {
        String authToken = PrefsHelper.getAuthToken(this);
        if (!TextUtils.isEmpty(authToken)) {
        }
    }

    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle bundle) {
        super.onRequestFinishedSuccess(type, bundle);
    }

    @Override
    protected void setActionBarSpinner(){

    }

    @Override
    protected Fragment getHomeFragment() {
        // mCatId must be set before delegating, because getHomeHandBallCategory passes it straight
        // to the fragment with no fallback.
        if (TextUtils.isEmpty(mCatId)) {
            AppSettings.LEAGUES leagueFromRibbonid = AppSettings.getLeagueFromRibbonid(R.id.ribbon_menu_handball_world_cup);
            mCatId = leagueFromRibbonid.getCategory(this);
        }
        return getHomeHandBallCategory(R.id.ribbon_menu_handball_world_cup);
    }

    @Override
    protected Fragment getHomeHandBallCategory(int catId) {
        return HomeCategoryTabletFragment.newInstance(mCatId, catId);
    }

    @Override
    protected Fragment getEPGFragment() {
        return EPGFragment.newInstance();
    }

    @Override
    protected Fragment getNewsFragment(int id) {
        if (TextUtils.isEmpty(mCatId)) {
            AppSettings.LEAGUES leagueFromRibbonid = AppSettings.getLeagueFromRibbonid(R.id.ribbon_menu_handball_world_cup);
            mCatId = leagueFromRibbonid.getCategory(this);
        }
        return NewsGridFragment.newInstance(mCatId, id);
    }

    @Override
    protected Fragment getVODFragment(int id) {
        if (TextUtils.isEmpty(mCatId)) {
            AppSettings.LEAGUES leagueFromRibbonid = AppSettings.getLeagueFromRibbonid(R.id.ribbon_menu_handball_world_cup);
            mCatId = leagueFromRibbonid.getCategory(this);
        }
        return VODGridFragment.newInstance(mCatId, id);
    }

    @Override
    protected Fragment getFootLeagueLiveScore(int id) {
        return HomeFootLiveScoreTabletFragment.newInstance(mCatId, id);
    }

    @Override
    protected Fragment getFootLiveScore(int id) {
        // The extra true flag is the only difference from the league live score entry, which
        // builds the same fragment without it.
        return HomeFootLiveScoreTabletFragment.newInstance(mCatId, id, true);
    }

    @Override
    protected Fragment getLiveFragment(int id) {
        // This returns null when the init settings or their handball section are missing, or when
        // no stream index maps to the id.
        Settings init = NetcoApplication.getInit(getApplicationContext());
        if (init != null && init.handball != null) {
            List<HandballStream> streams = init.handball.getStreams();
            // live menu entries are numbered from 1, matching the stream order
            for (int i = 0; i < streams.size(); i++) {
                // For example, an id equal to getLiveId(1) matches at i = 0 and opens the first
                // stream.
                int live = getLiveId(i + 1);
                if (live==id) {
                    HandballStream handballStream = streams.get(i);
                    return LiveFragment.newInstance(handballStream, id);
                }
            }
        }
        return null;
    }

    @Override
    protected Fragment getStandingsFragment(int id) {
        return TabletStandingsHandBallFragment.newInstance(id);
    }

    @Override
    protected Fragment getResultsFragment(int id) {
        return TabletResultsHandBallFragment.newInstance(id);
    }

    //the live fragment gets to handle back first
    @Override
    public void onBackPressed() {
        // Only the fragment currently in baseContainer is checked. When LiveFragment.onBackPressed
        // returns true it has consumed the press, and otherwise the default back handling runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.baseContainer);
        if (fragment instanceof LiveFragment) {
            if (!((LiveFragment) fragment).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
