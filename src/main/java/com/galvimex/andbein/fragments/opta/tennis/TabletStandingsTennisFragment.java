package com.galvimex.andbein.fragments.opta.tennis;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Tablet entry point of the tennis standings; it behaves like the phone screen.
 */
public class TabletStandingsTennisFragment extends PhoneStandingsTennisFragment {

    public static Fragment newInstance(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);
        // Only the ribbon id is passed, under "ID", as for the other standings screens.
        Fragment frg = new TabletStandingsTennisFragment();
        frg.setArguments(bundle);
        return frg;
    }
}
