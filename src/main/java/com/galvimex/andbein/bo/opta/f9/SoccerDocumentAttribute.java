/*
 * Holds a "Type" and "uID" pair read from an attributes object, the form MatchPlayerStat uses for
 * its "@attributes". After JSON parsing neither field is null, because missing keys give empty
 * strings. The parcel carries type then uID.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SoccerDocumentAttribute implements Parcelable {


    public final String type;
    public final String uID;

    private static final String TYPE = "Type";
    private static final String UID = "uID";

    public static final Parcelable.Creator<SoccerDocumentAttribute> CREATOR = new Parcelable.Creator<SoccerDocumentAttribute>() {
        public SoccerDocumentAttribute createFromParcel(Parcel in) {
            return new SoccerDocumentAttribute(in);
        }

        public SoccerDocumentAttribute[] newArray(int size) {
            return new SoccerDocumentAttribute[size];
        }
    };

    public SoccerDocumentAttribute(Parcel in) {

        this.type = (in.readString());
        this.uID = (in.readString());

    }

    public SoccerDocumentAttribute(JSONObject json) {
        // MatchPlayer compares this type with "formation_place". An empty string here just fails
        // that comparison.
        this.type = json.optString(TYPE);
        this.uID = json.optString(UID);

    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(uID);
    }

}
