/*
 * Lists tennis categories in a spinner by writing each TennisSpinnerItem's name into its row. It
 * reuses the row layout of the string spinner, whose root must be a TextView.
 */
package com.galvimex.andbein.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.TennisSpinnerItem;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TennisSpinnerAdapter extends ArrayListAdapter<TennisSpinnerItem> {

    public TennisSpinnerAdapter(ArrayList<TennisSpinnerItem> data) {
        super(data);
    }

    /**
     * Only the name field is shown, and because the row view itself is the TextView, no child
     * lookup is needed.
     */
    @Override
    public View doGetView(int position, View convertView, ViewGroup parent, TennisSpinnerItem item) {
        TextView textView = (TextView) convertView;
        textView.setText(item.name);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_spinner_tennis_category;
    }
}
