/*
 * Holds an official's last and first name from the "Last" and "First" keys. Missing keys give
 * empty strings rather than null. The parcel writes Last then First, and the Parcel constructor
 * reads them back in that order.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class OfficialName implements Parcelable {

    public final String Last;
    public final String First;

    private static final String LAST = "Last";
    private static final String FIRST = "First";


    public static final Parcelable.Creator<OfficialName> CREATOR = new Parcelable.Creator<OfficialName>() {
        public OfficialName createFromParcel(Parcel in) {
            return new OfficialName(in);
        }

        public OfficialName[] newArray(int size) {
            return new OfficialName[size];
        }
    };

    /**
     * Reads Last before First, matching writeToParcel. Since both are strings, swapping the order
     * on one side would not fail but would silently swap the names.
     */
    public OfficialName(Parcel in) {

        this.Last = in.readString();
        this.First = in.readString();

    }

    public OfficialName(JSONObject json) {

        this.Last = json.optString(LAST);
        this.First = json.optString(FIRST);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(Last);
        dest.writeString(First);

    }

}
