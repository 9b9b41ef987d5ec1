/*
 * Shows handball DisplayGroups in a spinner, one TextView row each, with the group's name turned
 * into a localized label. The label comes from a chain of substring tests against known English
 * phase names, and the first phrase found selects a string resource. A name that matches no phrase
 * keeps its text, with the word "Group" replaced by the localized group word.
 */
package com.galvimex.andbein.adapters.handball;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class HandBallSpinnerAdapter extends ArrayListAdapter<DisplayGroup> {

	public static final String ROUND_OF_16 = "Round of 16";
	public static final String PLACEMENT_MATCHES = "Placement Matches";
	public static final String GROUP = "Group";
	public static final String QUARTER_FINALS = "Quarter Finals";
	public static final String SEMIN_FINALS = "Semi Finals";
	public static final String THIRD_PLACE = "3rd Place";
	public static final String FIFTH_PLACE = "5th Place";
	public static final String FIFTH_PLACE_PLAYOFF = "5th Place Playoff";
	public static final String FINAL = "Final";
	public static final String SEVENTH_PLACE = "7th Place";
	public static final String NINETEEN_PLACE = "19th Place";
	public static final String TWENTY_THIRD_PLACE = "23rd Place";
	public static final String TWENTY_FIRST_PLACE = "21st Place";
	/**
	 * Tested before SEVENTH_PLACE, because contains would also match "7th Place" within this name.
	 */
	public static final String SEVENTEEN_PLACE = "17th Place";

	public HandBallSpinnerAdapter(ArrayList<DisplayGroup> data) {
		super(data);
	}

	@Override
	public View doGetView(int position, View convertView, ViewGroup parent, DisplayGroup data) {
		final TextView textView = (TextView) convertView;
		// Takes the context from the parent view, so the adapter holds no Context of its own.
		textView.setText(getLocalizingString(parent.getContext(), data.name));
		return convertView;
	}

	private String getLocalizingString(Context mContext, String name) {
		// Order matters because each test uses contains. Quarter Finals and Semi Finals are tried
		// before Final, which both contain. 5th Place Playoff comes before 5th Place, and 17th
		// Place comes before 7th Place. For example, "Semi Finals" gives results_semi_finals,
		// while "Group B" matches no phase and becomes the localized group word followed by " B".
		// A name holding "Group" and a phase phrase gets only the phase string.
		return name.contains(ROUND_OF_16) ? mContext.getString(R.string.results_round_of_16) : name
				.contains(PLACEMENT_MATCHES) ? mContext.getString(R.string.result_placement_matches) : name
				.contains(QUARTER_FINALS) ? mContext.getString(R.string.results_quarter_finals) : name
				.contains(SEMIN_FINALS) ? mContext.getString(R.string.results_semi_finals) : name.contains(FINAL) ? mContext
				.getString(R.string.results_final) : name.contains(FIFTH_PLACE_PLAYOFF) ? mContext
				.getString(R.string.result_fifth_place_playoff) : name.contains(THIRD_PLACE) ? mContext
				.getString(R.string.result_third_place) : name.contains(FIFTH_PLACE) ? mContext
				.getString(R.string.result_fifth_place) : name.contains(SEVENTEEN_PLACE) ? mContext
				.getString(R.string.result_seventeen_place) : name.contains(SEVENTH_PLACE) ? mContext
				.getString(R.string.result_seventh_place) : name.contains(NINETEEN_PLACE) ? mContext
				.getString(R.string.result_nineteen_place) : name.contains(TWENTY_FIRST_PLACE) ? mContext
				.getString(R.string.result_twenty_first_place) : name.contains(TWENTY_THIRD_PLACE) ? mContext
				.getString(R.string.result_twenty_third_place) : name.replace(GROUP, mContext.getString(R.string.standings_group));
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_spinner_tennis_category;
	}

}
