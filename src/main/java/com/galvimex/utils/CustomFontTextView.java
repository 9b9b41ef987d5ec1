/*
 * A TextView that loads a typeface from the asset path in its font_name attribute. The font is
 * read first from any android:textAppearance style and then from the view's own attributes, so
 * those override it, and again whenever setTextAppearance is called. Typefaces are cached by path
 * in a static map shared by all instances, so each asset that loads is created only once.
 */
package com.galvimex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

public class CustomFontTextView extends AppCompatTextView {

    private static class TypefaceCache {
        /**
         * Static, so entries are shared across every instance and context and are never removed.
         */
        private static Map<String, Typeface> sCache = new HashMap<>();

        static Typeface getTypeface(Context context, String pFilePath) {
            Typeface typeface = null;
            if (sCache.containsKey(pFilePath)) {
                typeface = sCache.get(pFilePath);
            } else {
                try {
                    // A missing or unreadable asset makes createFromAsset throw; the failure is
                    // not cached, so later calls try again and return null meanwhile.
                    typeface = Typeface.createFromAsset(context.getAssets(), pFilePath);
                    sCache.put(pFilePath, typeface);
                } catch (RuntimeException e) {
                    // Nothing to do
                }
            }
            return typeface;
        }

    }

    /**
     * This constructor reads no attributes, so the default typeface stays until setTextAppearance
     * is called.
     */
    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs, 0);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttrs(context, attrs, defStyle);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        TypedArray a = context.obtainStyledAttributes(resid, R.styleable.CustomFontTextView);
        parseTypedArray(a);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyle) {
        Resources.Theme theme = context.getTheme();
        // Reads only android:textAppearance, resolving defStyle so an appearance supplied through
        // a style also counts.
        TypedArray themedTypedArray = theme.obtainStyledAttributes(attrs, new int[] { android.R.attr.textAppearance }, defStyle, 0);
        final int textAppearanceResId = themedTypedArray.getResourceId(0, -1);
        themedTypedArray.recycle();

        // -1 means no text appearance was found.
        if (textAppearanceResId != -1) {
            TypedArray appearance = theme.obtainStyledAttributes(textAppearanceResId, R.styleable.CustomFontTextView);
            parseTypedArray(appearance);
        }

        // Read after the appearance so a font_name set on the view itself wins.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView, 0, 0);
        parseTypedArray(a);
    }

    private void parseTypedArray(TypedArray a) {
        try {
            String fontFileName = a.getString(R.styleable.CustomFontTextView_font_name);
            // An empty or absent font name, or a font that fails to load, leaves the current
            // typeface unchanged.
            if (!TextUtils.isEmpty(fontFileName)) {
                Typeface typeface = TypefaceCache.getTypeface(getContext(), fontFileName);
                if (typeface != null) {
                    setTypeface(typeface);
                }
            }
        } finally {
            // Every array passed in is recycled here, so callers must not use it afterwards.
            a.recycle();
        }
    }
}
