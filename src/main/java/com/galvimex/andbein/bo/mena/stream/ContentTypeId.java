/*
 * Leaf item holding one content type id string, taken from a text field whose key is contentTypeId
 * and carried as a single Parcel string.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class ContentTypeId extends BaseXmlItem implements Parcelable {
    private static final String CONTENTTYPEID = "contentTypeId";

    public String contentTypeId;

    public ContentTypeId(Attributes attributes) {
    }

    /**
     * It has no children, so one call closes it.
     */
    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String key, String value) {
        if (key.equals(CONTENTTYPEID)) {
            // Keeps the first non-empty value: after "x" a later "y" is dropped, but a null or
            // empty value can still be replaced.
            if (TextUtils.isEmpty(contentTypeId)) {
                contentTypeId = value;
            }
        }
    }

    /**
     * Nested elements are ignored.
     */
    @Override
    public void addField(String key, Attributes attributes) {
    }

    public ContentTypeId(Parcel in) {
        contentTypeId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentTypeId);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<ContentTypeId> CREATOR = new Creator<ContentTypeId>() {

        @Override
        public ContentTypeId createFromParcel(Parcel in) {
            return new ContentTypeId(in);
        }

        @Override
        public ContentTypeId[] newArray(int size) {
            return new ContentTypeId[size];
        }

    };
}
