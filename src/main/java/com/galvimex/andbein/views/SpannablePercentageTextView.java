/*
 * A TextView that shows a string with the first occurrence of the localised hmc_on word drawn at
 * 60 % of the normal size. setSpannableText finds the word, attaches one shared RelativeSizeSpan
 * to it and sets the result as the text.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvimex.andbein.master.R;

public class SpannablePercentageTextView extends TextView {
    protected RelativeSizeSpan mSpan;
    protected SpannableString mSpannablePercentageString;
    protected WordPosition mWordPosition = null;
    
    public SpannablePercentageTextView(Context context) {
        super(context);
        // In the layout editor init is skipped, which leaves mSpan and mWordPosition unset.
        if (!isInEditMode()) {
            init();
        }
    }

    public SpannablePercentageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public SpannablePercentageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init();
        }
    }
    
    private void init() {
        mSpan = new RelativeSizeSpan(0.6f);
        // Gives mWordPosition an initial value before any text is set.
        mWordPosition = getWordPosition("");
    }

    public void setSpannableText(String text) {
        mWordPosition = getWordPosition(text);
        mSpannablePercentageString = new SpannableString(text);
        // A start of -1 means the word is absent, and the text is then set with no span.
        if (mWordPosition.start >= 0) {
            // The same span object is moved onto each new string, so only the latest text carries
            // it.
            mSpannablePercentageString.setSpan(mSpan, mWordPosition.start, mWordPosition.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(mSpannablePercentageString);
    }
    
    private WordPosition getWordPosition(String text) {
        // Only the first occurrence is found, and the end is computed from the word's length even
        // when it is not found.
        int start = text.indexOf(getResources().getString(R.string.hmc_on));
        int end = start + getResources().getString(R.string.hmc_on).length();

        return new WordPosition(start, end);
    }
    
    private class WordPosition {
        int start, end;
        private WordPosition(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
