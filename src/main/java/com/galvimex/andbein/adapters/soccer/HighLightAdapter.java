/*
 * Lists goals as rows of minute and scorer name, marking a goal flagged csc with the string loaded
 * into mCsc in parentheses. The left flag, fixed for the adapter's life, right-aligns every row's
 * container.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.ArrayListAdapter;
import com.galvimex.andbein.bo.opta.f9.Goal;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.Utils;

import java.util.ArrayList;

public class HighLightAdapter extends ArrayListAdapter<Goal> {

    protected static final String PARENTHESE1 = " (";
    protected static final String PARENTHESE2 = ")";
    /**
     * Loaded once from resources in the constructor and appended to names of goals flagged csc.
     */
    protected String mCsc;
    private boolean mLeft;

    public HighLightAdapter(Context context, ArrayList<Goal> data, boolean left) {
	super(data);
	mCsc = context.getString(R.string.fmc_own_goal);
	mLeft = left;
    }

    @Override
    public View doGetView(int position, View inflatedView, ViewGroup parent, Goal data) {

	ViewHolder holder = (ViewHolder) inflatedView.getTag();

	if (holder == null) {
	    holder = new ViewHolder();

	    holder.time = (TextView) inflatedView.findViewById(R.id.time);
	    holder.description = (TextView) inflatedView.findViewById(R.id.description);
	    holder.container = (LinearLayout) inflatedView.findViewById(R.id.container);
	    if (mLeft) {
		// Gravity is set only when the holder is first built; since mLeft never changes, recycled
		// rows keep the right alignment.
		holder.container.setGravity(Gravity.RIGHT);
	    }
	    inflatedView.setTag(holder);
	}

	// A null item leaves the row's views untouched, so a recycled row keeps whatever it last
	// showed.
	if (data != null) {
	    // The minute gets an apostrophe appended, so a time of 23 is shown with a trailing quote
	    // mark.
	    holder.time.setText(Utils.toString(data.time) + "'");
	    // An empty or null name hides the description entirely instead of showing a blank line.
	    if (!TextUtils.isEmpty(data.PlayerName)) {
		if (data.csc) {
		    // The text becomes the name, " (", mCsc and ")" joined in that order.
		    holder.description.setText(data.PlayerName + PARENTHESE1 + mCsc + PARENTHESE2);
		} else {
		    holder.description.setText(data.PlayerName);
		}
		holder.description.setVisibility(View.VISIBLE);
	    } else {
		holder.description.setVisibility(View.GONE);
	    }
	}
	return inflatedView;
    }

    private static class ViewHolder {
	private TextView time;
	private TextView description;
	private LinearLayout container;
    }

    @Override
    public int getLayoutId() {
	return R.layout.item_soccer_highlight;
    }
}
