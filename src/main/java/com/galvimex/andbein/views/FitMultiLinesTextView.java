/*
 * Shrinks a TextView's font one pixel at a time until its text fits the allowed number of lines at
 * the current width; text of two or more words must also break only at spaces. The size is
 * recomputed when the view's size or its text changes, using a private Paint copy so trial sizes
 * never touch the displayed text. fontSizeAdjusted and measuredWidthAdjusted cache the last result
 * for one width, and onTextChanged clears them. When fitting is enabled, the view also takes the
 * full width its parent offers.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.master.R;

public class FitMultiLinesTextView extends TextView {

    public static final String SPACE = " ";
    public static final String TAG = "FitMultiLinesTextView";
    /**
     * Size captured at construction; every fit starts again from this size, so repeated fits never
     * shrink the text further and further.
     */
    private float mInitialTextSize;
    private Paint mPaint;
    private boolean mFitFontEnabled = true;
    /**
     * Allowed number of lines: 1 by default, read from the utils_max_lines attribute, or set by
     * setMaxLinesCustom.
     */
    private int mMaxLines = 1;
    private boolean fontSizeAdjusted = false;
    private int measuredWidthAdjusted = 0;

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

    /**
     * Does not clear the cached fit, so the new limit takes effect from the next text change or
     * width change.
     */
    public void setMaxLinesCustom(int maxLines) {
        mMaxLines = maxLines;
    }

    private void initializeFontSize(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int defaultValue = 0;
            final TypedArray fontAttributes = context.obtainStyledAttributes(attrs,
                    R.styleable.FitFontSizeTextView, defaultValue, defaultValue);
            mFitFontEnabled = fontAttributes.getBoolean(
                    R.styleable.FitFontSizeTextView_fitFontEnabled, true);
            fontAttributes.recycle();

            int lineDefaultValue = 0;
            final TypedArray lineAttributes = context.obtainStyledAttributes(attrs,
                    R.styleable.FitMultiLineTextView, lineDefaultValue, lineDefaultValue);
            mMaxLines = lineAttributes.getInteger(
                    R.styleable.FitMultiLineTextView_utils_max_lines, 1);
            lineAttributes.recycle();
            // The application's typefaces are applied only when attributes are given: bold text
            // stays bold, and anything else gets the normal face.
            if (getTypeface() != null && getTypeface().isBold()) {
                Typeface typeFaceBold = NetcoApplication.getTypeFaceBold(context);
                setTypeface(typeFaceBold, Typeface.BOLD);
            } else {
                Typeface typeFace = NetcoApplication.getTypeFaceNormal(context);
                setTypeface(typeFace);
            }
        }

        // Read after the typeface is set, so the initial size and the Paint copy match what is
        // drawn.
        mInitialTextSize = getTextSize();
        mPaint = new Paint();
        mPaint.set(getPaint());
    }

    /**
     * Re size the font so the specified text fits in the text box assuming the
     * text box is the specified width.
     */
    private void adjustFontSize(String txt, int w) {
        // Skips the work when a fit has already been made at this measured width.
        if (!fontSizeAdjusted || getMeasuredWidth() != measuredWidthAdjusted) {
            if (!TextUtils.isEmpty(txt) && w > 0) {
                float currentSize = mInitialTextSize;
                String[] split = txt.split(SPACE);
                int numberOfWords = 0;

                if (split != null) {
                    numberOfWords = split.length;
                }

                // A single word may not wrap, so it is held to one line whatever mMaxLines allows.
                int forceMaxLines = numberOfWords == 1 ? 1 : Integer.MAX_VALUE;
                int realwidth = w - getPaddingLeft() - getPaddingRight();
                mPaint.set(getPaint());
                mPaint.setTextSize(mInitialTextSize);

                int linecount = getLineCountFromPaint(txt, realwidth);
                boolean isCutAtSpace = isCutAtSpace(txt, realwidth);

                // For example, starting at 20 px with mMaxLines 1 and two words that need two
                // lines, the loop tries 19, 18, and so on until both words fit on one line or the
                // size reaches 1 px; that size is then applied in pixels.
                if (linecount > mMaxLines || linecount > forceMaxLines
                        || (numberOfWords >= 2 && !isCutAtSpace)) {
                    // shrink until the text fits the allowed lines and every line break falls on a space

                    while ((linecount > mMaxLines || linecount > forceMaxLines || (numberOfWords >= 2 && !isCutAtSpace))
                            && currentSize > 1.0f) {
                        currentSize -= 1.0f;
                        mPaint.setTextSize(currentSize);
                        linecount = getLineCountFromPaint(txt, realwidth);
                        isCutAtSpace = isCutAtSpace(txt, realwidth);
                    }

                    setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
                    fontSizeAdjusted = true;
                    measuredWidthAdjusted = getMeasuredWidth();
                } else if (getTextSize() != mInitialTextSize) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitialTextSize);
                    fontSizeAdjusted = true;
                    measuredWidthAdjusted = getMeasuredWidth();
                }
            }
        }
    }

    /**
     * Walks through the text one line at a time, wrapping where breakText does. It returns false
     * if any line must be cut inside a word, or if not even one character fits.
     */
    private boolean isCutAtSpace(String txt, int realwidth) {
        boolean isCutAtSpace = true;
        for (int index = 0; index < txt.length();) {
            int numberOfCharacters = mPaint.breakText(txt, index, txt.length(), true, realwidth,
                    null);
            if (numberOfCharacters == 0) {
                isCutAtSpace = false;
                break;
            }
            if ((index + numberOfCharacters) < txt.length()) {
                // The substring includes the character just after the break, so a break that falls
                // right before a space still counts; a space at position 0 of the line does not.
                int lastSpace = txt.substring(index,
                        (index + numberOfCharacters + 1)).lastIndexOf(SPACE);
                if (lastSpace > 0)  numberOfCharacters = lastSpace;
                else {
                    isCutAtSpace = false;
                    break;
                }
            }
            index += numberOfCharacters;
        }
        return isCutAtSpace;
    }

    private int getLineCountFromPaint(String txt, int realwidth) {
        int count = 0, index = 0;
        while (index < txt.length()) {
            int numberOfCharacters = mPaint.breakText(txt, index, txt.length(), true, realwidth,
                    null);
            if (numberOfCharacters == 0) {
                // Not even one character fits: report too many lines so the size keeps shrinking.
                count = mMaxLines + 1;
                break;
            }
            // Same walk as in isCutAtSpace, but a line with no space keeps its hard break, so long
            // words still add to the count.
            if ((index + numberOfCharacters) < txt.length()) {
                int lastSpace = txt.substring(index,
                        (index + numberOfCharacters + 1)).lastIndexOf(SPACE);
                if (lastSpace > 0) numberOfCharacters = lastSpace;
            }
            index += numberOfCharacters;
            count++;
        }
        return count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When fitting is off, the normal TextView measurement is kept.
        if (mFitFontEnabled) {
            // Take the full parent width, keep the measured height
            int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
            int height = getMeasuredHeight();
            setMeasuredDimension(parentWidth, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mFitFontEnabled) {
            adjustFontSize(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // New text clears the cache, so the fit is recomputed even when the width has not changed.
        setNotAdjusted();
        if (mFitFontEnabled) {
            // Uses the last measured width, which is 0 before the first measure; in that case
            // adjustFontSize does nothing, and onSizeChanged makes the fit later.
            adjustFontSize(text.toString(), getMeasuredWidth());
        }
    }

    private void setNotAdjusted() {
        fontSizeAdjusted = false;
        measuredWidthAdjusted = 0;
    }
}
