/*
 * Each drawable-state refresh sets the text paint's alpha to 150 of 255 while pressed and 255
 * otherwise.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text becomes translucent when pressed.
 * 
 */
public class AlphaTextView extends TextView {

	public AlphaTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AlphaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlphaTextView(Context context) {
		super(context);
	}

	@Override
	public void refreshDrawableState() {
		super.refreshDrawableState();
		if (this.isPressed()) {
			getPaint().setAlpha(150);
			// Changing the paint does not trigger a redraw by itself, so invalidate is needed for
			// the new alpha to show.
			invalidate();
		} else {
			getPaint().setAlpha(255);
			invalidate();
		}
	}
}
