/*
 * Represents one team with its feed reference, the name the feed sent and the name to display. The
 * JSON constructor takes the "Name" value and looks it up in the NAMES table of known placeholder
 * labels and team names. On a case-insensitive match it uses the localized string resource through
 * the Context; otherwise it shows the feed name. The uID is read from the team's "@attributes"
 * object, and SoccerDocument.getTeam matches against it. Instances also go through a Parcel, which
 * stores the display name, feed name and uID in that order.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.foxykeep.datadroid.helpers.DataUtil;
import com.galvimex.andbein.master.R;

import org.json.JSONObject;

public class Team implements Parcelable {

    private static final String NAME = "Name";

    private static final String ATTRIBUTES = "@attributes";

    private static final String UID = "uID";

    /**
     * The display name. It is not final because the JSON constructor may set it inside the lookup
     * loop and again in the fallback.
     */
    private String Name;

    /**
     * The name exactly as it came from the feed, kept even when Name is replaced by a localized
     * string.
     */
    public final String feedName;

    public final String uID;

    public String getTeamName() {
        return Name;
    }

    public String getTeamLogoUrl() {
        // Builds the logo image address by putting uID into a fixed template.
        return String.format("http://logos.example/%s@2x.png", uID);
    }

    /**
     * Builds a team without any lookup and uses the same name as both display name and feed name.
     */
    public Team(String name, String uID) {
        Name = name;
        feedName = name;
        this.uID = uID;
    }

    public Team(Context context, JSONObject json) {
        feedName = json.optString(NAME);
        // Use the localized name when the feed name is a known placeholder or team
        NAMES[] namess = NAMES.values();
        for (NAMES names : namess) {
            // Stops at the first matching entry. For example, a feed name of "group a winner"
            // matches GA_W, and Name becomes the localized first_group_a string.
            if (names.feedName.equalsIgnoreCase(feedName)) {
                try {
                    // If the resource lookup fails, the error is printed and ignored, and Name
                    // stays null so the fallback below applies. The loop still breaks, so no later
                    // entry is tried.
                    Name = context.getString(names.stringRes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // Covers three cases: no match, a failed lookup and an empty localized string. An empty
        // feed name leaves Name empty too.
        if (TextUtils.isEmpty(Name))
            Name = feedName;
        uID = DataUtil.manageString(json, ATTRIBUTES, UID);
    }

    /**
     * Must read in the same order writeToParcel writes: display name, feed name, uID.
     */
    public Team(Parcel in) {
       Name = in.readString();
       feedName = in.readString();
       uID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(Name);
       dest.writeString(feedName);
       dest.writeString(uID);
    }
    
    public static final Creator<Team> CREATOR = new Creator<Team>() {

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }

        @Override
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }
    };

    /**
     * Lookup table that pairs an exact feed label with a string resource id. Matching ignores case
     * but is otherwise literal, so accents such as the one in the Côte d'Ivoire entry must also
     * appear in the feed. The entries cover bracket placeholders first (group winners and
     * runners-up, quarter-finalists, quarter-final and semi-final results) and then team names.
     * Each new label needs a matching string resource.
     */
    public enum NAMES {
        GA_W("Group A Winner", R.string.first_group_a),
        GB_W("Group B Winner", R.string.first_group_b),
        GC_W("Group C Winner", R.string.first_group_c),
        GD_W("Group D Winner", R.string.first_group_d),
        GE_W("Group E Winner", R.string.first_group_e),
        GF_W("Group F Winner", R.string.first_group_f),
        GG_W("Group G Winner", R.string.first_group_g),
        GH_W("Group H Winner", R.string.first_group_h),
        GI_W("Group I Winner", R.string.first_group_i),
        GJ_W("Group J Winner", R.string.first_group_j),

        GA_S("Group A Second Place", R.string.second_group_a),
        GB_S("Group B Second Place", R.string.second_group_b),
        GC_S("Group C Second Place", R.string.second_group_c),
        GD_S("Group D Second Place", R.string.second_group_d),
        GE_S("Group E Second Place", R.string.second_group_e),
        GF_S("Group F Second Place", R.string.second_group_f),
        GG_S("Group G Second Place", R.string.second_group_g),
        GH_S("Group H Second Place", R.string.second_group_h),
        GI_S("Group I Second Place", R.string.second_group_i),
        GJ_S("Group J Second Place", R.string.second_group_j),

        QF_1("Quarter-Finalist 1", R.string.quarter_finalist_1),
        QF_2("Quarter-Finalist 2", R.string.quarter_finalist_2),
        QF_3("Quarter-Finalist 3", R.string.quarter_finalist_3),
        QF_4("Quarter-Finalist 4", R.string.quarter_finalist_4),
        QF_5("Quarter-Finalist 5", R.string.quarter_finalist_5),
        QF_6("Quarter-Finalist 6", R.string.quarter_finalist_6),
        QF_7("Quarter-Finalist 7", R.string.quarter_finalist_7),
        QF_8("Quarter-Finalist 8", R.string.quarter_finalist_8),

        WQF_1("Winner Quarter-Final 1", R.string.winner_quarter_finalist_1),
        WQF_2("Winner Quarter-Final 2", R.string.winner_quarter_finalist_2),
        WQF_3("Winner Quarter-Final 3", R.string.winner_quarter_finalist_3),
        WQF_4("Winner Quarter-Final 4", R.string.winner_quarter_finalist_4),

        SFW_1("Semi-Final 1 Winner", R.string.semi_finalist_1_winner),
        SFW_2("Semi-Final 2 Winner", R.string.semi_finalist_2_winner),
        SFL_1("Semi-Final 1 Loser", R.string.semi_finalist_1_loser),
        SFL_2("Semi-Final 2 Loser", R.string.semi_finalist_2_loser),

        BRAZIL("Brazil", R.string.wc_brazil),
        CROATIA("Croatia", R.string.wc_croatia),
        MEXICO("Mexico", R.string.wc_mexico),
        CAMEROON("Cameroon", R.string.wc_cameroon),
        CHILE("Chile", R.string.wc_chile),
        AUSTRALIA("Australia", R.string.wc_australia),
        SPAIN("Spain", R.string.wc_spain),
        NETHERLANDS("Netherlands", R.string.wc_netherlands),
        JAPAN("Japan", R.string.wc_japan),
        COLOMBIA("Colombia", R.string.wc_colombia),
        GREECE("Greece", R.string.wc_greece),
        IVORY_COAST("C\u00f4te d'Ivoire", R.string.wc_ivory_coast),
        ENGLAND("England", R.string.wc_england),
        ITALY("Italy", R.string.wc_italy),
        URUGUAY("Uruguay", R.string.wc_uruguay),
        COSTA_RICA("Costa Rica", R.string.wc_costa_rica),
        ARGENTINA("Argentina", R.string.wc_argentina),
        NIGERIA("Nigeria", R.string.wc_nigeria),
        IRAN("Iran", R.string.wc_iran),
        BOSNIA("Bosnia and Herzegovina", R.string.wc_bosnia),
        FRANCE("France", R.string.wc_france),
        HONDURAS("Honduras", R.string.wc_honduras),
        ECUADOR("Ecuador", R.string.wc_ecuador),
        SWITZERLAND("Switzerland", R.string.wc_switzerland),
        GHANA("Ghana", R.string.wc_ghana),
        USA("USA", R.string.wc_usa),
        GERMANY("Germany", R.string.wc_germany),
        PORTUGAL("Portugal", R.string.wc_portugal),
        SOUTH_KOREA("South Korea", R.string.wc_south_korea),
        ALGERIA("Algeria", R.string.wc_algeria),
        RUSSIA("Russia", R.string.wc_russia),
        BELGIUM("Belgium", R.string.wc_belgium),

        EQUATORIAL_GUINEA("Equatorial Guinea", R.string.can_equatorial_guinea),
        BURKINA_FASO("Burkina Faso", R.string.can_burkina_faso),
        GABON("Gabon", R.string.can_gabon),
        CONGO("Congo", R.string.can_congo),
        ZAMBIA("Zambia", R.string.can_zambia),
        TUNISIA("Tunisia", R.string.can_tunisia),
        CAPE_VERDE_ISLANDS("Cape Verde Islands", R.string.can_cape_verde_islands),
        CONGO_DR("Congo DR", R.string.can_congo_dr),
        SOUTH_AFRICA("South Africa", R.string.can_south_africa),
        SENEGAL("Senegal", R.string.can_senegal),
        MALI("Mali", R.string.can_mali),
        GUINEA("Guinea", R.string.can_guinea);

        public String feedName;
        public int stringRes;
        
        private NAMES(String feedName, int stringRes) {
            this.feedName = feedName;
            this.stringRes = stringRes;
        }
    }

}
