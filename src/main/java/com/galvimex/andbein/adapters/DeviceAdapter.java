/*
 * Adapter that lists devices with their name and type in rows that cannot be selected or clicked.
 */
package com.galvimex.andbein.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.ssofr.Device;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class DeviceAdapter extends ArrayListAdapter<Device> {

    public DeviceAdapter(ArrayList<Device> data) {
        super(data);
    }

    @Override
    public View doGetView(int position, View inflatedView, ViewGroup parent, Device device) {
        // The holder is cached in the row's tag on first bind, so recycled rows skip the
        // findViewById lookups.
        ViewHolder holder = (ViewHolder) inflatedView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.name = (TextView) inflatedView.findViewById(R.id.name);
            holder.type = (TextView) inflatedView.findViewById(R.id.type);
            inflatedView.setTag(holder);
        }
        // Both fields are set on every bind, so a recycled row never keeps text from an earlier
        // device.
        holder.name.setText(device.name);
        holder.type.setText(device.type);

        return inflatedView;
    }

    public class ViewHolder {
        public TextView id;
        public TextView name;
        public TextView type;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device;
    }

}
