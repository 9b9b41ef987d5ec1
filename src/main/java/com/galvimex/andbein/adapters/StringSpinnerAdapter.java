/*
 * Shows plain strings in a spinner whose row layout, item_spinner_tennis_category, must have a
 * TextView as its root view.
 */
package com.galvimex.andbein.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class StringSpinnerAdapter extends ArrayListAdapter<String> {
    public StringSpinnerAdapter(ArrayList<String> data) {
        super(data);
    }

    /**
     * The cast throws ClassCastException if the row's root view is not a TextView.
     */
    @Override
    public View doGetView(int position, View convertView, ViewGroup parent, String item) {
        TextView textView = (TextView) convertView;
        textView.setText(item);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_spinner_tennis_category;
    }
}
