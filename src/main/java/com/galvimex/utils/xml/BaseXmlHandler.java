/*
 * Builds one BaseXmlItem from SAX events. The first named element creates the item through
 * CreateElementInterface. After that, each later start tag's attributes and each end tag's
 * collected text are added to the item as fields. When a Context is given and the item is a
 * BaseXmlContextItem, the Context-taking addField overloads are used instead. close runs on the
 * item at every end tag, and getResult should be read after parsing ends.
 */
package com.galvimex.utils.xml;

import android.content.Context;
import android.text.TextUtils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BaseXmlHandler<T extends BaseXmlItem> extends DefaultHandler {

    /**
     * True only from a start tag to the next end tag, so text that follows an end tag is not
     * collected.
     */
    Boolean currentElement = false;
    String currentValue = "";
    T item = null;
    Context mContext;
    CreateElementInterface createElementInterface;

    public BaseXmlHandler(CreateElementInterface<T> createElementInterface) {
        this.createElementInterface = createElementInterface;
    }

    public BaseXmlHandler(Context context, CreateElementInterface<T> createElementInterface) {
        this.createElementInterface = createElementInterface;
        mContext = context;
    }

    public T getResult() {
        return item;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        currentElement = true;
        currentValue = "";
        String tag = null;
        if (!TextUtils.isEmpty(localName)) {
            tag = localName;
        } else if (!TextUtils.isEmpty(qName)) {
            tag = qName;
        }
        // The first element only builds the item from its attributes, and every later element
        // becomes a field.
        if (tag != null && item == null) {
            item = (T) createElementInterface.createInstance(attributes);
        } else {
            if (item instanceof BaseXmlContextItem && mContext != null) {
                ((BaseXmlContextItem) item).addField(mContext, tag, attributes);
            } else {
                item.addField(tag, attributes);
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        currentElement = false;
        String tag = null;
        if (!TextUtils.isEmpty(localName)) {
            tag = localName;
        } else if (!TextUtils.isEmpty(qName)) {
            tag = qName;
        }

        // For <a><b>x</b></a>, b adds "x" and a adds no text field, because collection stops at
        // </b>.
        if (!TextUtils.isEmpty(currentValue)) {
            if (item instanceof BaseXmlContextItem && mContext != null) {
                ((BaseXmlContextItem) item).addField(mContext, tag, currentValue);
            } else {
                item.addField(tag, currentValue);
            }
        }
        item.close();
        currentValue = "";
    }

    @Override
    public void characters(char ch[], int start, int length) throws SAXException {
        if (currentElement) {
            // SAX may deliver one run of text over several calls, so the pieces are appended.
            currentValue += new String(ch, start, length);
        }
    }

    public interface CreateElementInterface<T extends BaseXmlItem> {

        public T createInstance(Attributes attributes);

    }

}
