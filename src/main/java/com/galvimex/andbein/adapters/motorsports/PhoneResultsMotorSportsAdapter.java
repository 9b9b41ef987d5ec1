/*
 * Lists motorsport season results on phones, one Season per row, on an ArrayListAdapter whose
 * getLayoutId names the row layout and whose doGetView binds it. Dates arrive as text in a fixed
 * pattern and are reformatted with a pattern read from resources. A ViewHolder in each row's tag
 * caches the views, and rows alternate even and odd styling.
 */
package com.galvimex.andbein.adapters.motorsports;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.motorsports_results.Season;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.CheckableEvenRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PhoneResultsMotorSportsAdapter extends ArrayListAdapter<Season> {

	/**
	 * The display pattern is read from string resources in the constructor, and the display
	 * formatter is built from it.
	 */
	protected String mNewFormat;
	protected SimpleDateFormat mNewDateFormat;
	/**
	 * Parses the incoming date text. FORMAT is a compile-time constant, so it has its value here
	 * even though it is declared below.
	 */
	protected SimpleDateFormat mDateFormat = new SimpleDateFormat(FORMAT);
	protected static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	public PhoneResultsMotorSportsAdapter(Context iContext, ArrayList<Season> data) {
		super(data);

		mNewFormat = iContext.getString(R.string.results_day_format);
		mNewDateFormat = new SimpleDateFormat(mNewFormat);
	}

	@Override
	public void setData(ArrayList<Season> data) {
		this.mData = data;
		notifyDataSetChanged();
	}

	@Override
	public View doGetView(int iPosition, View inflatedView, ViewGroup iParent,final Season data) {
		ViewHolder holder = (ViewHolder)inflatedView.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.date = (TextView) inflatedView.findViewById(R.id.item_results_date);
			// The views map as follows: the track view shows the title, the winner view shows the
			// team, and the venue view shows the driver name.
			holder.track = (TextView) inflatedView.findViewById(R.id.item_results_track);
			holder.team = (TextView) inflatedView.findViewById(R.id.item_results_winner);
			holder.winner = (TextView) inflatedView.findViewById(R.id.item_results_venue);
			inflatedView.setTag(holder);
		}
		if (holder.date != null) {
			try {
				// A date that does not match FORMAT leaves the previous text on screen; the
				// exception is only printed.
				Date formattedDate = mDateFormat.parse(data.date);
				holder.date.setText(ActivityHelper.upperCaseDate(mNewDateFormat.format(formattedDate)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		if (holder.track != null) {
			holder.track.setText(data.title);
		}
		if (holder.team != null) {
			// Team and driver both come from ranking, so when it is null both views are hidden.
			if (data.ranking != null) {
				holder.team.setVisibility(View.VISIBLE);
				holder.team.setText(data.ranking.club_name);
			} else {
				holder.team.setVisibility(View.GONE);
			}
		}
		if (holder.winner != null) {
			if (data.ranking != null) {
				holder.winner.setVisibility(View.VISIBLE);
				holder.winner.setText(data.ranking.name);
			} else {
				holder.winner.setVisibility(View.GONE);
			}
		}
		// Position 0 is even, 1 is odd, and so on. The layout root must be this view type or the
		// cast fails.
		CheckableEvenRelativeLayout parentView= (CheckableEvenRelativeLayout)inflatedView;
		parentView.setEven(iPosition%2==0);
		return inflatedView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_results_motorsports;
	}

	/**
	 * Result rows are for display only and cannot be selected.
	 */
	@Override
	public boolean isEnabled(int iPosition) {
		return false;
	}

	public class ViewHolder {
		public TextView date;
		public TextView track;
		public TextView team;
		public TextView winner;
	}
}
