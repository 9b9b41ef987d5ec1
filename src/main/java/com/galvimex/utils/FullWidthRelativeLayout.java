package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout whose height follows its width: height = width / ratio; without a ratio it measures like
 * a plain RelativeLayout.
 */
public class FullWidthRelativeLayout extends RelativeLayout {

    public float ratio = -1f;

    public FullWidthRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public FullWidthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FullWidthRelativeLayout(Context context) {
        super(context);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.FullWidthImageView);
            float newRatio = typedArray.getFloat(
                    R.styleable.FullWidthImageView_utils_ratio_width_height, -1f);

            // The field starts at -1, so the first read always stores the XML value, -1 included.
            if (ratio == -1 || newRatio != -1)
                ratio = newRatio;

            typedArray.recycle();
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != -1) {
            // Measures once to learn this pass's width, then again with the height derived from
            // it: e.g. a width of 600 with ratio 1.5 gives height 400.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = (int) (getMeasuredWidth() / ratio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
