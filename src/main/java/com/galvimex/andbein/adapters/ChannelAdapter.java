/*
 * Adapter that lists channels as single text rows showing each channel's name.
 */
package com.galvimex.andbein.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.Channel;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class ChannelAdapter extends ArrayListAdapter<Channel> {

    public ChannelAdapter(ArrayList<Channel> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_channel;
    }

    /**
     * The row layout's root must be a TextView, because the inflated view is cast directly.
     */
    @Override
    public View doGetView(int position, View inflatedView, ViewGroup parent, Channel item) {
        ((TextView) inflatedView).setText(item.name);
        return inflatedView;
    }
}
