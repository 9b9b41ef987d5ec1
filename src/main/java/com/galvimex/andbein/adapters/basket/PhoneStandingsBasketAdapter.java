/*
 * Feeds an expandable standings list where each group is a basketball table group and its children
 * are the team rankings from that group's first results table. Accessors guard against a null
 * list, a bad position, a missing or empty results table and a null ranking list, and answer null
 * or 0. Headers show the group title, or an empty Space when the group has no title. Child rows
 * cache their views in a ViewHolder and fill rank, logo, club, wins, losses and a win ratio
 * computed from matches_won and matches_total. The tablet subclass replaces both the child layout
 * and the child binding.
 */
package com.galvimex.andbein.adapters.basket;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Space;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.basket_table.Group;
import com.galvimex.andbein.bo.opta.basket_table.Ranking;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.LogoAsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;
import com.galvimex.utils.Utils;

import java.util.ArrayList;

public class PhoneStandingsBasketAdapter extends BaseExpandableListAdapter {
	protected ArrayList<Group> mGroups;
	protected boolean mIsArabic = false;
	protected Context mContext;
	
	public class ViewHolder {
		public TextView position;
		public TextView club;
		public LogoAsyncImageView image;
		public TextView win;
		public TextView los;
		public TextView pct;
	}
	
	public PhoneStandingsBasketAdapter(Context context, ArrayList<Group> array) {
		mGroups = array;
		mIsArabic = ActivityHelper.isArabic(context);
		mContext = context;
	}

	@Override
	public int getGroupCount() {
		return mGroups != null ? mGroups.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Only the first entry of resultstable is read; any further tables in a group are never
		// shown.
		return  mGroups != null && groupPosition < mGroups.size()
				&& mGroups.get(groupPosition).resultstable != null && mGroups.get(groupPosition).resultstable.size() > 0
				&& mGroups.get(groupPosition).resultstable.get(0).ranking != null ? mGroups.get(groupPosition).resultstable.get(0).ranking.size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroups != null && groupPosition < mGroups.size() ? mGroups.get(groupPosition) : null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mGroups != null && groupPosition < mGroups.size() && mGroups.get(groupPosition).resultstable != null
				&& mGroups.get(groupPosition).resultstable.size() > 0 && mGroups.get(groupPosition).resultstable.get(0).ranking != null
				&& childPosition < mGroups.get(groupPosition).resultstable.get(0).ranking.size()
				? mGroups.get(groupPosition).resultstable.get(0).ranking.get(childPosition) : null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids come from group_id and child ids from each ranking's team_id, with 0 as the
		// fallback.
		return mGroups != null && groupPosition < mGroups.size() ? mGroups.get(groupPosition).group_id : 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return  mGroups != null && groupPosition < mGroups.size() && mGroups.get(groupPosition).resultstable != null
			&& mGroups.get(groupPosition).resultstable.size() > 0 && mGroups.get(groupPosition).resultstable.get(0).ranking != null
			&& childPosition < mGroups.get(groupPosition).resultstable.get(0).ranking.size() ? mGroups.get(groupPosition).resultstable.get(0).ranking.get(childPosition).team_id : 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A Space returned for an untitled group may come back as convertView, so it is replaced
		// by an inflated header, just like a null view.
		if (convertView == null || convertView instanceof Space) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_results_date_phone, parent, false);
		}

		final Group group = (Group)getGroup(groupPosition);
		// A group with a null or empty title drops the header just inflated or recycled and
		// returns an empty Space, so no title row appears.
		if (group != null && !TextUtils.isEmpty(group.title)) {
			TextView date = (TextView)convertView.findViewById(R.id.date);
			date.setText(group.title);
		} else {
			convertView = new Space(mContext);
		}
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows build and tag a ViewHolder; recycled rows read it back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(getChildLayoutId(), parent, false);
			holder = new ViewHolder();
			holder.position = (TextView)convertView.findViewById(R.id.pos);
			holder.image = (LogoAsyncImageView)convertView.findViewById(R.id.image);
			holder.club = (TextView)convertView.findViewById(R.id.club);
			holder.win = (TextView)convertView.findViewById(R.id.win);
			holder.los = (TextView)convertView.findViewById(R.id.los);
			holder.pct = (TextView)convertView.findViewById(R.id.pct);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		Ranking team =((Ranking)getChild(groupPosition, childPosition));
		
		if (holder.position != null) {
			holder.position.setText(team.rank);
		}
		if (holder.image != null) {
			holder.image.setUrl(team.getTeamLogo());
		}
		if (holder.club != null) {
			holder.club.setText(team.club_name);
		}
		if (holder.win != null) {
			holder.win.setText(team.matches_won);
		}
		if (holder.los != null) {
			holder.los.setText(team.matches_lost);
		}
		if (holder.pct != null) {
			int total = Integer.valueOf(team.matches_total);
			int won = Integer.valueOf(team.matches_won);
			// win ratio truncated to three decimals, -1 when no match was played
			float value = -1.0f;
			if (total != 0){
				// Integer arithmetic truncates before the division by 1000: 7 wins in 9 games
				// gives 7000 / 9 = 777, so the value is 0.777.
				value = (won * 1000 / total) / 1000.0f;
			}
			holder.pct.setText(Utils.toString(value));
		}

		((CheckableEvenRelativeLayout) convertView).setEven(childPosition%2 == 0);

		return convertView;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	/**
	 * The tablet subclass returns its own layout here. Any layout used must have a
	 * CheckableEvenRelativeLayout root, because getChildView casts the row to it.
	 */
	protected int getChildLayoutId() {
		return R.layout.item_standings_basket_phone;
	}
	
	/**
	 * Swaps the group list reference and redraws; null shows nothing.
	 */
	public void setData(ArrayList<Group> array) {
		mGroups = array;
		notifyDataSetChanged();
	}

}
