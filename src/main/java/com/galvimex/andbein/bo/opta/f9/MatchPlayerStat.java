/*
 * Holds one stat entry of a player: its "@value" text and its "@attributes" object as a
 * SoccerDocumentAttribute, which is null when that object is absent. The parcel carries value
 * first, then attributes.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchPlayerStat implements Parcelable {


    public final SoccerDocumentAttribute attributes;
    public final String value;

    /*@attributes": {
	    "Type": "total_offside"
	    },
	    "@value": "1"*/
    private static final String ATTRIBUTES = "@attributes";
    private static final String VALUE = "@value";

    public static final Parcelable.Creator<MatchPlayerStat> CREATOR = new Parcelable.Creator<MatchPlayerStat>() {
        public MatchPlayerStat createFromParcel(Parcel in) {
            return new MatchPlayerStat(in);
        }

        public MatchPlayerStat[] newArray(int size) {
            return new MatchPlayerStat[size];
        }
    };

    public MatchPlayerStat(Parcel in) {
        value = (in.readString());
        // A null attribute written by writeParcelable comes back as null here, so readers must
        // keep the null check used in MatchPlayer.
        attributes = (in.<SoccerDocumentAttribute>readParcelable(SoccerDocumentAttribute.class.getClassLoader()));

    }

    public MatchPlayerStat(JSONObject json) {
        // optString gives an empty string, not null, when "@value" is missing.
        this.value = json.optString(VALUE);
        final JSONObject jsonAttributes = json.optJSONObject(ATTRIBUTES);
        this.attributes = jsonAttributes != null ? new SoccerDocumentAttribute(jsonAttributes) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeParcelable(attributes, 0);
    }

}
