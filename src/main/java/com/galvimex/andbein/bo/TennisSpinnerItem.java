/*
 * Pairs a display name with one CATEGORY value: MEN, WOMEN, DOUBLE_MEN or DOUBLE_WOMEN.
 */
package com.galvimex.andbein.bo;

public class TennisSpinnerItem {

    public static enum CATEGORY {
        MEN(),
        WOMEN(),
        DOUBLE_MEN(),
        DOUBLE_WOMEN();
    }

    public String name;
    public CATEGORY category;

    public TennisSpinnerItem(String s, CATEGORY c) {
        name = s;
        category = c;
    }

}
