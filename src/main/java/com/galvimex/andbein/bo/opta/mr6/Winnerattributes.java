/*
 * Keeps the single numeric "id" of a winner's attribute object as a long, using -1 when the key is
 * absent or not numeric, and writes it to a Parcel as one long.
 */
package com.galvimex.andbein.bo.opta.mr6;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Winnerattributes implements Parcelable {
    public final long id;
    public final static Creator<Winnerattributes> CREATOR = new Creator<Winnerattributes>() {
        @Override
        public Winnerattributes createFromParcel(Parcel in) {
            return new Winnerattributes(in);
        }

        @Override
        public Winnerattributes[] newArray(int size) {
            return new Winnerattributes[size];
        }
    };

    private static final String ID = "id";

    public Winnerattributes(JSONObject json) {
        // optLong coerces a numeric string, so "1234" becomes 1234, while a non-numeric value
        // gives -1.
        id = json.optLong(ID, -1);
    }

    public Winnerattributes(Parcel in) {
        id = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
