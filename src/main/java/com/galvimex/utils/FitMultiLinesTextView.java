/*
 * Shrinks a text view's pixel text size one pixel at a time until the text, wrapped at spaces by
 * its own line walk, needs no more lines than the set maximum (one line when splitting on spaces
 * gives a single word), breaks only at spaces when there are two or more words, and has an
 * estimated height within the inner height. Fitting runs from onTextChanged, which first clears
 * the adjusted state, and from onSizeChanged when the width changes. The fontSizeAdjusted and
 * measuredWidthAdjusted pair lets a fit be skipped once a size has been set for the current text
 * and measured width.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FitMultiLinesTextView extends TextView {

	public static final String SPACE = " ";

	private boolean mFitFontEnabled = true;
	private float mInitialTextSize;
	/**
	 * The line limit comes from setMaxLinesCustom or the utils_max_lines attribute, and defaults
	 * to 1.
	 */
	private int mMaxLines = 1;
	private Paint mPaint;
	private boolean fontSizeAdjusted = false;
	private int measuredWidthAdjusted = 0;
	private Rect mRect = new Rect();

	public FitMultiLinesTextView(Context context) {
		super(context);
		initializeFontSize(context, null);
	}

	public FitMultiLinesTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeFontSize(context, attrs);
	}

	public FitMultiLinesTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeFontSize(context, attrs);
	}

	public void setMaxLinesCustom(int maxLines){
		mMaxLines = maxLines;
	}

	private void initializeFontSize(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FitFontSizeTextView, 0, 0);
			mFitFontEnabled = a.getBoolean(R.styleable.FitFontSizeTextView_fitFontEnabled, true);
			a.recycle();
			TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.FitMultiLineTextView, 0, 0);
			mMaxLines = b.getInteger(R.styleable.FitMultiLineTextView_utils_max_lines, 1);
			b.recycle();
		}

		mInitialTextSize = getTextSize();

		mPaint = new Paint();
		mPaint.set(getPaint());
	}

	private void adjustFontSize(String txt, int width) {
		// A fit is skipped when a size was already set for this text at the current measured
		// width.
		if ((!fontSizeAdjusted || getMeasuredWidth() != measuredWidthAdjusted) && !TextUtils.isEmpty(txt) && width > 0) {
			float size = mInitialTextSize;

			String[] words = txt.split(SPACE);

			int wordsCount = 0;
			if (words != null){
				wordsCount = words.length;
			}

			int maxLinesTmp = Integer.MAX_VALUE;
			// A single word gets a one-line cap on top of mMaxLines, because it has no space to
			// wrap at.
			boolean onlyOneLine = wordsCount == 1;
			if (onlyOneLine){
				maxLinesTmp = 1;
			}

			int realwidth = width - getPaddingLeft() - getPaddingRight();
			int realHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

			mPaint.set(this.getPaint());
			mPaint.setTextSize(mInitialTextSize);

			int linecount = getLineCountFromPaint(txt, realwidth);
			boolean isCutAtSpace = isCutAtSpace(txt, realwidth);

			// Any breach of the line count or the word split starts the shrinking; otherwise only
			// the height check in the else branch applies.
			if (linecount > mMaxLines || linecount > maxLinesTmp
					|| wordsCount >= 2 && !isCutAtSpace) {
				while ((linecount > mMaxLines
						|| linecount > maxLinesTmp
						|| wordsCount >= 2 && !isCutAtSpace)
						&& size > 1.0f) {
					size -= 1.0f;
					mPaint.setTextSize(size);
					linecount = getLineCountFromPaint(txt, realwidth);
					isCutAtSpace = isCutAtSpace(txt, realwidth);
				}

				if ( size > 1.0f && realHeight > 0){
					int textHeight = getTextHeight(txt, size, linecount);

					while ( size > 1.0f && textHeight > realHeight){
						size -= 1.0f;
						linecount = getLineCountFromPaint(txt, realwidth);
						textHeight = getTextHeight(txt, size, linecount);
					}
				}

				setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
				fontSizeAdjusted = true;
				measuredWidthAdjusted = getMeasuredWidth();

			} else {
				// The text goes back to the starting size, limited by the height check, if an
				// earlier fit shrank it or no fit has run yet.
				if (getTextSize() != mInitialTextSize || !fontSizeAdjusted){

					if ( size > 1.0f && realHeight > 0){
						int textHeight = getTextHeight(txt, size, linecount);

						while ( size > 1.0f && textHeight > realHeight){
							size -= 1.0f;
							linecount = getLineCountFromPaint(txt, realwidth);
							textHeight = getTextHeight(txt, size, linecount);
						}
					}

					setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
					fontSizeAdjusted = true;
					measuredWidthAdjusted = getMeasuredWidth();
				}
			}
		}
	}

	private int getTextHeight(String text, float size, int lineCount){
		int textHeight;
		mPaint.setTextSize(size);

		mPaint.getTextBounds(text, 0, text.length(), mRect);

		Paint.FontMetrics fmPaint = mPaint.getFontMetrics();
		if (fmPaint != null){
			// Each line counts as the ink height of the whole text laid out on one line, plus the
			// leading once per line and once more. Example: leading 2, bounds height 20 and 3
			// lines give 2*4 + 60 = 68.
			textHeight = (((int) ( fmPaint.leading * (lineCount+1) )) + mRect.height() * lineCount);
		} else {
			textHeight = mRect.height() * lineCount;
		}

		return textHeight;
	}

	private boolean isCutAtSpace(String txt, int realwidth) {
		boolean result = true;

		int index = 0;
		while (index < txt.length()) {
			// The walk matches getLineCountFromPaint, but it fails as soon as nothing fits or a
			// line before the last has no space past its first character, meaning a word would be
			// split.
			int numberOfChars = mPaint.breakText(txt, index, txt.length(), true, realwidth, null);
			if (numberOfChars == 0) {
				result = false;
				break;
			}

			if (index+numberOfChars < txt.length()) {
				int lastSpace = txt.substring(index, index+numberOfChars + 1).lastIndexOf(SPACE);
				if (lastSpace > 0){
					numberOfChars = lastSpace;
				} else {
					return false;
				}
			}

			index+= numberOfChars;
		}

		return result;
	}

	private int getLineCountFromPaint(String txt, int realwidth) {
		int linecount = 0;
		int numberOfChars;
		int index = 0;

		while (index < txt.length()) {
			numberOfChars = mPaint.breakText(txt, index, txt.length(), true, realwidth, null);

			if (numberOfChars == 0) {
				// When not even one character fits, a count above mMaxLines is returned so that
				// callers keep shrinking.
				linecount = mMaxLines + 1;
				break;
			}

			if (index+numberOfChars < txt.length()) {
				// A line before the last is cut at the last space among the fitted characters and
				// the next one, so the space starts the next line. Example: with "ab cd" and four
				// characters fitting, lastIndexOf gives 2, so the line is "ab" and the walk
				// resumes at " cd". With no such space, the hard break stays.
				int lastSpace = txt.substring(index, index+ numberOfChars + 1).lastIndexOf(SPACE);
				if (lastSpace > 0){
					numberOfChars = lastSpace;
				}
			}

			index+= numberOfChars;
			linecount++;
		}

		return linecount;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (mFitFontEnabled) {
			int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
			int height = this.getMeasuredHeight();
			// Only the width is forced to the spec size here; no fitting happens during measure.
			this.setMeasuredDimension(parentWidth, height);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		setNotAdjusted();
		if (mFitFontEnabled) {
			adjustFontSize(text.toString(), getMeasuredWidth());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (mFitFontEnabled && w != oldw) {
			adjustFontSize(getText().toString(), w);
		}
	}

	private void setNotAdjusted() {
		fontSizeAdjusted = false;
		measuredWidthAdjusted = 0;
	}
}
