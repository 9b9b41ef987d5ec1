/*
 * Tracks a checked flag and exposes it as android:state_checked so selectors can style the view.
 * setChecked and toggle update the flag, and they call refreshDrawableState only on a real change.
 * That call leads the framework back into onCreateDrawableState to rebuild the state array.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * RelativeLayout exposing android:state_checked as a drawable state, for selectors on rows and
 * tabs.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    public static final int[] STATE_CHECKED = { android.R.attr.state_checked };

    private boolean mIsChecked = false;

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setChecked(boolean checked) {
        if (mIsChecked != checked) {
            mIsChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mIsChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is asked of the superclass so mergeDrawableStates has room for the
        // checked state; without it the array would have no free slot to merge into.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mIsChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        return drawableState;
    }
}
