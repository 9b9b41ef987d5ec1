/*
 * Holds the top-level attributes of a match document: modification text, several numeric ids and
 * the uID string, from which getMatchId extracts a numeric match id. The fields travel through a
 * Parcel in declaration order.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchDataAttributes implements Parcelable {

    private static final String LAST_MODIFIED = "last_modified";
    private static final String TIMING_ID = "timing_id";
    private static final String DETAIL_ID = "detail_id";
    private static final String UID = "uID";
    private static final String TIMESTAMP_ACCURACY_ID = "timestamp_accuracy_id";

    public final String last_modified;
    public final long timing_id;
    public final long detail_id;
    public final String uID;
    public final long timestamp_accuracy_id;

    public MatchDataAttributes(JSONObject json) {

        this.last_modified = json.optString(LAST_MODIFIED);
        // Absent or non-numeric ids become -1, so -1 marks an id the JSON did not supply as a
        // number.
        this.timing_id = json.optLong(TIMING_ID, -1);
        this.detail_id = json.optLong(DETAIL_ID, -1);
        this.uID = json.optString(UID);
        this.timestamp_accuracy_id = json.optLong(TIMESTAMP_ACCURACY_ID, -1);
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    public MatchDataAttributes(Parcel in) {
        last_modified = in.readString();
        timing_id = in.readLong();
        detail_id = in.readLong();
        uID = in.readString();
        timestamp_accuracy_id = in.readLong();
    }

    public static final Parcelable.Creator<MatchDataAttributes> CREATOR = new Parcelable.Creator<MatchDataAttributes>() {
        public MatchDataAttributes createFromParcel(Parcel in) {
            return new MatchDataAttributes(in);
        }

        public MatchDataAttributes[] newArray(int size) {
            return new MatchDataAttributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(last_modified);
        dest.writeLong(timing_id);
        dest.writeLong(detail_id);
        dest.writeString(uID);
        dest.writeLong(timestamp_accuracy_id);
    }

    /**
     * Drops the first character of uID and parses the rest as a long, so "g12345" gives 12345. An
     * empty or null uID, or a non-numeric remainder, throws inside the try; the trace is printed
     * and -1 is returned.
     */
    public long getMatchId() {
        long result = -1;
        try {
            String id = uID.substring(1);
            long matchId = Long.parseLong(id);
            result = matchId;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
