/*
 * An AsyncImageView whose every constructor calls initImageProcessor, passing the attributes or
 * null. The hook does nothing here, so a subclass can override it.
 */
package com.galvimex.andbein.views;

import android.content.Context;
import android.util.AttributeSet;

import com.galvimex.asyncimageview.AsyncImageView;

public class LogoAsyncImageView extends AsyncImageView {
    public LogoAsyncImageView(Context context) {
        super(context);
        initImageProcessor(null);
    }

    public LogoAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initImageProcessor(attrs);
    }

    public LogoAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImageProcessor(attrs);
    }

    /**
     * This runs from the constructors, so an overriding subclass sees its own fields before their
     * initializers have run.
     */
    protected void initImageProcessor(AttributeSet attrs) {
    }
}
