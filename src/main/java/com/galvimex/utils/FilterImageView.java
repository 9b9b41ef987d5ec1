package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with filter
 * use attr utils_color_filter for setting the color
 * use function setFilerColor in code if you want to change color
 *
 */
public class FilterImageView extends ImageView {

    private int mColorRes = -1;
    private int mColorPressedRes = -1;
    private ColorFilter mFilter;
    private ColorFilter mFilterPressed;
    private boolean mColorFilterDisabled;

    public FilterImageView(Context context) {
        super(context);
        init(context, null);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FilterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Only mFilter is applied on refresh; the pressed filter fields are not used here. A
        // disabled filter is cleared.
        if (!mColorFilterDisabled) {
            setColorFilter(mFilter);
            invalidate();
        } else {
            clearColorFilter();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterImageView, 0, 0);
			mColorRes = a.getResourceId(R.styleable.FilterImageView_utils_color_filter, -1);
            a.recycle();
        }
        initColorFiler(false);
    }

    /**
     * set filter color in code
     *
     * @param resId
     */
    public void setFilerColor(int resId) {
        // Ignored once disabled, including after a missing initial colour.
        if (!mColorFilterDisabled) {
            mColorRes = resId;
            initColorFiler(true);
        }
    }

    /**
     * disable filter color if you don't need it
     *
     * @param enable
     */
    public void enableColorFilter(boolean enable) {
        mColorFilterDisabled = !enable;
        refreshDrawableState();
    }

    private void initColorFiler(boolean refresh) {
        if (!mColorFilterDisabled) {
            // Without a valid colour resource the filter is permanently disabled until
            // enableColorFilter(true) is called.
            if (mColorRes > 0) {
                mFilter = new PorterDuffColorFilter(getResources().getColor(mColorRes), PorterDuff.Mode.MULTIPLY);
            } else {
                mColorFilterDisabled = true;
            }
        }

        if (refresh)
            refreshDrawableState();
    }
}
