/*
 * Fills a sport spinner from SportsSpinnerItem entries, putting each item's name and icon resource
 * into the text and image views of the item_spinner_sports layout, the same row layout the league
 * spinner uses.
 */
package com.galvimex.andbein.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.SportsSpinnerItem;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class SportsSpinnerAdapter extends ArrayListAdapter<SportsSpinnerItem> {
    public SportsSpinnerAdapter(ArrayList<SportsSpinnerItem> data) {
        super(data);
    }

    /**
     * Both views are set on every call so that a reused row never keeps the previous item's label
     * or icon.
     */
    @Override
    public View doGetView(int position, View convertView, ViewGroup parent, SportsSpinnerItem item) {
        TextView textView = (TextView) convertView.findViewById(R.id.text);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        textView.setText(item.name);
        imageView.setImageResource(item.resId);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_spinner_sports;
    }
}
