/*
 * Feeds an expandable list of handball results for one DisplayGroup. Each DisplayDay is a group
 * row showing its formatted date, and each Match in that day is a child row. setData swaps in a
 * new group and clear drops it, and both redraw the list; with no group the list is empty. A child
 * row's content depends on the match status: Fixture shows a local kick-off hour, other statuses
 * show a score, Played adds the final score and penalties, and Playing shows a live label. In
 * Arabic the two teams' sides and scores are mirrored.
 */
package com.galvimex.andbein.adapters.handball;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.handball_results.DisplayDay;
import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PhoneHandBallResultsAdapter extends BaseExpandableListAdapter {

	public static final String DASH = "-";
	public static final String OPEN_BRACKET = "(";
	public static final String CLOSE_BRACKET = ")";
	public static final String SPACE = " ";
	public static final String SCORE_DASH = " - ";
	public static final String PLAYING = "Playing";
	public static final String FIXTURE = "Fixture";
	public static final String PLAYED = "Played";
	/**
	 * Read once from ActivityHelper at construction. When true, every score, penalty, name and
	 * logo pair is written B side first, which mirrors the row.
	 */
	protected boolean mIsArabic = false;
	protected DisplayGroup mDisplayGroup;
	protected int colorLive;
	protected Context mContext;
	protected int mRibbonId;

	public SimpleDateFormat mInputDateFormat;
	public DateFormat mDateDisplay;
	public DateFormat mHourDisplay;

	public PhoneHandBallResultsAdapter(Context mContext, DisplayGroup group, int ribbonId) {
		this.mDisplayGroup = group;
		this.colorLive = mContext.getResources().getColor(R.color.results_score_live);
		this.mIsArabic = ActivityHelper.isArabic(mContext);
		this.mContext = mContext;
		this.mRibbonId = ribbonId;
		// Parses the feed's date strings as GMT, so days and kick-off times are read as UTC before
		// being formatted for display.
		this.mInputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.mInputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		// The display pattern comes from a string resource, so the date layout can differ per
		// language.
		this.mDateDisplay =
				new SimpleDateFormat(mContext.getString(R.string.fmc_date_format_history_matches));
		// Left in the device's default time zone, so a match at 18:00 UTC shows as 19:00 on a
		// device one hour ahead of GMT.
		this.mHourDisplay = new SimpleDateFormat("HH:mm");
	}

	/**
	 * With no group, getGroupCount returns 0 and the list shows nothing until setData is called.
	 */
	public void clear() {
		this.mDisplayGroup = null;
		notifyDataSetChanged();
	}

	public void setData(DisplayGroup group) {
		this.mDisplayGroup = group;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return mDisplayGroup != null && mDisplayGroup.displayDays != null ? mDisplayGroup.displayDays.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int result = 0;
		// A null group, a null day list or an out-of-range position lands in the catch, which
		// reports zero children instead of failing the list.
		try {
			result = mDisplayGroup.displayDays.get(groupPosition).matchs.size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Only the upper bound is checked; a position past the end yields null, which getGroupView
		// skips.
		return mDisplayGroup != null && mDisplayGroup.displayDays != null && groupPosition < mDisplayGroup.displayDays.size() ? mDisplayGroup.displayDays
				.get(groupPosition)
				: null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Object result = null;
		try {
			result = mDisplayGroup.displayDays.get(groupPosition).matchs.get(childPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Every id is 0 and hasStableIds is false, so the list cannot use ids to track rows across
		// data changes.
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Group rows keep no holder, so the date view is looked up again on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_results_date_phone, parent, false);
		}

		final DisplayDay day = (DisplayDay) getGroup(groupPosition);
		if (day != null) {
			try {
				// dateString must match yyyy-MM-dd HH:mm:ss; if it does not, the exception is
				// swallowed and the date text keeps its current content.
				Date date = mInputDateFormat.parse(day.dateString);
				String dateString = mDateDisplay.format(date);
				TextView dateTv = (TextView) convertView.findViewById(R.id.date);
				dateTv.setText(dateString);
			} catch (ParseException e) {
			}
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up once per inflated row and cached in its tag. Recycled rows reuse the
		// holder, so each visibility and text below must be set again on every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(getChildLayoutId(), parent, false);
			holder = new ViewHolder();
			holder.imageAway = (AsyncImageView) convertView.findViewById(R.id.image2);
			holder.imageHome = (AsyncImageView) convertView.findViewById(R.id.image1);
			holder.penalties = (TextView) convertView.findViewById(R.id.penalties);
			holder.stadium = (TextView) convertView.findViewById(R.id.stadium);
			holder.teamHome = (TextView) convertView.findViewById(R.id.team1);
			holder.teamAway = (TextView) convertView.findViewById(R.id.team2);
			holder.score = (TextView) convertView.findViewById(R.id.score);
			holder.minutes = (TextView) convertView.findViewById(R.id.minutes);
			holder.hour = (TextView) convertView.findViewById(R.id.hour);
			holder.liveLabel = (TextView) convertView.findViewById(R.id.liveLabel);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Match match = (Match) getChild(groupPosition, childPosition);
		// Status is compared ignoring case. Fixture shows the hour and hides the score and the
		// live label.
		if (match.status.equalsIgnoreCase(FIXTURE)) {
			holder.hour.setVisibility(View.VISIBLE);
			holder.liveLabel.setVisibility(View.INVISIBLE);
			try {
				// Joins date and time with a space to fit the input pattern. A value that cannot
				// be parsed hides the hour rather than showing stale text.
				Date date = mInputDateFormat.parse(match.date_utc + " " + match.time_utc);
				String hourString = mHourDisplay.format(date);
				holder.hour.setText(hourString);
			} catch (ParseException e) {
				holder.hour.setVisibility(View.INVISIBLE);
			}
			holder.score.setVisibility(View.INVISIBLE);
		} else {
			holder.hour.setVisibility(View.INVISIBLE);
			// The second-period fields decide where the score comes from. If both are empty, the
			// final-score fields are shown, or a lone dash when those are empty too. Otherwise
			// each side is built from its period scores.
			if (TextUtils.isEmpty(match.p2s_A) && TextUtils.isEmpty(match.p2s_B)) {
				if (TextUtils.isEmpty(match.fs_A) && TextUtils.isEmpty(match.fs_B)) {
					holder.score.setText(DASH);
				} else {
					if (!mIsArabic) {
						holder.score.setText(match.fs_A + SCORE_DASH + match.fs_B);
					} else {
						holder.score.setText(match.fs_B + SCORE_DASH + match.fs_A);
					}
				}
			} else {
				// A side whose second-period score is empty stays empty, giving for example "26 -
				// ".
				String scoreA = "", scoreB = "";
				if (!TextUtils.isEmpty(match.p2s_A)) {
					try {
						// Adds the first and second period scores, so "12" and "14" give "26". A
						// missing or non-numeric value throws and falls back to the raw
						// second-period score.
						scoreA = String.valueOf(Integer.valueOf(match.p1s_A) + Integer.valueOf(match.p2s_A));
					} catch (Exception e) {
						scoreA = match.p2s_A;
					}
				}
				if (!TextUtils.isEmpty(match.p2s_B)) {
					try {
						scoreB = String.valueOf(Integer.valueOf(match.p1s_B) + Integer.valueOf(match.p2s_B));
					} catch (Exception e) {
						scoreB = match.p2s_B;
					}
				}

				if (!mIsArabic) {
					holder.score.setText(scoreA + SCORE_DASH + scoreB);
				} else {
					holder.score.setText(scoreB + SCORE_DASH + scoreA);
				}
			}
			holder.score.setVisibility(View.VISIBLE);
		}

		// For Played matches, a non-empty final score overwrites the score computed above.
		if (match.status.equalsIgnoreCase(PLAYED)) {
			if (!TextUtils.isEmpty(match.fs_A) || !TextUtils.isEmpty(match.fs_B)) {
				if (!mIsArabic) {
					holder.score.setText(match.fs_A + SCORE_DASH + match.fs_B);
				} else {
					holder.score.setText(match.fs_B + SCORE_DASH + match.fs_A);
				}
			}

			// Penalties appear in brackets, such as "(5 - 4)", when either side has a value.
			if (!TextUtils.isEmpty(match.pen_A) || !TextUtils.isEmpty(match.pen_B)) {
				if (!mIsArabic) {
					holder.penalties.setText(OPEN_BRACKET + match.pen_A + SCORE_DASH + match.pen_B + CLOSE_BRACKET);
				} else {
					holder.penalties.setText(OPEN_BRACKET + match.pen_B + SCORE_DASH + match.pen_A + CLOSE_BRACKET);
				}
				holder.penalties.setVisibility(View.VISIBLE);
			} else {
				holder.penalties.setVisibility(View.INVISIBLE);
			}
		} else {
			// Hidden for every non-Played status, so a recycled row never shows another match's
			// shootout.
			holder.penalties.setVisibility(View.INVISIBLE);
		}

		if (match.status.equalsIgnoreCase(PLAYING)) {
			holder.liveLabel.setVisibility(View.VISIBLE);
		} else {
			holder.liveLabel.setVisibility(View.INVISIBLE);
		}

		// The Arabic layout puts team B in the image1/team1 slot and team A in image2/team2, which
		// matches the swapped score order.
		if (!mIsArabic) {
			holder.teamHome.setText(match.team_A_name);
			holder.teamAway.setText(match.team_B_name);
			holder.imageHome.setUrl(match.getTeamALogo());
			holder.imageAway.setUrl(match.getTeamBLogo());
		} else {
			holder.teamHome.setText(match.team_B_name);
			holder.teamAway.setText(match.team_A_name);
			holder.imageHome.setUrl(match.getTeamBLogo());
			holder.imageAway.setUrl(match.getTeamALogo());
		}

		((CheckableEvenRelativeLayout) convertView).setEven(childPosition % 2 == 0);
		return convertView;
	}

	/**
	 * Can be overridden to inflate another child row. That layout must still hold every id looked
	 * up in getChildView and have a CheckableEvenRelativeLayout as its root.
	 */
	protected int getChildLayoutId() {
		return R.layout.item_results_phone;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public class ViewHolder {
		public TextView score;
		public TextView hour;
		public TextView minutes;
		public TextView teamHome;
		public TextView teamAway;
		public AsyncImageView imageHome;
		public AsyncImageView imageAway;
		public TextView stadium;
		public TextView penalties;
		public TextView liveLabel;
	}

}
