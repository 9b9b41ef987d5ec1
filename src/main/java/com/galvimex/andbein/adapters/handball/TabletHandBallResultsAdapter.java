package com.galvimex.andbein.adapters.handball;

import android.content.Context;

import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.master.R;

/**
 * The {@link PhoneHandBallResultsAdapter} variant to use on a Tablet.
 */
public class TabletHandBallResultsAdapter extends PhoneHandBallResultsAdapter {

    /**
     * Instantiates a new {@link TabletHandBallResultsAdapter}
     */
    public TabletHandBallResultsAdapter(Context context, DisplayGroup displayGroup, int ribbonId) {
        super(context, displayGroup, ribbonId);
    }

    /**
     * Only the row layout changes; the grouping and behaviour come from the phone adapter.
     */
    @Override
    protected int getChildLayoutId() {
        return R.layout.item_results_tablet;
    }
}
