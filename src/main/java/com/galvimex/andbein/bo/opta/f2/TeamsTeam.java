/*
 * Holds one team entry: its "@value" text and an optional "@attributes" object parsed as
 * VenueAttributes, from which it derives a logo URL. writeToParcel writes value and then
 * attributes, and the Parcel constructor must read them in that same order because Parcel entries
 * carry no names.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TeamsTeam implements Parcelable {

    private static final String VALUE = "@value";
    private static final String ATTRIBUTES = "@attributes";

    public final String value;
    public final VenueAttributes attributes;

    public String getTeamLogoUrl() {
        if (attributes == null) {
            return null;
        }
        return String.format("http://cdn.example/%s@2x.png", attributes.uID);
    }

    public TeamsTeam(JSONObject jsonObject) {
        // optString gives an empty string rather than null when "@value" is absent.
        value = jsonObject.optString(VALUE);
        JSONObject attributesJSONObject = jsonObject.optJSONObject(ATTRIBUTES);
        attributes = attributesJSONObject != null ? new VenueAttributes(attributesJSONObject) : null;
    }

    public TeamsTeam(Parcel in) {
        value = in.readString();
        attributes = in.readParcelable(VenueAttributes.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeParcelable(attributes, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeamsTeam> CREATOR = new Creator<TeamsTeam>() {
        @Override
        public TeamsTeam createFromParcel(Parcel in) {
            return new TeamsTeam(in);
        }

        @Override
        public TeamsTeam[] newArray(int size) {
            return new TeamsTeam[size];
        }
    };
}
