/*
 * Shows basketball standings on tablets, using the parent's groups, headers and data accessors but
 * binding each team row itself. This adds draws, points scored, points conceded and total points
 * beside the phone columns. getChildView inflates the tablet layout, caches ten views in this
 * class's own ViewHolder and fills each one that is present. It computes the win ratio the same
 * way the parent does, so a change to one calculation must be mirrored in the other.
 */
package com.galvimex.andbein.adapters.basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.basket_table.Group;
import com.galvimex.andbein.bo.opta.basket_table.Ranking;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.views.LogoAsyncImageView;
import com.galvimex.utils.CheckableEvenRelativeLayout;
import com.galvimex.utils.Utils;

import java.util.ArrayList;

public class TabletStandingsBasketAdapter extends PhoneStandingsBasketAdapter {
	/**
	 * Shares its name with the parent's ViewHolder but is a separate class. Rows tagged here are
	 * read back only by this getChildView, so the cast on a recycled view matches.
	 */
	public class ViewHolder {
		public TextView position;
		public TextView club;
		public LogoAsyncImageView image;
		public TextView win;
		public TextView los;
		public TextView pct;
		public TextView draw;
		public TextView score_pro;
		public TextView score_against;
		public TextView points;
	}
	
	public TabletStandingsBasketAdapter(Context context, ArrayList<Group> array) {
		super(context, array);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(getChildLayoutId(), parent, false);
			holder = new ViewHolder();
			holder.position = (TextView)convertView.findViewById(R.id.pos);
			holder.club = (TextView)convertView.findViewById(R.id.club);
			holder.image = (LogoAsyncImageView)convertView.findViewById(R.id.image);
			holder.win = (TextView)convertView.findViewById(R.id.win);
			holder.los = (TextView)convertView.findViewById(R.id.los);
			holder.pct = (TextView)convertView.findViewById(R.id.pct);
			holder.draw = (TextView)convertView.findViewById(R.id.draw);
			holder.score_against = (TextView)convertView.findViewById(R.id.score_against);
			holder.score_pro = (TextView)convertView.findViewById(R.id.score_pro);
			holder.points = (TextView)convertView.findViewById(R.id.points);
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
				// Same truncated ratio as the parent: 0 wins in 12 games gives 0 / 12 = 0, so a
				// value of 0; with no games played the value stays -1.
				value = (won * 1000 / total) / 1000.0f;
			}
			holder.pct.setText(Utils.toString(value));
		}
		// Draws, points scored, points conceded and points are passed to setText directly, the
		// same way as wins and losses.
		if (holder.draw != null) {
			holder.draw.setText(team.matches_draw);
		}
		if (holder.score_pro != null) {
			holder.score_pro.setText(team.score_pro);
		}
		if (holder.score_against != null) {
			holder.score_against.setText(team.score_against);
		}
		if (holder.points != null) {
			holder.points.setText(team.points);
		}

		((CheckableEvenRelativeLayout) convertView).setEven(childPosition%2 == 0);

		return convertView;
	}
	
	@Override
	protected int getChildLayoutId() {
		return R.layout.item_standings_basket_tablet;
	}
	
}
