/*
 * Keeps two flags, checked and even, and turns them into drawable states so a background selector
 * can react to them. Each setter changes its flag only when the value differs, then calls
 * refreshDrawableState, which makes the framework call onCreateDrawableState again. That method
 * reserves room for both states and merges in the ones whose flag is set. toggle goes through
 * setChecked, so it refreshes too.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.galvimex.utils.interfaces.Evenable;

/**
 * RelativeLayout exposing both android:state_checked and the "even" state as drawable states, for
 * alternating rows and tab headers.
 */
public class CheckableEvenRelativeLayout extends RelativeLayout implements Checkable, Evenable {

    public static final int[] STATE_CHECKED = { android.R.attr.state_checked };

    public static final int[] STATE_EVEN = { R.attr.utils_state_even };

    private boolean mIsChecked = false;

    private boolean mIsEven = false;

    public CheckableEvenRelativeLayout(Context context) {
        super(context);
    }

    public CheckableEvenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableEvenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setChecked(boolean checked) {
        // Skipping an unchanged value avoids a needless rebuild of the drawable state.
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
        // Two extra slots for the two custom states merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        // The two checks are independent, so a checked even row merges both states into the same
        // array.
        if (mIsChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        if (mIsEven) {
            mergeDrawableStates(drawableState, STATE_EVEN);
        }
        return drawableState;
    }
}
