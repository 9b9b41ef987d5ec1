package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose background becomes translucent when pressed.
 * 
 */
public class AlphaRelativeLayout extends RelativeLayout {

	public AlphaRelativeLayout(Context context, AttributeSet attrs,
                               int defStyle) {
		super(context, attrs, defStyle);
	}

	public AlphaRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlphaRelativeLayout(Context context) {
		super(context);
	}

	@Override
	public void refreshDrawableState() {
		super.refreshDrawableState();
		// Fades the background to 150 of 255 while pressed. A layout with no background has
		// nothing to fade.
		if (this.getBackground() == null) {
			return;
		}
		if (this.isPressed()) {
			this.getBackground().setAlpha(150);
		} else {
			this.getBackground().setAlpha(255);
		}
	}
}
