/*
 * Device list adapter for tablets that keeps all of the parent's binding but inflates a tablet row
 * layout.
 */
package com.galvimex.andbein.adapters;

import com.galvimex.andbein.bo.ssofr.Device;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class DeviceTabletAdapter extends DeviceAdapter {

    public DeviceTabletAdapter(ArrayList<Device> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device_tablet;
    }
}
