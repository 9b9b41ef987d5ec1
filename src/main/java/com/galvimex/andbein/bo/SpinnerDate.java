/*
 * Pairs a display name with a date string for one spinner entry.
 */
package com.galvimex.andbein.bo;

public class SpinnerDate {

    public String name;
    public String date;

    public SpinnerDate(String n, String d) {
        name = n;
        date = d;
    }
}
