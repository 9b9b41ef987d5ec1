/*
 * Builds the tablet home-category fragment for football live scores and chooses which live-score
 * fragment fills its schedule area: a multi-league view over eight fixed league ribbons, or a view
 * limited to one ribbon.
 */
package com.galvimex.andbein.fragments.opta.foot.livescore;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.fragments.HomeCategoryTabletFragment;
import com.galvimex.andbein.master.R;

public class HomeFootLiveScoreTabletFragment extends HomeCategoryTabletFragment {

    public static Fragment newInstance(String catId, int ribbonId) {
        return newInstance(catId, ribbonId, false);
    }

    /**
     * Puts the category id, ribbon id and schedule flag into the arguments under "categoryId",
     * "ID" and "schedule"; the two-argument overload passes false for the flag.
     */
    public static Fragment newInstance(String catId, int ribbonId, boolean withSchedule) {
        Bundle b = new Bundle();
        b.putString("categoryId", catId);
        b.putInt("ID", ribbonId);
        b.putBoolean("schedule", withSchedule);
        Fragment frag = new HomeFootLiveScoreTabletFragment();
        frag.setArguments(b);
        return frag;
    }

    /**
     * With the inherited withSchedule flag set, the eight league ribbon ids are passed in this
     * order, which is the order their results are later collected in; otherwise only the inherited
     * mRibbonId is shown.
     */
    @Override
    protected Fragment getTVScheduleFragment() {
        return withSchedule ? TabletLiveScoreFragment.newInstance(R.id.ribbon_menu_ligue1,
                                                                  R.id.ribbon_menu_champions_league,
                                                                  R.id.ribbon_menu_ligue_europa,
                                                                  R.id.ribbon_menu_liga,
                                                                  R.id.ribbon_menu_premiere_league,
                                                                  R.id.ribbon_menu_bundesliga,
                                                                  R.id.ribbon_menu_serie_a,
                                                                  R.id.ribbon_menu_liga_sagres) :

                            TabletLeagueLiveScoreFragment.newInstance(mRibbonId);
    }

}
