/*
 * Holds a person's last and first name from the "Last" and "First" keys. Missing keys give empty
 * strings rather than null. The parcel carries Last then First, read back in the same order.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PersonName implements Parcelable {

    public final String Last;
    public final String First;

    private static final String LAST = "Last";
    private static final String FIRST = "First";


    public static final Parcelable.Creator<PersonName> CREATOR = new Parcelable.Creator<PersonName>() {
        public PersonName createFromParcel(Parcel in) {
            return new PersonName(in);
        }

        public PersonName[] newArray(int size) {
            return new PersonName[size];
        }
    };

    /**
     * Must stay in step with writeToParcel. Swapping the two reads would not fail, only exchange
     * first and last name.
     */
    public PersonName(Parcel in) {

        this.Last = in.readString();
        this.First = in.readString();

    }

    public PersonName(JSONObject json) {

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
