/*
 * Holds one result's game id, period and match status from the "@attributes" object of a result. A
 * missing or non-numeric "game-id" gives -1, and a missing period or status gives an empty string.
 * The Parcel constructor reads int, string, string in the order writeToParcel writes them, so any
 * new field must be added to both in the same position.
 */
package com.galvimex.andbein.bo.opta.f26;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ResultAttributes implements Parcelable {

    private static final String GAME_ID = "game-id";
    private static final String PERIOD = "period";
    private static final String MATCH_STATUS = "match-status";

    public final int game_id;
    public final String period;
    public final String match_status;

    public ResultAttributes(JSONObject jsonObject) {
        game_id = jsonObject.optInt(GAME_ID, -1);
        period = jsonObject.optString(PERIOD);
        match_status = jsonObject.optString(MATCH_STATUS);
    }

    public ResultAttributes(Parcel in) {
        game_id = in.readInt();
        period = in.readString();
        match_status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(game_id);
        dest.writeString(period);
        dest.writeString(match_status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultAttributes> CREATOR = new Creator<ResultAttributes>() {
        @Override
        public ResultAttributes createFromParcel(Parcel in) {
            return new ResultAttributes(in);
        }

        @Override
        public ResultAttributes[] newArray(int size) {
            return new ResultAttributes[size];
        }
    };
}
