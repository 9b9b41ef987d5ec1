/*
 * Reads a squad player from JSON. The nested "PersonName" object becomes a PersonName, and
 * "Position" and "uID" come from "@attributes". A missing nested object leaves personName null,
 * and a missing "@attributes" leaves both strings null. The parcel carries personName, then
 * Position, then uID.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Player implements Parcelable {

    //"@attributes":{"Position":"Goalkeeper" ,"uID":"15363"},

    public final PersonName personName;
    public final String Position;
    public final String uID;

    private static final String PERSONNAME = "PersonName";
    private static final String ATTRIBUTES = "@attributes";
    private static final String POSITION = "Position";
    private static final String UID = "uID";

    public static final Parcelable.Creator<Player> CREATOR = new Parcelable.Creator<Player>() {
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    public Player(Parcel in) {
        // A null personName written by writeParcelable is restored as null, so callers must check
        // it before reading the names.
        this.personName = in.<PersonName>readParcelable(PersonName.class.getClassLoader());
        this.Position = in.readString();
        this.uID = in.readString();

    }

    public Player(JSONObject json) {
        final JSONObject jsonpersonName = json.optJSONObject(PERSONNAME);
        this.personName = jsonpersonName != null ? new PersonName(jsonpersonName) : null;

        final JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
        // Both are null without "@attributes". With it, each missing key gives an empty string.
        this.Position = jsonattributes != null ? jsonattributes.optString(POSITION) : null;
        this.uID = jsonattributes != null ? jsonattributes.optString(UID) : null;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(personName, 0);
        dest.writeString(Position);
        dest.writeString(uID);

    }
}
