/*
 * Tablet standings screen. It keeps all the behaviour of PhoneStandingsMotorSportsFragment and
 * only swaps in a tablet pager adapter, built from the child fragment manager, the activity and
 * mRibbonId. newInstance stores only the ribbon id under "ID".
 */
package com.galvimex.andbein.fragments.opta.motorsports;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.galvimex.andbein.pageradapter.motosports.TabletStandingsMotorSportsPagerAdapter;

public class TabletStandingsMotorSportsFragment extends
        PhoneStandingsMotorSportsFragment {
    public static Fragment newInstance(int ribbonId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);

        final TabletStandingsMotorSportsFragment frag = new TabletStandingsMotorSportsFragment();
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    protected PagerAdapter getPhoneStandingsAdapter() {
        // Using the child fragment manager makes the pages children of this fragment.
        return new TabletStandingsMotorSportsPagerAdapter(
                getChildFragmentManager(), getActivity(), mRibbonId);
    }
}
