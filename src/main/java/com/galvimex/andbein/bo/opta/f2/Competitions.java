/*
 * Thin wrapper around the single Competition read from the "Competition" key. It holds at most one
 * Competition, not a list, and parcels it as one nested Parcelable.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Competitions implements Parcelable {
    private static final String COMPETITION = "Competition";

    public final Competition competition;

    public Competitions(JSONObject json) {
        // If "Competition" is missing or holds an array instead of an object, optJSONObject
        // returns null and competition stays null.
        final JSONObject competitionJson = json.optJSONObject(COMPETITION);
        competition = competitionJson != null ? new Competition(competitionJson) : null;
    }

    public Competitions(Parcel p) {
        competition = p.readParcelable(Competition.class.getClassLoader());
    }

    public static final Parcelable.Creator<Competitions> CREATOR
            = new Parcelable.Creator<Competitions>() {
        public Competitions createFromParcel(Parcel p) {
            return new Competitions(p);
        }

        public Competitions[] newArray(int size) {
            return new Competitions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(competition, 0);
    }
}
