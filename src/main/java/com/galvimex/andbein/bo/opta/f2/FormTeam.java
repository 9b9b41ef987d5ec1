/*
 * Describes one team's form: the MatchData entries from "MatchData", the team's VenueAttributes,
 * and a "FormText" string. It also builds a logo image URL from the attributes' uID. Parcelling
 * writes the list, the attributes and the text in that order, and the Parcel constructor reads
 * them back the same way.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FormTeam implements Parcelable {

    private static final String MATCH_DATA = "MatchData";
    private static final String ATTRIBUTES = "@attributes";
    private static final String FORM_TEXT = "FormText";

    /**
     * team holds MatchData entries, one per element of the "MatchData" array. It is empty, never
     * null, when that key is absent.
     */
    public final ArrayList<MatchData> team;
    public final VenueAttributes attributes;
    public final String FormText;

    /**
     * Returns null when there are no attributes. Otherwise it puts attributes.uID into a fixed
     * image URL template through %s, so a null uID produces the literal text null inside the URL.
     */
    public String getTeamLogoUrl() {
        if (attributes == null) {
            return null;
        }
        return String.format("http://cdn.example/%s@2x.png", attributes.uID);
    }

    public FormTeam(JSONObject json) {
        team = new ArrayList<MatchData>();
        final JSONArray matchDataArray = json.optJSONArray(MATCH_DATA);
        if (matchDataArray != null) {
            for (int i = 0; i < matchDataArray.length(); i++) {
                team.add(new MatchData(matchDataArray.optJSONObject(i)));
            }
        }
        final JSONObject attributesJson = json.optJSONObject(ATTRIBUTES);
        attributes = attributesJson != null ? new VenueAttributes(attributesJson) : null;
        // A missing "FormText" becomes an empty string.
        FormText = json.optString(FORM_TEXT);
    }

    public FormTeam(Parcel p) {
        team = new ArrayList<MatchData>();
        p.readList(team, MatchData.class.getClassLoader());
        attributes = p.readParcelable(VenueAttributes.class.getClassLoader());
        FormText = p.readString();
    }

    public static final Parcelable.Creator<FormTeam> CREATOR
            = new Parcelable.Creator<FormTeam>() {
        public FormTeam createFromParcel(Parcel p) {
            return new FormTeam(p);
        }

        public FormTeam[] newArray(int size) {
            return new FormTeam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(team);
        dest.writeParcelable(attributes, 0);
        dest.writeString(FormText);
    }
}
