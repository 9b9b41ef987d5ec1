/*
 * Phone settings screen unchanged except that it loads the tablet settings layout.
 */
package com.galvimex.andbein.tablet;

import com.galvimex.andbein.master.R;

public class SettingsActivity2 extends com.galvimex.andbein.phone.SettingsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_settings_tablet;
    }
}
