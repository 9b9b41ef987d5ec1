/*
 * Shows a flat list of basketball matches as phone result rows, each with a date, a score, two
 * team names and two team logos. The constructor reads the locale and the day-date pattern once.
 * doGetView caches the row's child views in a ViewHolder kept as the view's tag, and fills only
 * the views the layout actually contains. Rows are disabled and get an even/odd flag from their
 * position, and setData keeps mMatches and the base adapter's list pointing at the same list.
 */
package com.galvimex.andbein.adapters.basket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.basket_matches.Match;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.LogoAsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HomePhoneResultBasketAdapter extends ArrayListAdapter<Match> {
	protected static final String DASH = " - ";
	protected ArrayList<Match> mMatches;
	/**
	 * Built from the epg_day_date_format string resource, so the displayed date pattern comes from
	 * resources, not code.
	 */
	private SimpleDateFormat mOutputFormat;
	
	/**
	 * Any of these fields is null when the row layout lacks that id, which is why every bind step
	 * checks it first.
	 */
	public class ViewHolder {
		public TextView date;
		public TextView score;
		public TextView team1;
		public LogoAsyncImageView image1;
		public TextView team2;
		public LogoAsyncImageView image2;
	}
	
	/**
	 * Read once in the constructor, so a later language change only takes effect in a new adapter.
	 */
	protected boolean mIsArabic = false;
	protected Context mContext;
	
	public HomePhoneResultBasketAdapter(Context context,
			ArrayList<Match> matches) {
		super(matches);
		// setData replaces this reference and also passes the new list to super, so the list the
		// base adapter holds stays the same as this one.
		mMatches = matches;
		mIsArabic = ActivityHelper.isArabic(context);
		mOutputFormat = new SimpleDateFormat(context.getString(R.string.epg_day_date_format));
		mContext = context;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
	@Override
	public View doGetView(int position, View convertView, ViewGroup parent,
			Match match) {

		// A view gets its holder on its first bind; later binds of the same view reuse it and skip
		// the lookups.
		ViewHolder holder = (ViewHolder)convertView.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.date = (TextView)convertView.findViewById(R.id.date);
			holder.score = (TextView)convertView.findViewById(R.id.score);
			holder.team1 = (TextView)convertView.findViewById(R.id.team1);
			holder.image1 = (LogoAsyncImageView)convertView.findViewById(R.id.image1);
			holder.team2 = (TextView)convertView.findViewById(R.id.team2);
			holder.image2 = (LogoAsyncImageView)convertView.findViewById(R.id.image2);
			convertView.setTag(holder);
		}

		if (holder.date != null) {
			// match.date is turned into a Long and formatted as milliseconds since the epoch.
			holder.date.setText(ActivityHelper.upperCaseDate(mOutputFormat.format(Long.valueOf(match.date))));
		}
		if (holder.score != null) {
			// For right-to-left display the B score comes first: fs_A 80 and fs_B 75 show as "75 -
			// 80" here and "80 - 75" otherwise.
			if (mIsArabic) {
				holder.score.setText(match.fs_B + DASH + match.fs_A);
			} else {
				holder.score.setText(match.fs_A + DASH + match.fs_B);
			}
		}
		if (holder.team1 != null) {
			holder.team1.setText(match.team_A_name);
		}
		if (holder.image1 != null) {
			holder.image1.setUrl(match.getTeamALogo());
		}
		if (holder.team2 != null) {
			holder.team2.setText(match.team_B_name);
		}
		if (holder.image2 != null) {
			holder.image2.setUrl(match.getTeamBLogo());
		}

		((CheckableEvenRelativeLayout) convertView).setEven(position%2 == 0);

		return convertView;
	}

	@Override
	public int getLayoutId() {
		// The root of this layout must be a CheckableEvenRelativeLayout, because doGetView casts
		// the row to it.
		return R.layout.item_results_basket_phone;
	}
	
	@Override
	public void setData(ArrayList<Match> array) {
		mMatches = array;
		super.setData(array);
		notifyDataSetChanged();
	}

}
