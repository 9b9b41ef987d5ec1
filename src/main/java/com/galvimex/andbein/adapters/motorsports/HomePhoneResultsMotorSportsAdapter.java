/*
 * Binds motorsport season results for the home phone screen. It reuses the parent adapter's date
 * formatters and setData but supplies its own layout and view mapping. Each row shows the date,
 * winning team and winner name, omits the track title, and is styled by even or odd position.
 */
package com.galvimex.andbein.adapters.motorsports;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.motorsports_results.Season;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.CheckableEvenRelativeLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class HomePhoneResultsMotorSportsAdapter extends PhoneResultsMotorSportsAdapter {

	public HomePhoneResultsMotorSportsAdapter(Context iContext, ArrayList<Season> data) {
		super(iContext, data);
	}

	@Override
	public View doGetView(int iPosition, View inflatedView, ViewGroup iParent,final Season data) {
		// The holder is built the first time a view is seen and kept in its tag; later binds reuse
		// it.
		ViewHolder holder = (ViewHolder)inflatedView.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.date = (TextView) inflatedView.findViewById(R.id.item_results_date);
			// In this layout the team goes into the winner view and the winner's name into the
			// track view.
			holder.team = (TextView) inflatedView.findViewById(R.id.item_results_winner);
			holder.winner = (TextView) inflatedView.findViewById(R.id.item_results_track);
			inflatedView.setTag(holder);
		}
		if (holder.date != null) {
			try {
				// Parses the date with the parent's fixed pattern and reformats it with the
				// resource pattern. If parsing fails the error is only printed and the text is
				// left unchanged.
				Date formattedDate = mDateFormat.parse(data.date);
				holder.date.setText(ActivityHelper.upperCaseDate(mNewDateFormat.format(formattedDate)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		if (holder.team != null) {
			// Without a ranking, both the team and winner views are hidden.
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
		// The row's root view must be a CheckableEvenRelativeLayout or the cast fails; position 0
		// counts as even.
		CheckableEvenRelativeLayout parentView= (CheckableEvenRelativeLayout)inflatedView;
		parentView.setEven(iPosition%2==0);
		return inflatedView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_home_results_motorsports;
	}

	@Override
	public boolean isEnabled(int iPosition) {
		return false;
	}

	public class ViewHolder {
		public TextView date;
		public TextView team;
		public TextView winner;
	}
}
