/*
 * Adapter that fills a spinner with date entries, showing only each entry's name.
 */
package com.galvimex.andbein.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.SpinnerDate;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class DateSpinnerAdapter extends ArrayListAdapter<SpinnerDate> {

    public DateSpinnerAdapter(ArrayList<SpinnerDate> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_spinner;
    }

    @Override
    public View doGetView(int position, View inflatedView, ViewGroup parent, SpinnerDate item) {
        // Reuses the spinner item layout, whose root must be a TextView for this cast.
        TextView text = ((TextView) inflatedView);
        text.setText(item.name);
        return inflatedView;
    }
}
