/*
 * Ignores being pressed while its parent View is already pressed, so a pressed parent's state does
 * not spread to this layout; being released always passes through.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class DontPressWithParentRelativeLayout extends RelativeLayout {

	public DontPressWithParentRelativeLayout(Context context) {
		super(context);
	}

	public DontPressWithParentRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DontPressWithParentRelativeLayout(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setPressed(boolean pressed) {
		if (!(pressed && getParent() instanceof View && ((View) getParent()).isPressed())) {
			super.setPressed(pressed);
		}
	}

}
