/*
 * Tablet live-score home screen. When the inherited withSchedule flag is set, it builds a
 * multi-league live-score fragment from eight competition ribbon ids. When the flag is clear, it
 * builds a single-league fragment for the current ribbon. The videos tab uses the inherited
 * category and ribbon ids.
 */
package ptv.bein.handball.standalone.fragments;

import android.support.v4.app.Fragment;

import com.galvimex.andbein.fragments.fr.VideosFragment;
import com.galvimex.andbein.fragments.opta.foot.livescore.TabletLeagueLiveScoreFragment;
import com.galvimex.andbein.fragments.opta.foot.livescore.TabletLiveScoreFragment;

import ptv.bein.handball.standalone.R;

public class HomeFootLiveScoreTabletFragment extends com.galvimex.andbein.fragments.opta.foot.livescore.HomeFootLiveScoreTabletFragment {

    @Override
    protected Fragment getTVScheduleFragment() {
        // The eight listed ids are used only in the schedule case; otherwise only mRibbonId is
        // passed.
        return withSchedule ?
                TabletLiveScoreFragment.newInstance(R.id.ribbon_menu_champions_league,
                        R.id.ribbon_menu_premiere_league,
                        R.id.ribbon_menu_liga,
                        R.id.ribbon_menu_serie_a,
                        R.id.ribbon_menu_ligue1,
                        R.id.ribbon_menu_bundesliga,
                        R.id.ribbon_menu_liga_sagres,
                        R.id.ribbon_menu_ligue_europa) :
                TabletLeagueLiveScoreFragment.newInstance(mRibbonId);
    }

    @Override
    protected Fragment getVideosFragment() {
        return VideosFragment.newInstance(mCatId, mRibbonId);
    }
}
