/*
 * Bundles a display name, an int resId and an AppSettings.SPORTS value with an order number;
 * compareTo subtracts orders, so sorting puts lower numbers first, for example 1 before 4.
 */
package com.galvimex.andbein.bo;

import com.galvimex.andbein.AppSettings;

public class SportsSpinnerItem implements Comparable<SportsSpinnerItem> {

    public String name;
    public int resId;
    public AppSettings.SPORTS sport;
    public int order;

    public SportsSpinnerItem(String n, int r, AppSettings.SPORTS s, int o) {
        name = n;
        resId = r;
        sport = s;
        order = o;
    }

    @Override
    public int compareTo(SportsSpinnerItem another) {
        return order - another.order;
    }
}
