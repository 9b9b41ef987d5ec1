/*
 * Gives a TextView the application's bold typeface when it is built at run time; the layout
 * editor's preview is left unchanged.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvimex.andbein.NetcoApplication;

public class FontBoldTextView extends TextView {

    public FontBoldTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FontBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FontBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context);
        }
    }

    /**
     * Passes the BOLD style along with the face. Because init is public, callers can apply it
     * again after the typeface has been changed elsewhere.
     */
    public void init(Context context) {
        Typeface typeFaceBold = NetcoApplication.getTypeFaceBold(context);
        setTypeface(typeFaceBold,Typeface.BOLD);
    }
}
