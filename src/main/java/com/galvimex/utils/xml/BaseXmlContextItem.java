package com.galvimex.utils.xml;

import android.content.Context;

import org.xml.sax.Attributes;

/**
 * Abstract class for items whose fields need a context;
 * every child class must implement [addField] with [Context]
 */
public abstract class BaseXmlContextItem extends BaseXmlItem {

    /**
     * Shadows the field of the same name in BaseXmlItem; isClosed() reads this copy, so setting
     * the superclass field has no effect on this class.
     */
    public boolean isClosed = false;

    public abstract void addField(Context context, String name, Attributes attributes);

    public abstract void addField(Context context, String name, String value);

    @Override
    public boolean isClosed() {
        return isClosed;
    }

    @Override
    public abstract void close();

    // @hide
    @Override
    public void addField(String tag, Attributes attributes) {
    }

    // @hide
    @Override
    public void addField(String tag, String value) {
    }


}
