/*
 * Holds the document-level metadata found under "@attributes": competition and season ids and
 * names, a game system id, a type string and a timestamp. Values are copied once from JSON into
 * final fields. They travel through a Parcel field by field, in a fixed order that the Parcel
 * constructor and writeToParcel share.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SoccerDocumentAttributes implements Parcelable {

    private static final String SEASON_NAME = "season_name";

    private static final String COMPETITION_ID = "competition_id";

    private static final String COMPETITION_CODE = "competition_code";

    private static final String TIMESTAMP = "timestamp";

    private static final String COMPETITION_NAME = "competition_name";

    private static final String GAME_SYSTEM_ID = "game_system_id";

    private static final String SEASON_ID = "season_id";

    private static final String TYPE = "Type";

    /**
     * Kept as the raw string from the feed; nothing here parses it into a date.
     */
    public final String timestamp;

    public final long game_system_id;

    public final String Type;

    public final String competition_code;

    public final long competition_id;

    public final long season_id;

    public final String season_name;

    public final String competition_name;

    public SoccerDocumentAttributes(JSONObject json) {
       timestamp = json.optString(TIMESTAMP);
       // If a numeric key is absent or not numeric, the id falls back to -1, so -1 marks a missing
       // id. String fields fall back to the empty string.
       game_system_id = json.optLong(GAME_SYSTEM_ID, -1);
       Type = json.optString(TYPE);
       competition_code = json.optString(COMPETITION_CODE);
       competition_id = json.optLong(COMPETITION_ID, -1);
       season_id = json.optLong(SEASON_ID, -1);
       season_name = json.optString(SEASON_NAME);
       competition_name = json.optString(COMPETITION_NAME);
    }

    /**
     * Reads strings and longs in the same sequence writeToParcel writes them. Adding a field on
     * one side without the other shifts every later read.
     */
    public SoccerDocumentAttributes(Parcel in) {
       timestamp = in.readString();
       game_system_id = in.readLong();
       Type = in.readString();
       competition_code = in.readString();
       competition_id = in.readLong();
       season_id = in.readLong();
       season_name = in.readString();
       competition_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(timestamp);
       dest.writeLong(game_system_id);
       dest.writeString(Type);
       dest.writeString(competition_code);
       dest.writeLong(competition_id);
       dest.writeLong(season_id);
       dest.writeString(season_name);
       dest.writeString(competition_name);
    }
    
    public static final Creator<SoccerDocumentAttributes> CREATOR = new Creator<SoccerDocumentAttributes>() {

        @Override
        public SoccerDocumentAttributes[] newArray(int size) {
            return new SoccerDocumentAttributes[size];
        }

        @Override
        public SoccerDocumentAttributes createFromParcel(Parcel source) {
            return new SoccerDocumentAttributes(source);
        }
    };

}
