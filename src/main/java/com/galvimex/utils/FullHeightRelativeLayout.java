/*
 * Makes a RelativeLayout fill the height its parent offers and derives its width from a
 * width-to-height ratio read from XML, where -1 means no ratio. On each measure pass the height
 * spec's size is taken as is. With a ratio set, the width is that height times the ratio; without
 * one, the width spec's size is used. Both sizes are then passed EXACTLY to RelativeLayout, which
 * lays out the children within them.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FullHeightRelativeLayout extends RelativeLayout {

    /**
     * Public, and read on every measure pass, so code can assign a ratio that takes effect at the
     * next layout.
     */
    public float ratio = -1f;

    public FullHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public FullHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FullHeightRelativeLayout(Context context) {
        super(context);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.FullWidthImageView);
            float newRatio = typedArray.getFloat(
                    R.styleable.FullWidthImageView_utils_ratio_width_height, -1f);

            // The field starts at -1, so this always takes the XML value; afterwards a
            // missing attribute (-1) never overrides a real ratio.
            if (ratio == -1 || newRatio != -1)
                ratio = newRatio;

            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is used whatever its mode, so an AT_MOST spec still supplies the full
        // offered height.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width;

        // E.g. height 300 with ratio 0.75 gives width 225; the cast truncates any fraction.
        if (ratio != -1)
            width = (int) (height * ratio);
        else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
