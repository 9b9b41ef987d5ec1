/*
 * Linear layout row that exposes checked, expanded and even flags as custom drawable states, so a
 * state-list background can style menu rows by them.
 */
package com.slidingmenu.lib.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.slidingmenu.lib.R;

public class SlidingMenuItemView extends LinearLayout {

	public SlidingMenuItemView(Context context) {
		super(context);

	}

	public SlidingMenuItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public SlidingMenuItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	/**
	 * Each array holds one attribute, which is merged into the drawable state while its flag is
	 * set.
	 */
	public static final int[] STATE_CHECKED = { R.attr.ribbon_state_checked };

	public static final int[] STATE_EXPANDED = { R.attr.ribbon_state_expanded };

	public static final int[] STATE_EVEN = { R.attr.ribbon_state_even };

	private boolean isChecked = false;

	private boolean isExpanded = false;

	private boolean isEven = false;

	/**
	 * Each setter refreshes the drawable state only when the value changes.
	 */
	public void setChecked(boolean checked) {
		if (isChecked != checked) {
			isChecked = checked;
			refreshDrawableState();
		}
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setExpanded(boolean expanded) {
		if (isExpanded != expanded) {
			isExpanded = expanded;
			refreshDrawableState();
		}
	}

	public void setEven(boolean even) {
		if (isEven != even) {
			isEven = even;
			refreshDrawableState();
		}
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Asks for 32 extra slots so that the three custom states can be merged into the array
		// without overflowing it.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 32);
		if (isChecked) {
			mergeDrawableStates(drawableState, STATE_CHECKED);
		}
		if (isEven) {
			mergeDrawableStates(drawableState, STATE_EVEN);
		}
		if (isExpanded) {
			mergeDrawableStates(drawableState, STATE_EXPANDED);
		}

		return drawableState;
	}
}
