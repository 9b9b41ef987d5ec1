package com.galvimex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button whose background becomes translucent when pressed.
 * 
 */
public class AlphaButton extends Button {

	/**
	 * Constructor
	 *
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public AlphaButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Constructor
	 *
	 * @param context
	 * @param attrs
	 */
	public AlphaButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Constructor
	 *
	 * @param context
	 */
	public AlphaButton(Context context) {
		super(context);
	}

	@SuppressLint("NewApi")
	@Override
	public void refreshDrawableState() {
		// Pressed state is read after the super call, so the alpha follows the state just
		// refreshed. 60 of 255 is about a quarter opacity; 255 restores full opacity. A view with
		// no background would throw here.
		super.refreshDrawableState();
		if (this.isPressed()) {
			this.getBackground().setAlpha(60);
		} else {
			this.getBackground().setAlpha(255);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
