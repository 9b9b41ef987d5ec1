/*
 * Results list for tablets; it behaves as the phone results adapter except that child rows are
 * inflated from a tablet layout.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;

import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.master.R;

public class TabletResultsAdapter extends PhoneResultsAdapter {


    public TabletResultsAdapter(Context context, MatchDay matchDay, int ribbonId) {
        super(context, matchDay, ribbonId);
    }

    /**
     * The tablet layout must provide the views the parent adapter binds.
     */
    @Override
    protected int getChildLayoutId() {
        return R.layout.item_results_tablet;
    }
}
