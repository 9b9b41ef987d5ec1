/*
 * Holds an even flag for alternating rows and adds the custom even state to the drawable state
 * when the flag is set. setEven refreshes the drawable state only when the flag actually changes,
 * so the framework rebuilds it through onCreateDrawableState.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvimex.utils.interfaces.Evenable;

/**
 * LinearLayout exposing "even" as a drawable state, so row selectors can alternate backgrounds.
 */
public class EvenLinearLayout extends LinearLayout implements Evenable {

    public static final int[] STATE_EVEN = { R.attr.utils_state_even };

    private boolean mIsEven = false;

    public EvenLinearLayout(Context context) {
        super(context);
    }

    public EvenLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvenLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setEven(boolean even) {
        if (mIsEven != even) {
            mIsEven = even;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isEven() {
        return mIsEven;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One slot is reserved beyond what callers ask for, leaving room to merge STATE_EVEN; when
        // the flag is false that slot stays unused.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mIsEven) {
            mergeDrawableStates(drawableState, STATE_EVEN);
        }
        return drawableState;
    }
}
