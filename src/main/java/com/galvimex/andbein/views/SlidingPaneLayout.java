package com.galvimex.andbein.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's sliding pane, declared in the layouts under this name; it behaves as the support
 * SlidingPaneLayout, whose PanelSlideListener it shares.
 */
public class SlidingPaneLayout extends android.support.v4.widget.SlidingPaneLayout {

    /**
     * Only the constructors the inflater and code may call, each handed to the support class.
     */
    public SlidingPaneLayout(Context context) {
        super(context);
    }

    public SlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
