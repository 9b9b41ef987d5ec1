/*
 * Arranges TextView children in a row and gives them all one pixel text size: the largest size any
 * child had when added, lowered one pixel at a time until the joined text of all children fits the
 * layout width minus its own padding and every child's padding and margins. The layout watches
 * each child's text, so an edit refits with the current width, and each measure pass refits with
 * the measured width.
 */
package com.galvimex.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FitFontSizeTextViewLinearLayout extends LinearLayout implements TextWatcher{
	/**
	 * Starts below any real size, so the first child's size always becomes the maximum; it only
	 * rises as children are added.
	 */
	private float mInitialTextSize = -1.0f;

	private Paint mPaint;

	public FitFontSizeTextViewLinearLayout(Context context) {
		super(context);
		init();
	}
	public FitFontSizeTextViewLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	private void init(){
		setOrientation(HORIZONTAL);
		mPaint = new Paint();
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// The check comes before super.addView, so a rejected child is never attached.
		if(!(child instanceof TextView)){
			throw new IllegalArgumentException("The child should be an instance of TextView!");
		}
		super.addView(child, index, params);
		TextView tv = (TextView)child;
		float size = tv.getTextSize();
		if(size>mInitialTextSize){
			mInitialTextSize = size;
		}
		tv.addTextChangedListener(this);
		tv.setSingleLine();
		// A single line with no ellipsis keeps the text from wrapping or being cut instead of
		// shrinking.
		tv.setEllipsize(null);
	}

	private void adjustFontSize(int width){
		int padding = 0;
		String txt = "";
		for(int index = 0;index<getChildCount();++index){
			TextView child = ((TextView)getChildAt(index));
			LinearLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
			padding += child.getPaddingLeft()+child.getPaddingRight();
			padding += lp.leftMargin+lp.rightMargin;
			txt+= child.getText();
			// After the loop the paint holds the last child's settings, and the joined text of all
			// children is measured with it.
			mPaint.set(child.getPaint());
		}
		padding  += getPaddingLeft()+getPaddingRight();
		if(!TextUtils.isEmpty(txt) && width > 0){
			float size = mInitialTextSize;
			int realwidth = width - padding;

			mPaint.setTextSize(mInitialTextSize);

			// Here an equal width counts as fitting. Example: an 18px maximum with joined text
			// 210px wide in 200px: sizes drop from 17 until the text measures 200px or less,
			// stopping at 1px at the latest.
			while(mPaint.measureText(txt) >realwidth){
				size -=1.0f;
				mPaint.setTextSize(size);
				if(size <= 1.0f){
					break;
				}
			}

			// Every child gets the result even when no shrinking was needed, so children that
			// started smaller are raised to the shared size.
			for(int index = 0;index<getChildCount();++index){
				((TextView)getChildAt(index)).setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
			}
		}
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		adjustFontSize(getMeasuredWidth());
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	@Override
	public void afterTextChanged(Editable s) {
		adjustFontSize(getWidth());
	}
}
