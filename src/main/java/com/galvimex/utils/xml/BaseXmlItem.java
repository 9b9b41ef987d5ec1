package com.galvimex.utils.xml;

import org.xml.sax.Attributes;

public abstract class BaseXmlItem {

    /**
     * Read by isClosed(); subclasses decide when to set it, typically in close().
     */
    public boolean isClosed = false;

    /**
     * method is to add field
     */
    public abstract void addField(String tag, Attributes attributes);

    /**
     * method is to add field
     */
    public abstract void addField(String tag, String value);

    public boolean isClosed() {
        return isClosed;
    }

    /**
     * Called by BaseXmlHandler after each element ends.
     */
    public abstract void close();


}
