/*
 * Fades the whole layout to 70% opacity while pressed and restores full opacity otherwise, each
 * time its drawable state is refreshed.
 */
package com.galvimex.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AlphaLinearLayout extends LinearLayout {

	public AlphaLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	}
	
	public AlphaLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public AlphaLinearLayout(Context context) {
		super(context);
	}

	@Override
	@TargetApi(11)
	public void refreshDrawableState() {
		super.refreshDrawableState();

		// A layout that is not clickable keeps whatever alpha it already has; View.setAlpha(float)
		// needs API 11, hence the TargetApi.
		if (this.isClickable()) {
			if (this.isPressed()) {
				this.setAlpha(0.7f);
			} else {
				this.setAlpha(1);
			}
		}
	}
}
