package com.galvimex.andbein.bo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One named live stream of the init file's handball.streams list.
 */
public class HandballStream implements Parcelable {

    /**
     * Keys of each stream object. optString gives "" for a missing key and turns a non-string
     * value into its text.
     */
    private static final String NAME = "name";
    private static final String URL = "url";

    public final String name;
    public final String url;

    /**
     * A null object (a non-object entry of the list) gives empty strings.
     */
    public HandballStream(JSONObject json) {
        name = json != null ? json.optString(NAME) : "";
        url = json != null ? json.optString(URL) : "";
    }

    public HandballStream(Parcel in) {
        // Same order as writeToParcel: name, then url.
        name = in.readString();
        url = in.readString();
    }

    /**
     * Nothing here holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    /**
     * Android rebuilds the object by looking up this public static field by the exact name
     * CREATOR.
     */
    public static final Parcelable.Creator<HandballStream> CREATOR = new Parcelable.Creator<HandballStream>() {
        public HandballStream createFromParcel(Parcel in) { return new HandballStream(in); }
        public HandballStream[] newArray(int size) { return new HandballStream[size]; }
    };
}
