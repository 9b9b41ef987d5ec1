/*
 * Spinner adapter for action bar items that shows each item's name with its icon on the leading
 * side, mirrored for Arabic.
 */
package com.galvimex.andbein.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.SpinnerItem;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class ActionBarSpinnerAdapter extends ArrayListAdapter<SpinnerItem> {

    /**
     * Read once in the constructor; later locale changes are not picked up by this adapter
     * instance.
     */
    protected boolean isArabic = false;

    public ActionBarSpinnerAdapter(Context m, ArrayList<SpinnerItem> data) {
        super(data);
        isArabic = ActivityHelper.isArabic(m);
    }

    /**
     * Replaces the icon of the first item only; with a null or empty list nothing changes, but the
     * list is still told to redraw.
     */
    public void setHomeRes(int id) {
        if (mData != null && mData.size() >= 1) {
            mData.get(0).resId = id;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_spinner;
    }

    @Override
    public View doGetView(int position, View inflatedView, ViewGroup parent, SpinnerItem spinnerItem) {
        TextView text = ((TextView) inflatedView);
        text.setText(spinnerItem.name);
        // In Arabic the icon sits to the right of the text, and in other languages to the left.
        if (!isArabic)
            text.setCompoundDrawablesWithIntrinsicBounds(spinnerItem.resId, 0, 0, 0);
        else
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, spinnerItem.resId, 0);
        return inflatedView;
    }
}
