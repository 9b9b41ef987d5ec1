/*
 * Phone schedule fragment that loads upcoming programs through the MENA_GET_NEXT_PROGRAMS worker.
 * The same worker is used for the first request and for the periodic auto-refresh. It also gives
 * the parent class the competition ribbon ids that it covers.
 */
package ptv.bein.handball.standalone.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;

import ptv.bein.handball.standalone.R;

public class HomeCategorySchedulePhoneFragment extends com.galvimex.andbein.fragments.HomeCategorySchedulePhoneFragment {

    /**
     * The category id goes under "categoryId" and the ribbon id under "ID", the keys the shared
     * fragments read back.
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
    protected void addAutoRefresh() {
        // The period comes from ActivityHelper for the host activity. The worker type matches
        // makeRequest, so each refresh fetches the same data as the first load.
        addAutoRefresh(ActivityHelper.getAutoRefreshPeriod(getActivity()), DataService.WORKER_TYPE.MENA_GET_NEXT_PROGRAMS);
    }

    @Override
    public void makeRequest() {
        // This request sends no parameters, so the bundle is null.
        loadRequest(DataService.WORKER_TYPE.MENA_GET_NEXT_PROGRAMS, null);
    }

    @Override
    protected int[] getRibbonIds() {
        return new int[]{
                R.id.ribbon_menu_champions_league,
                R.id.ribbon_menu_ligue_europa,
                R.id.ribbon_menu_premiere_league,
                R.id.ribbon_menu_liga,
                R.id.ribbon_menu_serie_a,
                R.id.ribbon_menu_bundesliga,
                R.id.ribbon_menu_ligue1,
                R.id.ribbon_menu_liga_sagres
        };
    }
}
