/*
 * Binds schedule Program entries into home rows from item_home_channel. Each row gets the title,
 * the description, a "start - end" time range and a channel image resource, and every row is
 * reported as disabled.
 */
package com.galvimex.andbein.adapters.fr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class HomeScheduleAdapter extends ArrayListAdapter<Program> {

	/**
	 * Set only in the constructor and always true, so it acts as a fixed switch that turns off
	 * taps on every row.
	 */
	private final boolean disableLive;


	public HomeScheduleAdapter(Context mContext, ArrayList<Program> data) {
		super(data);
		disableLive = true;
	}


	@Override
	public boolean isEnabled(int position) {
		// Inverts the flag: with disableLive true, each position returns false.
		return !disableLive;
	}

	@Override
	public View doGetView(int position, View convertView, ViewGroup parent, Program data) {
		((TextView)convertView.findViewById(R.id.programTitle)).setText(data.getTitle());
		((TextView)convertView.findViewById(R.id.programSubtitle)).setText(data.getDescription());
		((TextView)convertView.findViewById(R.id.hours)).setText(data.getStartTime() + " - " + data.getEndTime());
		((ImageView)convertView.findViewById(R.id.programChannel)).setImageResource(data.getChannelImage());
		return convertView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_home_channel;
	}

}
