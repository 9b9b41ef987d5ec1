/*
 * Phone variant of the home screen: it inherits all navigation from the tablet home activity and
 * only swaps each section factory so it returns phone-sized fragments. The base class decides
 * which factory to call, and each factory passes the shared category id mCatId along with the menu
 * or ribbon id it was given. The news, video and home factories first fill an empty mCatId from
 * the handball world cup league's category. That value then stays in the field for later calls,
 * including factories that do not fill it themselves. Standings and results take only the id.
 */
package ptv.bein.handball.standalone.phone;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.HandballStream;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.fragments.HomeCategoryPhoneFragment;
import com.galvimex.andbein.fragments.mena.PhoneEPGFragment;
import com.galvimex.andbein.fragments.mena.PhoneNewsGridFragment;
import com.galvimex.andbein.fragments.mena.PhoneVODGridFragment;
import com.galvimex.andbein.fragments.opta.handball.PhoneStandingsHandBallFragment;
import com.galvimex.andbein.fragments.opta.handball.results.PhoneResultsHandBallFragment;

import java.util.List;

import ptv.bein.handball.standalone.R;
import ptv.bein.handball.standalone.fragments.HomeCategorySchedulePhoneFragment;
import ptv.bein.handball.standalone.fragments.HomePhoneFragment;
import ptv.bein.handball.standalone.fragments.PhoneLiveFragment;

public class HomeActivity extends ptv.bein.handball.standalone.tablet.HomeActivity {

    @Override
    protected Fragment getFootLeagueLiveScore(int id) {
        return HomeCategoryPhoneFragment.newInstance(mCatId, id);
    }

    @Override
    protected Fragment getFootLiveScore(int id) {
        // This builds the same fragment as getHomeScheduleCategory, so both entry points show the
        // same phone schedule screen.
        return HomeCategorySchedulePhoneFragment.newInstance(mCatId, id);
    }

    @Override
    protected Fragment getHomeHandBallCategory(int itemId) {
        // mCatId is not filled here, so this passes whatever the other factories have set, which
        // may still be empty.
        return HomePhoneFragment.newInstance(mCatId, itemId);
    }

    @Override
    protected Fragment getHomeCategory(int catId) {
        return HomePhoneFragment.newInstance(mCatId, catId);
    }

    @Override
    protected Fragment getHomeScheduleCategory(int id) {
        return HomeCategorySchedulePhoneFragment.newInstance(mCatId, id);
    }

    @Override
    protected Fragment getNewsFragment(int id) {
        // An empty or null mCatId is filled from the league tied to the world cup ribbon. The
        // assignment stays in the field for every later factory call.
        if (TextUtils.isEmpty(mCatId)) {
            AppSettings.LEAGUES leagueFromRibbonid = AppSettings.getLeagueFromRibbonid(R.id.ribbon_menu_handball_world_cup);
            mCatId = leagueFromRibbonid.getCategory(this);
        }
        return PhoneNewsGridFragment.newInstance(mCatId, id);
    }

    @Override
    protected Fragment getVODFragment(int id) {
        if (TextUtils.isEmpty(mCatId)) {
            AppSettings.LEAGUES leagueFromRibbonid = AppSettings.getLeagueFromRibbonid(R.id.ribbon_menu_handball_world_cup);
            mCatId = leagueFromRibbonid.getCategory(this);
        }
        return PhoneVODGridFragment.newInstance(mCatId, id);
    }

    @Override
    protected Fragment getEPGFragment() {
        return PhoneEPGFragment.newInstance();
    }

    @Override
    protected Fragment getHomeFragment() {
        if (TextUtils.isEmpty(mCatId)) {
            AppSettings.LEAGUES leagueFromRibbonid = AppSettings.getLeagueFromRibbonid(R.id.ribbon_menu_handball_world_cup);
            mCatId = leagueFromRibbonid.getCategory(this);
        }
        // Unlike the tablet version, this builds the phone home fragment directly rather than
        // through getHomeHandBallCategory, and it always uses the world cup ribbon id.
        return HomePhoneFragment.newInstance(mCatId, R.id.ribbon_menu_handball_world_cup);
    }

    @Override
    protected Fragment getStandingsFragment(int id) {
        return PhoneStandingsHandBallFragment.newInstance(id);
    }

    @Override
    protected Fragment getResultsFragment(int id) {
        return PhoneResultsHandBallFragment.newInstance(id);
    }

    @Override
    protected Fragment getLiveFragment(int id) {
        // Streams come from the app's init settings. With no settings or no handball section, the
        // method returns null.
        Settings init = NetcoApplication.getInit(getApplicationContext());
        if (init != null && init.handball != null) {
            List<HandballStream> streams = init.handball.getStreams();
            // live menu entries are numbered from 1, matching the stream order
            for (int i = 0; i < streams.size(); i++) {
                // For example, if id equals getLiveId(2), the loop stops at i = 1 and opens the
                // second stream. An id that matches no index falls through to null.
                int live = getLiveId(i + 1);
                if (live == id) {
                    HandballStream handballStream = streams.get(i);
                    return PhoneLiveFragment.newInstance(handballStream, id);
                }
            }
        }
        return null;
    }
}
