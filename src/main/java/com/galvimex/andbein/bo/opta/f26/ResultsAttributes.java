/*
 * Holds competition-level details of a results block: five strings and the numeric "comp-id", read
 * from JSON and copied through Parcels. A string falls back to empty when its key is absent, and
 * comp_id falls back to -1. writeToParcel writes the five strings and then the int, and the Parcel
 * constructor reads them in that exact order, so adding a field means changing both methods
 * together.
 */
package com.galvimex.andbein.bo.opta.f26;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ResultsAttributes implements Parcelable {

    private static final String LASTEST = "latest";
    private static final String KO_TIME = "ko-time";
    private static final String COMP_NAME = "comp-name";
    private static final String DATE = "date";
    private static final String LAST_MATCH = "last-match";
    private static final String COMP_ID = "comp-id";

    public final String latest;
    public final String ko_time;
    public final String comp_name;
    public final String date;
    public final String last_match;
    public final int comp_id;

    public ResultsAttributes(JSONObject jsonObject) {
        latest = jsonObject.optString(LASTEST);
        ko_time = jsonObject.optString(KO_TIME);
        comp_name = jsonObject.optString(COMP_NAME);
        date = jsonObject.optString(DATE);
        last_match = jsonObject.optString(LAST_MATCH);
        // optInt also converts numeric strings, so "comp-id" given as "12" yields 12, while a
        // missing key or text such as "abc" yields -1.
        comp_id = jsonObject.optInt(COMP_ID, -1);
    }

    public ResultsAttributes(Parcel in) {
        latest = in.readString();
        ko_time = in.readString();
        comp_name = in.readString();
        date = in.readString();
        last_match = in.readString();
        comp_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latest);
        dest.writeString(ko_time);
        dest.writeString(comp_name);
        dest.writeString(date);
        dest.writeString(last_match);
        dest.writeInt(comp_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultsAttributes> CREATOR = new Creator<ResultsAttributes>() {
        @Override
        public ResultsAttributes createFromParcel(Parcel in) {
            return new ResultsAttributes(in);
        }

        @Override
        public ResultsAttributes[] newArray(int size) {
            return new ResultsAttributes[size];
        }
    };
}
