/*
 * Holds a game id, period and match status read from hyphenated JSON keys, and copies them to and
 * from a Parcel. game_id falls back to -1 when "game-id" is missing or not numeric, while period
 * and match_status fall back to empty strings. writeToParcel writes an int and then two strings,
 * and the Parcel constructor must read them in that same order.
 */
package com.galvimex.andbein.bo.opta.f26;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ContentBodyAttributes implements Parcelable {

    private static final String GAME_ID = "game-id";
    private static final String PERIOD = "period";
    private static final String MATCH_STATUS = "match-status";

    public final int game_id;
    public final String period;
    public final String match_status;

    public ContentBodyAttributes(JSONObject jsonObject) {
        game_id = jsonObject.optInt(GAME_ID,-1);
        period = jsonObject.optString(PERIOD);
        match_status = jsonObject.optString(MATCH_STATUS);
    }

    public ContentBodyAttributes(Parcel in) {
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

    public static final Creator<ContentBodyAttributes> CREATOR = new Creator<ContentBodyAttributes>() {
        @Override
        public ContentBodyAttributes createFromParcel(Parcel in) {
            return new ContentBodyAttributes(in);
        }

        @Override
        public ContentBodyAttributes[] newArray(int size) {
            return new ContentBodyAttributes[size];
        }
    };
}
