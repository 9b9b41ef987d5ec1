/*
 * Feeds plain strings to the match center spinner, one string per inflated row.
 */
package com.galvimex.andbein.adapters.soccer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class MatchCenterStatsSpinnerAdapter extends ArrayListAdapter<String> {

    public MatchCenterStatsSpinnerAdapter(ArrayList<String> data) {
	super(data);
    }

    @Override
    public int getLayoutId() {
	return R.layout.item_spinner_match_center;
    }

    @Override
    public View doGetView(int position, View inflatedView, ViewGroup parent, String data) {
	// The cast requires the spinner item layout's root to be a TextView; the row shows the string
	// unchanged.
	TextView v = (TextView) inflatedView;
	v.setText(data);
	return inflatedView;
    }
}
