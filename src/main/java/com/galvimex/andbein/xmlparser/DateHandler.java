package com.galvimex.andbein.xmlparser;

import com.galvimex.andbein.bo.ServerDate;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that reads the server date from the attributes of the first element carrying a
 * "timestamp"; the rest of the feed is ignored.
 */
public class DateHandler extends DefaultHandler {

    public static final String TIMESTAMP = "timestamp";

    /**
     * Stays null until one element parses; after that it is never replaced.
     */
    private ServerDate item = null;

    public DateHandler() {
    }

    /**
     * Null when no element of the feed had a usable timestamp.
     */
    public ServerDate getItem() {
        return item;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        // The element name is not relied on; the date element is the one with the attributes.
        if (item == null && attributes.getValue(TIMESTAMP) != null) {
            try {
                item = new ServerDate(attributes);
            } catch (NumberFormatException e) {
                // Not a numeric timestamp: keep looking.
            }
        }
    }
}
