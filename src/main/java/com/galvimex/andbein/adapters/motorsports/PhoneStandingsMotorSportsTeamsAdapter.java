/*
 * Shows a team standings table on phones, one Ranking per row, with position, short team name,
 * wins and total points. Views are looked up once per row and cached in a ViewHolder in the row
 * tag. Each view is null-checked, so a layout may omit a column.
 */
package com.galvimex.andbein.adapters.motorsports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.motorsports_team.Ranking;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.CheckableEvenRelativeLayout;

import java.util.ArrayList;

public class PhoneStandingsMotorSportsTeamsAdapter extends ArrayListAdapter<Ranking> {

	public PhoneStandingsMotorSportsTeamsAdapter(ArrayList<Ranking> data) {
		super(data);
	}
	
	@Override
	public View doGetView(int iPosition, View inflatedView, ViewGroup iParent,final Ranking data) {
		// The holder is created on the first bind of a view and reused on later binds.
		ViewHolder holder = (ViewHolder)inflatedView.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.position = (TextView) inflatedView.findViewById(R.id.pos);
			holder.team = (TextView) inflatedView.findViewById(R.id.team);
			holder.victories = (TextView) inflatedView.findViewById(R.id.victories);
			holder.points = (TextView) inflatedView.findViewById(R.id.points);
			inflatedView.setTag(holder);
		}
		if (holder.position != null) {
			holder.position.setText(data.position);
		}
		if (holder.team != null) {
			// The team column shows short_name.
			holder.team.setText(data.short_name);
		}
		if (holder.victories != null) {
			holder.victories.setText(data.wins);
		}
		if (holder.points != null) {
			holder.points.setText(data.getPointsTotal());
		}
		// Alternates row styling, with position 0 even. The row root must be a
		// CheckableEvenRelativeLayout.
		CheckableEvenRelativeLayout parentView= (CheckableEvenRelativeLayout)inflatedView;
		parentView.setEven(iPosition%2==0);
		return inflatedView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_standings_motorsports_teams_phone;
	}

	/**
	 * Rows are for display only.
	 */
	@Override
	public boolean isEnabled(int iPosition) {
		return false;
	}

	public class ViewHolder {
		public TextView position;
		public TextView team;
		public TextView victories;
		public TextView points;		
	}
}
