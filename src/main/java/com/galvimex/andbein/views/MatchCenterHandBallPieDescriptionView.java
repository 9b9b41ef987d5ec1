/*
 * A legend row made of a coloured dot, a description and a percentage value. The dot colour and
 * description come from the BulletDescriptionView styleable attributes and can be changed later.
 * In the layout editor init is skipped, so the child fields stay null and the setters would fail
 * there.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvimex.andbein.master.R;

public class MatchCenterHandBallPieDescriptionView extends RelativeLayout {

    public static final String PERCENTAGE = "%";
    private TextView mDescription;
    private TextView mValue;
    private String mTextDesc;
    private int mColor;
    private DotView mDotView;

    public MatchCenterHandBallPieDescriptionView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public MatchCenterHandBallPieDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {

            init(context, attrs);
        }
    }

    public MatchCenterHandBallPieDescriptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {

            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.item_match_center_handball_pie_description, this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BulletDescriptionView);
        // If the attribute is missing the colour defaults to -1, which as an ARGB int is opaque
        // white.
        mColor = a.getColor(R.styleable.BulletDescriptionView_bulletColor, -1);
        mTextDesc = a.getString(R.styleable.BulletDescriptionView_description);
        // The TypedArray is recycled as soon as both values are read, since it is a pooled object.
        a.recycle();

        mDotView = (DotView) findViewById(R.id.dot);
        mDotView.setDotColor(mColor);

        mDescription = (TextView) findViewById(R.id.description);
        // The inflated layout's own text is kept unless a non-empty description attribute was
        // given.
        if (!TextUtils.isEmpty(mTextDesc)) {
            mDescription.setText(mTextDesc);
        }

        mValue = (TextView) findViewById(R.id.value);
    }

    public void setBulletColor(int color){
        mColor = color;
        mDotView.setDotColor(mColor);
    }

    /**
     * The float is appended as Java prints it, so 45.5f shows "45.5%" and 50f shows "50.0%".
     */
    public void setValue(float value) {
        mValue.setText(value + PERCENTAGE);
    }

    /**
     * The string is concatenated unchanged, so null shows "null%".
     */
    public void setValue(String value) {
        mValue.setText(value + PERCENTAGE);
    }

}
