/*
 * Inflates a layout with two description labels and two pairs of values, blue and green, and
 * exposes setters for them. init fills the descriptions with default resource strings and looks up
 * the value views by id. The setters depend on that lookup, so the inflated layout must contain
 * all six ids or the setters throw NullPointerException.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvimex.andbein.master.R;

public class MatchCenterFootPieDescriptionView extends RelativeLayout {

    private TextView mDescription1;
    private TextView mDescription2;

    private TextView mValueBlue1;
    private TextView mValueBlue2;

    private TextView mValueGreen1;
    private TextView mValueGreen2;

    public MatchCenterFootPieDescriptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MatchCenterFootPieDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterFootPieDescriptionView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.item_match_center_pie_description, this);

        mDescription1 = (TextView) findViewById(R.id.description1);
        // Default labels; setDescriptions replaces both of them.
        mDescription1.setText(getResources().getString(R.string.fmc_commited));


        mDescription2 = (TextView) findViewById(R.id.description2);
        mDescription2.setText(getResources().getString(R.string.fmc_suffered));

        mValueBlue1 = (TextView) findViewById(R.id.valueBlue1);
        mValueBlue2 = (TextView) findViewById(R.id.valueBlue2);

        mValueGreen1 = (TextView) findViewById(R.id.valueGreen1);
        mValueGreen2 = (TextView) findViewById(R.id.valueGreen2);

    }

    public void setDescriptions(String title1, String title2) {
        mDescription1.setText(title1);
        mDescription2.setText(title2);
    }

    /**
     * value1 and value2 go to the first and second blue fields, matching the order of the
     * descriptions.
     */
    public void setValuesBlue(String value1, String value2){
        mValueBlue1.setText(value1);
        mValueBlue2.setText(value2);
    }

    public void setValuesGreen(String value1, String value2){
        mValueGreen1.setText(value1);
        mValueGreen2.setText(value2);
    }
}
