/*
 * Pairs an AppSettings.LEAGUES value with an order number; compareTo returns order minus the
 * other's order, so sorting is ascending (2 against 5 gives -3).
 */
package com.galvimex.andbein.bo;

import com.galvimex.andbein.AppSettings;

public class SpinnerLeagueItem implements Comparable<SpinnerLeagueItem> {

    public int order;
    public AppSettings.LEAGUES league;

    public SpinnerLeagueItem(int o, AppSettings.LEAGUES l) {
        order = o;
        league = l;
    }

    @Override
    public int compareTo(SpinnerLeagueItem another) {
        return order - another.order;
    }
}
