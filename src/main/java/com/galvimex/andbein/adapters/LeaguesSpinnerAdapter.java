/*
 * Populates a spinner of leagues, with each row showing the league's spinner name and its drawable
 * icon; getLayoutId names the item_spinner_sports layout for those rows.
 */
package com.galvimex.andbein.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.SpinnerLeagueItem;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class LeaguesSpinnerAdapter extends ArrayListAdapter<SpinnerLeagueItem> {
    public LeaguesSpinnerAdapter(ArrayList<SpinnerLeagueItem> data) {
        super(data);
    }

    /**
     * Expects convertView to be non-null and to hold text and image views; the label comes from
     * the league's getNameSpinner, which needs the row's Context.
     */
    @Override
    public View doGetView(int position, View convertView, ViewGroup parent, SpinnerLeagueItem item) {
        TextView textView = (TextView) convertView.findViewById(R.id.text);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        textView.setText(item.league.getNameSpinner(convertView.getContext()));
        imageView.setImageResource(item.league.getDrawableId());
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_spinner_sports;
    }
}
