/*
 * Removes the button's background at construction, then on every drawable-state refresh sets the
 * image alpha to 60 of 255 (about 24% opaque) while pressed and back to 255 otherwise. Each
 * constructor calls init after super, so the cleared background applies however the view is
 * created.
 */
package com.galvimex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * ImageButton whose image becomes translucent when pressed.
 * 
 */
public class AlphaImageButton extends ImageButton {

	/**
	 * Constructor
	 *
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public AlphaImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Constructor
	 *
	 * @param context
	 * @param attrs
	 */
	public AlphaImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Constructor
	 *
	 * @param context
	 */
	public AlphaImageButton(Context context) {
		super(context);
		init();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void init() {
        // setBackground only exists from Jelly Bean; older platforms go through the deprecated
        // setBackgroundDrawable, which the SuppressWarnings above covers.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            this.setBackground(null);
        } else {
            this.setBackgroundDrawable(null);
        }
    }
	
	@SuppressLint("NewApi")
	@Override
	public void refreshDrawableState() {
		super.refreshDrawableState();
		if (this.isPressed()) {
            // setImageAlpha needs Jelly Bean; on older platforms ImageView's int setAlpha changes
            // the image's alpha in the same 0 to 255 range.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                this.setImageAlpha(60);
            } else {
                this.setAlpha(60);
            }

		} else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                this.setImageAlpha(255);
            } else {
                this.setAlpha(255);
            }
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
