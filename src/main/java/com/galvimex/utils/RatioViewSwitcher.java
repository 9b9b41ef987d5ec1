/*
 * ViewSwitcher measured to a fixed width-to-height ratio taken from the utils_ratio_width_height
 * attribute. The parent's offered width is kept, and the height becomes that width divided by
 * ratio, both passed on as exact specs so the switched children share one box.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ViewSwitcher;

public class RatioViewSwitcher extends ViewSwitcher {
    public float ratio;

    public RatioViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * This constructor does not read attributes, leaving ratio at 0 unless the public field is
     * assigned.
     */
    public RatioViewSwitcher(Context context) {
        super(context);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray;
        if (attrs != null) {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FullWidthImageView);
            final float newRatio = typedArray.getFloat(R.styleable.FullWidthImageView_utils_ratio_width_height, -1.0f);
            // With ratio still 0, only a value other than the -1 fallback replaces it.
            if (ratio == -1 || newRatio != -1.0f) {
                ratio = newRatio;
            }
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int originalWidth = MeasureSpec.getSize(widthMeasureSpec);

        final int calculatedWidth = originalWidth;
        // A 600 px width with ratio 0.75 yields 800 px; the int cast drops any fraction.
        final int calculatedHeight = (int) (originalWidth / ratio);

        super.onMeasure(MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY));
    }
}
