/*
 * Gives a LinearLayout a height of its measured width divided by a width-to-height ratio, where -1
 * means no ratio and an ordinary measure. The ratio is read from XML. It is replaced whenever a
 * non-null background is set through setBackground or setBackgroundResource, taking that
 * drawable's intrinsic width over its intrinsic height. onMeasure measures twice when a ratio is
 * set: once to learn the width, then with the derived exact height.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FullWidthLinearLayout extends LinearLayout {

    /**
     * No initializer, so the code-only constructor sets -1 itself and the others take it from
     * init.
     */
    public float ratio;

    public FullWidthLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public FullWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FullWidthLinearLayout(Context context) {
        super(context);
        ratio = -1f;
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.FullWidthImageView);
            ratio = typedArray.getFloat(
                    R.styleable.FullWidthImageView_utils_ratio_width_height, -1f);
            typedArray.recycle();
        }
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // Each non-null background replaces the ratio, even one given in XML, e.g. a 1080x540
        // drawable gives 2.
        if (background != null)
            ratio = (float) background.getIntrinsicWidth() / (float) background.getIntrinsicHeight();
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // Reads back the drawable the resource id resolved to, so a ratio can be derived from it
        // in the same way.
        Drawable background = getBackground();
        if (background != null)
            ratio = (float) background.getIntrinsicWidth() / (float) background.getIntrinsicHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != -1) {
            // Measures once to learn this pass's width, then again with the height derived from it.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // E.g. width 1080 with ratio 2 gives height 540; the cast truncates any fraction.
            int height = (int) (getMeasuredWidth() / ratio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
