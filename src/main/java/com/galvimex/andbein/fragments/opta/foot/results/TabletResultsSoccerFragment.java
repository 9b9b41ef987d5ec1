/*
 * Tablet version of the paged soccer results screen. Request, refresh, Arabic ordering and page
 * selection all come from PhoneResultsSoccerFragment; only the pager adapter is swapped for the
 * tablet one.
 */
package com.galvimex.andbein.fragments.opta.foot.results;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.pageradapter.soccer.results.TabletResultsSoccerPagerAdapter;

public class TabletResultsSoccerFragment extends PhoneResultsSoccerFragment {

    /**
     * @param id
     * @return  new fragment
     */
    public static Fragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        Fragment fragment = new TabletResultsSoccerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // Built like the phone adapter, with no data and the ribbon id; results arrive later
        // through the parent's setData call.
        return new TabletResultsSoccerPagerAdapter(
                getChildFragmentManager(), getActivity(), null, mRibbonId);
    }

}
