/*
 * Tablet form of the live score list. It keeps the parent's binding and swaps only the row layout.
 */
package com.galvimex.andbein.adapters.handball;

import android.content.Context;

import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class TabletLiveScoreHandBallAdapter extends PhoneLiveScoreHandBallAdapter {

    public TabletLiveScoreHandBallAdapter(Context context, ArrayList<Match> data,
            ArrayList<com.galvimex.andbein.bo.opta.handball_stats.matches.Match> matches) {
        super(context, data, matches);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_results_tablet;
    }
}
