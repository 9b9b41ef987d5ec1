/*
 * Holds one commentary feed built from parsed JSON: a list of Message entries read from the
 * "message" array, and an optional CommentaryAttributes header read from "@attributes". Objects
 * pass between Android components as Parcelables, and the Parcel constructor must read the list
 * and then the attributes in the same order that writeToParcel writes them.
 */
package com.galvimex.andbein.bo.opta.f13;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Commentary implements Parcelable {

    private static final String MESSAGE = "message";
    private static final String ATTRIBUTES = "@attributes";

    public final ArrayList<Message> message;
    public final CommentaryAttributes attributes;

    public Commentary(JSONObject json) {
        message = new ArrayList<Message>();
        // A missing or non-array "message" key leaves the list empty rather than null, so callers
        // can iterate it without a null check.
        final JSONArray messageArray = json.optJSONArray(MESSAGE);
        if (messageArray != null) {
            for (int i = 0; i < messageArray.length(); i++) {
                message.add(new Message(messageArray.optJSONObject(i)));
            }
        }
        final JSONObject attributesJson = json.optJSONObject(ATTRIBUTES);
        // attributes stays null when "@attributes" is absent or not an object; writeParcelable and
        // readParcelable carry that null across a parcel.
        attributes = attributesJson != null ? new CommentaryAttributes(attributesJson) : null;
    }

    public Commentary(Parcel p) {
        message = new ArrayList<Message>();
        // readList appends to the new list, and the Message class loader lets the parcel find the
        // element class while unmarshalling.
        p.readList(message, Message.class.getClassLoader());
        attributes = p.readParcelable(CommentaryAttributes.class.getClassLoader());
    }

    public static final Parcelable.Creator<Commentary> CREATOR
            = new Parcelable.Creator<Commentary>() {
        public Commentary createFromParcel(Parcel p) {
            return new Commentary(p);
        }

        public Commentary[] newArray(int size) {
            return new Commentary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(message);
        dest.writeParcelable(attributes, 0);

    }
}
