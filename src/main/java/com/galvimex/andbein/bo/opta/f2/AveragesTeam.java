/*
 * Groups one team's averages into three stat sections, Overall, Home and Away, plus the team's
 * VenueAttributes from "@attributes". Each section is optional in the JSON and becomes null when
 * missing. The four nested objects are written to and read from a Parcel as separate Parcelables
 * in a fixed order.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AveragesTeam implements Parcelable {
    private static final String OVERALL = "Overall";
    private static final String HOME = "Home";
    private static final String ATTRIBUTES = "@attributes";
    private static final String AWAY = "Away";

    public final Overall overall;
    public final Home home;
    public final VenueAttributes attributes;
    public final Away away;

    public AveragesTeam(JSONObject json) {
        final JSONObject overallJson = json.optJSONObject(OVERALL);
        overall = overallJson != null ? new Overall(overallJson) : null;
        final JSONObject homeJson = json.optJSONObject(HOME);
        home = homeJson != null ? new Home(homeJson) : null;
        final JSONObject attributesJson = json.optJSONObject(ATTRIBUTES);
        attributes = attributesJson != null ? new VenueAttributes(attributesJson) : null;
        final JSONObject awayJson = json.optJSONObject(AWAY);
        away = awayJson != null ? new Away(awayJson) : null;
    }

    /**
     * The order overall, home, attributes, away must match writeToParcel. Each read passes the
     * nested class's loader, and a null written by writeParcelable comes back as null.
     */
    public AveragesTeam(Parcel p) {
        overall = p.readParcelable(Overall.class.getClassLoader());
        home = p.readParcelable(Home.class.getClassLoader());
        attributes = p.readParcelable(VenueAttributes.class.getClassLoader());
        away = p.readParcelable(Away.class.getClassLoader());
    }

    public static final Parcelable.Creator<AveragesTeam> CREATOR
            = new Parcelable.Creator<AveragesTeam>() {
        public AveragesTeam createFromParcel(Parcel p) {
            return new AveragesTeam(p);
        }

        public AveragesTeam[] newArray(int size) {
            return new AveragesTeam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(overall, 0);
        dest.writeParcelable(home, 0);
        dest.writeParcelable(attributes, 0);
        dest.writeParcelable(away, 0);
    }
}
