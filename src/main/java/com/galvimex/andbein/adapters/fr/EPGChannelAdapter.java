/*
 * Shows a list of plain strings as rows that cannot be tapped. Each row view is cast straight to a
 * TextView and given its string, so item_epg_channel must have a TextView as its root.
 */
package com.galvimex.andbein.adapters.fr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class EPGChannelAdapter extends ArrayListAdapter<String> {

	public EPGChannelAdapter(ArrayList<String> data) {
		super(data);

	}

	@Override
	public View doGetView(int position, View convertView, ViewGroup parent, String data) {
		((TextView)convertView).setText(data);
		return convertView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_epg_channel;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every position reports false, so no row is selectable or clickable.
		return false;
	}
}
