/*
 * Binds Program entries into live-schedule rows and marks the ones whose channelId equals the
 * current channel name. A marked row's channel image is tinted with the selected colour and its
 * CheckableRelativeLayout root is checked; any other row has both cleared.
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
import com.galvimex.utils.CheckableRelativeLayout;

import java.util.ArrayList;

public class LiveScheduleAdapter extends ArrayListAdapter<Program> {

	protected String channelName;
	private int mColorSelected;

	public LiveScheduleAdapter(Context context, ArrayList<Program> data, String channel_name) {
		super(data);
		channelName = channel_name;
		mColorSelected = context.getResources().getColor(R.color.epg_program_text_selected);
	}

	public void setChannelName(String name) {
		channelName = name;
		// Redraws so that rows already bound test their selection again against the new name.
		notifyDataSetChanged();
	}

	@Override
	public View doGetView(int position, View convertView, ViewGroup parent, Program data) {
		((TextView) convertView.findViewById(R.id.programTitle)).setText(data.getTitle());
		((TextView) convertView.findViewById(R.id.programSubtitle)).setText(data.getDescription());
		((TextView) convertView.findViewById(R.id.hours)).setText(data.getStartTime() + " - " + data.getEndTime());
		// INVISIBLE rather than GONE keeps the badge's space, so the row text does not shift.
		convertView.findViewById(R.id.live).setVisibility(data.direct ? View.VISIBLE : View.INVISIBLE);

		ImageView imageChannel = (ImageView) convertView.findViewById(R.id.programChannel);
		imageChannel.setImageResource(data.getChannelImage());
		if (isSelectedChannel(data)) {
			imageChannel.setColorFilter(mColorSelected);
			((CheckableRelativeLayout) convertView).setChecked(true);
		} else {
			// Colour 0 is fully transparent, which undoes a tint that a recycled, previously
			// selected row may still carry.
			imageChannel.setColorFilter(0);
			((CheckableRelativeLayout) convertView).setChecked(false);
		}
		return convertView;
	}

	protected boolean isSelectedChannel(Program data) {
		// channelId must be non-null; a null channelName simply matches nothing.
		return data.channelId.equals(channelName);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_live_channel;
	}

}
