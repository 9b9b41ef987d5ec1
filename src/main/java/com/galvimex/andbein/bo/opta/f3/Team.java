/*
 * Models one team parsed from a JSON object: its display name and an optional attributes block,
 * both carried across Android parcels. The JSON constructor reads the raw "Name" value and passes
 * it through getTeamName, which swaps any recognised English name for a localized string resource
 * from the given Context, so name already holds display text once construction ends. Attributes
 * come from the "@attributes" object and stay null when that object is absent. TeamRecord reads
 * attributes.uID and attributes.team_id when it links teams to standings rows.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.andbein.master.R;

import org.json.JSONObject;

public class Team implements Parcelable {

    /**
     * Compares the input case-insensitively against each name constant in turn and, on the first
     * hit, returns the matching string resource; e.g. "BRAZIL" yields the text of wc_brazil.
     * Matching is whole-string, so "Guinea" never catches "Equatorial Guinea" and the branch order
     * does not change the result. Unmatched input, including the empty string that optString gives
     * for a missing Name, is returned unchanged. Only the arguments are read, so the constructor
     * can call this before any field is assigned.
     */
    public String getTeamName(Context context, String team) {
        if (team.equalsIgnoreCase(BELGIUM)) {
            team = context.getString(R.string.wc_belgium);
        } else if (team.equalsIgnoreCase(RUSSIA)) {
            team = context.getString(R.string.wc_russia);
        } else if (team.equalsIgnoreCase(ALGERIA)) {
            team = context.getString(R.string.wc_algeria);
        } else if (team.equalsIgnoreCase(SOUTH_KOREA)) {
            team = context.getString(R.string.wc_south_korea);
        } else if (team.equalsIgnoreCase(PORTUGAL)) {
            team = context.getString(R.string.wc_portugal);
        } else if (team.equalsIgnoreCase(GERMANY)) {
            team = context.getString(R.string.wc_germany);
        } else if (team.equalsIgnoreCase(USA)) {
            team = context.getString(R.string.wc_usa);
        } else if (team.equalsIgnoreCase(GHANA)) {
            team = context.getString(R.string.wc_ghana);
        } else if (team.equalsIgnoreCase(SWITZERLAND)) {
            team = context.getString(R.string.wc_switzerland);
        } else if (team.equalsIgnoreCase(ECUADOR)) {
            team = context.getString(R.string.wc_ecuador);
        } else if (team.equalsIgnoreCase(HONDURAS)) {
            team = context.getString(R.string.wc_honduras);
        } else if (team.equalsIgnoreCase(FRANCE)) {
            team = context.getString(R.string.wc_france);
        } else if (team.equalsIgnoreCase(BOSNIA_AND_HERZEGOVINA)) {
            team = context.getString(R.string.wc_bosnia);
        } else if (team.equalsIgnoreCase(IRAN)) {
            team = context.getString(R.string.wc_iran);
        } else if (team.equalsIgnoreCase(NIGERIA)) {
            team = context.getString(R.string.wc_nigeria);
        } else if (team.equalsIgnoreCase(ARGENTINA)) {
            team = context.getString(R.string.wc_argentina);
        } else if (team.equalsIgnoreCase(COSTA_RICA)) {
            team = context.getString(R.string.wc_costa_rica);
        } else if (team.equalsIgnoreCase(URUGUAY)) {
            team = context.getString(R.string.wc_uruguay);
        } else if (team.equalsIgnoreCase(ITALY)) {
            team = context.getString(R.string.wc_italy);
        } else if (team.equalsIgnoreCase(ENGLAND)) {
            team = context.getString(R.string.wc_england);
        } else if (team.equalsIgnoreCase(COTE_D_IVOIRE)) {
            team = context.getString(R.string.wc_ivory_coast);
        } else if (team.equalsIgnoreCase(GREECE)) {
            team = context.getString(R.string.wc_greece);
        } else if (team.equalsIgnoreCase(COLOMBIA)) {
            team = context.getString(R.string.wc_colombia);
        } else if (team.equalsIgnoreCase(JAPAN)) {
            team = context.getString(R.string.wc_japan);
        } else if (team.equalsIgnoreCase(NETHERLANDS)) {
            team = context.getString(R.string.wc_netherlands);
        } else if (team.equalsIgnoreCase(SPAIN)) {
            team = context.getString(R.string.wc_spain);
        } else if (team.equalsIgnoreCase(AUSTRALIA)) {
            team = context.getString(R.string.wc_australia);
        } else if (team.equalsIgnoreCase(CHILE)) {
            team = context.getString(R.string.wc_chile);
        } else if (team.equalsIgnoreCase(CAMEROON)) {
            team = context.getString(R.string.wc_cameroon);
        } else if (team.equalsIgnoreCase(MEXICO)) {
            team = context.getString(R.string.wc_mexico);
        } else if (team.equalsIgnoreCase(CROATIA)) {
            team = context.getString(R.string.wc_croatia);
        } else if (team.equalsIgnoreCase(BRAZIL)) {
            team = context.getString(R.string.wc_brazil);
        } else if(team.equalsIgnoreCase(EQUATORIAL_GUINEA)) {
            team = context.getString(R.string.can_equatorial_guinea);
        } else if(team.equalsIgnoreCase(BURKINA_FASO)) {
            team = context.getString(R.string.can_burkina_faso);
        } else if(team.equalsIgnoreCase(GABON)) {
            team = context.getString(R.string.can_gabon);
        } else if(team.equalsIgnoreCase(CONGO)) {
            team = context.getString(R.string.can_congo);
        } else if(team.equalsIgnoreCase(ZAMBIA)) {
            team = context.getString(R.string.can_zambia);
        } else if(team.equalsIgnoreCase(TUNISIA)) {
            team = context.getString(R.string.can_tunisia);
        } else if(team.equalsIgnoreCase(CAPE_VERDE_ISLANDS)) {
            team = context.getString(R.string.can_cape_verde_islands);
        } else if(team.equalsIgnoreCase(CONGO_DR)) {
            team = context.getString(R.string.can_congo_dr);
        } else if(team.equalsIgnoreCase(SOUTH_AFRICA)) {
            team = context.getString(R.string.can_south_africa);
        } else if(team.equalsIgnoreCase(SENEGAL)) {
            team = context.getString(R.string.can_senegal);
        } else if(team.equalsIgnoreCase(MALI)) {
            team = context.getString(R.string.can_mali);
        } else if(team.equalsIgnoreCase(GUINEA)) {
            team = context.getString(R.string.can_guinea);
        }
        return team;
    }

    /**
     * JSON key of the nested object that becomes TeamAttributes.
     */
    private static final String ATTRIBUTES = "@attributes";

    /**
     * JSON key of the raw team name before localization.
     */
    private static final String NAME = "Name";

    /**
     * Localized text when the raw name was recognised, otherwise the raw value, possibly empty.
     */
    public final String name;
    public final TeamAttributes attributes;

    /**
     * The Context is only consulted when the name matches a constant; datas must be non-null
     * because both reads go through it.
     */
    public Team(final Context context, final JSONObject datas) {
        final String nameString = datas.optString(NAME);
        name = getTeamName(context, nameString);

        JSONObject jsonAttributes = null;

        jsonAttributes = datas.optJSONObject(ATTRIBUTES);
        attributes = jsonAttributes != null ? new TeamAttributes(jsonAttributes) : null;
    }

    /**
     * Spellings recognised by getTeamName; public, so code outside this class can compare names
     * against them.
     */
    public static final String BELGIUM = "Belgium";

    public static final String RUSSIA = "Russia";

    public static final String ALGERIA = "Algeria";

    public static final String SOUTH_KOREA = "South Korea";

    public static final String PORTUGAL = "Portugal";

    public static final String GERMANY = "Germany";

    public static final String USA = "USA";

    public static final String GHANA = "Ghana";

    public static final String SWITZERLAND = "Switzerland";

    public static final String ECUADOR = "Ecuador";

    public static final String HONDURAS = "Honduras";

    public static final String FRANCE = "France";

    public static final String BOSNIA_AND_HERZEGOVINA = "Bosnia and Herzegovina";

    public static final String IRAN = "Iran";

    public static final String NIGERIA = "Nigeria";

    public static final String ARGENTINA = "Argentina";

    public static final String COSTA_RICA = "Costa Rica";

    public static final String URUGUAY = "Uruguay";

    public static final String ITALY = "Italy";

    public static final String ENGLAND = "England";

    public static final String COTE_D_IVOIRE = "C\u00f4te d'Ivoire";

    public static final String GREECE = "Greece";

    public static final String COLOMBIA = "Colombia";

    public static final String JAPAN = "Japan";

    public static final String NETHERLANDS = "Netherlands";

    public static final String SPAIN = "Spain";

    public static final String AUSTRALIA = "Australia";

    public static final String CHILE = "Chile";

    public static final String CAMEROON = "Cameroon";

    public static final String MEXICO = "Mexico";

    public static final String CROATIA = "Croatia";

    public static final String BRAZIL = "Brazil";

    public static final String EQUATORIAL_GUINEA = "Equatorial Guinea";

    public static final String BURKINA_FASO = "Burkina Faso";

    public static final String GABON = "Gabon";

    public static final String CONGO = "Congo";

    public static final String ZAMBIA = "Zambia";

    public static final String TUNISIA = "Tunisia";

    public static final String CAPE_VERDE_ISLANDS = "Cape Verde Islands";

    public static final String CONGO_DR = "Congo DR";

    public static final String SOUTH_AFRICA = "South Africa";

    public static final String SENEGAL = "Senegal";

    public static final String MALI = "Mali";

    public static final String GUINEA = "Guinea";

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side alone would
     * misalign every later read. The name comes back already localized, so getTeamName is not run
     * again.
     */
    public Team(final Parcel source) {
        name = source.readString();
        attributes = source.readParcelable(TeamAttributes.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // A null attributes is written as a null marker, which the parcel constructor turns back
        // into null.
        dest.writeParcelable(attributes, 0);
    }

    /**
     * Android looks up this static field by name when readParcelable rebuilds a Team, as
     * TeamRecord does.
     */
    public static final Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
