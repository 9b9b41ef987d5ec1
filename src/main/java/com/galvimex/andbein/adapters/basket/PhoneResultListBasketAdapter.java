/*
 * Feeds an expandable list where each group is a basketball round and its children are that
 * round's matches. Every accessor checks for a null list, an out-of-range position and a null
 * match list, and answers null or 0 instead of failing. Group headers show the translated round
 * name only when more than one round exists; a single round gets an empty Space instead. Child
 * rows cache their views in a ViewHolder, parse the match's UTC date and time with mInputFormat,
 * reformat them with mOutputFormat, and swap the score order for Arabic. Subclasses change only
 * the child row layout, through getChildLayoutId.
 */
package com.galvimex.andbein.adapters.basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Space;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.basket_matches.Match;
import com.galvimex.andbein.bo.opta.basket_matches.Round;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.StringsHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.LogoAsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PhoneResultListBasketAdapter extends BaseExpandableListAdapter {
	protected static final String DASH = " - ";
	protected ArrayList<Round> mRounds;
	
	public class ViewHolder {
		public TextView date;
		public TextView score;
		public TextView team1;
		public LogoAsyncImageView image1;
		public TextView team2;
		public LogoAsyncImageView image2;
	}

	protected boolean mIsArabic = false;
	protected Context mContext;
	// parses date_utc and time_utc joined without a separator
	private SimpleDateFormat mInputFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
	private SimpleDateFormat mOutputFormat;
	
	public PhoneResultListBasketAdapter(Context context, ArrayList<Round> array) {
		mRounds = array;
		mIsArabic = ActivityHelper.isArabic(context);
		mOutputFormat = new SimpleDateFormat(context.getString(R.string.epg_day_date_format));
		mContext = context;
	}

	@Override
	public int getGroupCount() {
		return mRounds != null ? mRounds.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A round whose match list is null counts as having no children, so only its header is
		// shown.
		return mRounds != null && groupPosition < mRounds.size() && mRounds.get(groupPosition).match != null ? mRounds.get(groupPosition).match.size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mRounds != null && groupPosition < mRounds.size() ? mRounds.get(groupPosition) : null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return  mRounds != null && groupPosition < mRounds.size() && mRounds.get(groupPosition).match != null && mRounds.get(groupPosition).match.size() > childPosition ? mRounds.get(groupPosition).match.get(childPosition) : null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Round and match ids fall back to 0 when the position is out of range.
		return mRounds != null && groupPosition < mRounds.size() ? mRounds.get(groupPosition).round_id : 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return mRounds != null && groupPosition < mRounds.size() && mRounds.get(groupPosition).match != null && mRounds.get(groupPosition).match.size() > childPosition ? mRounds.get(groupPosition).match.get(childPosition).match_id : 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}


	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// The header is hidden when there is only one round: one round returns a Space, while
		// three rounds each get an inflated header with the round's translated name.
		if (getGroupCount() > 1) {
			if (convertView == null || convertView instanceof Space) {
				// A recycled Space from the single-round case could be handed back here once more
				// rounds arrive, so it is replaced by an inflated header as well.
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_results_date_phone, parent, false);
			}

			final Round round = (Round)getGroup(groupPosition);
			TextView date = (TextView)convertView.findViewById(R.id.date);
			String translatedName = StringsHelper.translateRoundName(mContext, round.name);
			date.setText(translatedName);
		} else {
			// A fresh Space is created on every call here, whatever convertView was passed in.
			convertView = new Space(mContext);
		}
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a newly inflated row builds a ViewHolder; a recycled row already carries one as its
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(getChildLayoutId(), parent, false);
			holder = new ViewHolder();
			holder.date = (TextView)convertView.findViewById(R.id.date);
			holder.score = (TextView)convertView.findViewById(R.id.score);
			holder.team1 = (TextView)convertView.findViewById(R.id.team1);
			holder.image1 = (LogoAsyncImageView)convertView.findViewById(R.id.image1);
			holder.team2 = (TextView)convertView.findViewById(R.id.team2);
			holder.image2 = (LogoAsyncImageView)convertView.findViewById(R.id.image2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		Match match =((Match)getChild(groupPosition, childPosition));
		if (holder.date != null) {
			try {
				// Joining the two strings with nothing between them gives text in the shape of the
				// input pattern, with the date part directly followed by the time part.
				Date date = mInputFormat.parse(match.date_utc + match.time_utc);
				holder.date.setText(ActivityHelper.upperCaseDate(mOutputFormat.format(date)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		if (holder.score != null) {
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
		
		((CheckableEvenRelativeLayout) convertView).setEven(childPosition%2 == 0);

		return convertView;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	/**
	 * Overridden by the tablet subclass to inflate a different row. Any layout returned needs a
	 * CheckableEvenRelativeLayout root, since getChildView casts the row to it.
	 */
	protected int getChildLayoutId() {
		return R.layout.item_results_basket_phone;
	}
	
	/**
	 * Replaces the list reference without copying it, then redraws; passing null shows an empty
	 * list.
	 */
	public void setData(ArrayList<Round> array) {
		mRounds = array;
		notifyDataSetChanged();
	}

}
