/*
 * Wraps one message JSON object whose only content is its "@attributes" block, which is turned
 * into a MessageAttributes, and carries it as a Parcelable. A null attributes field passes through
 * the parcel as well.
 */
package com.galvimex.andbein.bo.opta.f13;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One commentary message; everything it carries sits in its attribute block.
 */
public class Message implements Parcelable {

    private static final String ATTRIBUTES = "@attributes";

    public final MessageAttributes attributes;

    public Message(JSONObject json) {
        // Null for a null message or when "@attributes" is absent.
        final JSONObject attributesJson = json != null ? json.optJSONObject(ATTRIBUTES) : null;
        attributes = attributesJson != null ? new MessageAttributes(attributesJson) : null;
    }

    public Message(Parcel p) {
        // readParcelable needs the MessageAttributes class loader to rebuild the nested object,
        // and a null written by writeToParcel reads back as null.
        attributes = p.readParcelable(MessageAttributes.class.getClassLoader());
    }

    public static final Parcelable.Creator<Message> CREATOR
            = new Parcelable.Creator<Message>() {
        public Message createFromParcel(Parcel p) {
            return new Message(p);
        }

        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(attributes, 0);
    }
}
