/*
 * A TextView that adds one custom "selected" entry to its drawable state, so state-list
 * backgrounds or colors can style the chosen menu item. setMenuSelected stores the flag and asks
 * for a drawable state rebuild only when the flag changes. That rebuild runs
 * onCreateDrawableState, which merges the custom state in.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TopMenuTextView extends TextView {
	private boolean isSelected = false;
	public static final int[] STATE_SELECTED = { R.attr.utils_top_menu_state_selected };

	public TopMenuTextView(Context context) {
		super(context);
	}

	public TopMenuTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TopMenuTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setMenuSelected(boolean selected) {
		if (selected != isSelected) {
			isSelected = selected;
			refreshDrawableState();
		}
	}

	public boolean getMenuSelected() {
		return isSelected;
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved so mergeDrawableStates has room for the custom state.
		int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isSelected) {
			mergeDrawableStates(drawableState, STATE_SELECTED);
		}
		return drawableState;
	}
}
