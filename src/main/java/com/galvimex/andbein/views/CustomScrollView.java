package com.galvimex.andbein.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Vertical scroll view reporting every scroll change, so another scroll view can be kept in step.
 * The vertical twin of HorizontalScrollViewWithScrollListener.
 */
public class CustomScrollView extends ScrollView {

    private CustomOnScrollListener mListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * One listener only: a new one replaces the old, and null stops the reports.
     */
    public void setOnScrollListener(CustomOnScrollListener listener) {
        mListener = listener;
    }

    /**
     * The listener gets the new horizontal and vertical offsets (l, t), which is how every caller
     * reads them.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super first, so the view has scrolled before the listener mirrors its offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScroll(l, t);
        }
    }
}
