/*
 * ImageButton that makes itself a square one fourteenth of the width offered by its parent, and
 * carries a string key that callers set and read.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.galvimex.andbein.master.R;

public class MatchCenterPlayerView extends ImageButton {
	private int mSize = 0;
	private String mKey = null;

	public MatchCenterPlayerView(Context context) {
		super(context);
		init(context, null);
	}

	public MatchCenterPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public MatchCenterPlayerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public String getKey() {
		return mKey;
	}

	public void setKey(String key) {
		this.mKey = key;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int horizontalPadding;
		// A 700px width spec gives a 50 by 50 button, ignoring the height spec and the parent's
		// measure mode.
		horizontalPadding = View.MeasureSpec.getSize(widthMeasureSpec) / 14;
		super.onMeasure(MeasureSpec.makeMeasureSpec(horizontalPadding,
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
				horizontalPadding, MeasureSpec.EXACTLY));
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Reserves two extra state slots in the array but adds no states itself.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
		return drawableState;
	}

	private void init(Context context, AttributeSet attrs) {
		Resources res = context.getResources();
		// Reads the size from resources into mSize; onMeasure does not use it.
		mSize = (int) res.getDimension(R.dimen.match_center_player_view_size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
