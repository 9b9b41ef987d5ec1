/*
 * Base for nested fragments: ribbon id 0, with the action bar and the activity's current fragment
 * left untouched.
 */
package com.galvimex.andbein.abstracts;

import android.support.v7.app.ActionBar;

public abstract class NetcoDataChildFragment extends NetcoDataFragment {

    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
    }

    @Override
    protected void setCurrentFragment() {

    }

}
