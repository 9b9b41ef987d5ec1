/*
 * Tablet variant of the phone settings screen: no title bar, the inverse loader animation, and
 * device rows built by DeviceTabletAdapter over the inherited mDevices.
 */
package com.galvimex.andbein.tablet;

import android.os.Bundle;
import android.view.Window;

import com.galvimex.andbein.adapters.DeviceAdapter;
import com.galvimex.andbein.adapters.DeviceTabletAdapter;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

public class SettingsActivity extends com.galvimex.andbein.phone.SettingsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because window features cannot be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passes false as the second argument of the two-argument onCreate.
        super.onCreate(savedInstanceState, false);
    }

    @Override
    protected void startAnimation() {
        ActivityHelper.startLoaderAnimationInverse(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_settings;
    }

    @Override
    public DeviceAdapter getAdapter() {
        return new DeviceTabletAdapter(mDevices);
    }
}
