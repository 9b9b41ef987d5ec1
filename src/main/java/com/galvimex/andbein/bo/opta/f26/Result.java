/*
 * Models one match result: an optional home team, an optional "@attributes" object and an optional
 * away team. Each part is parsed only when its JSON key holds an object and is otherwise left
 * null. writeToParcel writes home, attributes and away in that order, and the Parcel constructor
 * reads them back in the same order. writeParcelable and readParcelable carry the null cases.
 */
package com.galvimex.andbein.bo.opta.f26;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Result implements Parcelable {

    private static final String HOME_TEAM = "home-team";
    private static final String ATTRIBUTES = "@attributes";
    private static final String AWAY_TEAM = "away-team";

    public final HomeTeam home_team;
    public final ResultAttributes attributes;
    public final AwayTeam away_team;
    /**
     * Neither constructor assigns this field and writeToParcel does not include it. It is
     * therefore null after construction and is not carried through a Parcel.
     */
    public ResultsAttributes resultsAttributes;

    public Result(JSONObject jsonObject) {
        JSONObject homeJSONObject = jsonObject.optJSONObject(HOME_TEAM);
        home_team = homeJSONObject != null ? new HomeTeam(homeJSONObject) : null;

        JSONObject attributesJSONObject = jsonObject.optJSONObject(ATTRIBUTES);
        attributes = attributesJSONObject != null ? new ResultAttributes(attributesJSONObject) : null;

        JSONObject awayJSONObject = jsonObject.optJSONObject(AWAY_TEAM);
        away_team = awayJSONObject != null ? new AwayTeam(awayJSONObject) : null;
    }

    public Result(Parcel in) {
        home_team = in.readParcelable(HomeTeam.class.getClassLoader());
        attributes = in.readParcelable(ResultAttributes.class.getClassLoader());
        away_team = in.readParcelable(AwayTeam.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(home_team, 0);
        dest.writeParcelable(attributes, 0);
        dest.writeParcelable(away_team, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
