/*
 * Gives a TextView the application's bold typeface with the ITALIC style flag at run time; the
 * layout editor's preview is left unchanged.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvimex.andbein.NetcoApplication;

public class FontItalicTextView extends TextView {

    public FontItalicTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FontItalicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FontItalicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context);
        }
    }

    /**
     * With the ITALIC flag, Android slants the text itself when the given typeface has no italic
     * of its own.
     */
    public void init(Context context) {
        Typeface typeFaceBold = NetcoApplication.getTypeFaceBold(context);
        setTypeface(typeFaceBold,Typeface.ITALIC);
    }
}
