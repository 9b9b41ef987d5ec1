/*
 * Builds a Parcelable model from a JSON object that holds a "schedule" array and an optional
 * "param" object, turning each array element into a Schedule and the object into a Param. The same
 * model is written to a Parcel and rebuilt from one, with the list first and the Param second.
 */
package com.galvimex.andbein.bo.opta.mr6;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Block implements Parcelable {
    public final ArrayList<Schedule> schedule;
    public final static Creator<Block> CREATOR = new Creator<Block>() {
        @Override
        public Block createFromParcel(Parcel in) {
            return new Block(in);
        }

        @Override
        public Block[] newArray(int size) {
            return new Block[size];
        }
    };

    private static final String SCHEDULE = "schedule";

    private static final String PARAM = "param";
    public final Param param;

    public Block(JSONObject json) {
        // The list is created even when "schedule" is absent or is not an array, so callers get an
        // empty list rather than null.
        schedule = new ArrayList<>();
        JSONArray scheduleArray = json.optJSONArray(SCHEDULE);

        if (scheduleArray != null) {
            for (int ischeduleArray = 0; ischeduleArray < scheduleArray.length(); ischeduleArray++){
                schedule.add(new Schedule(scheduleArray.optJSONObject(ischeduleArray)));
            }
        }

        JSONObject paramJson = json.optJSONObject(PARAM);
        param = paramJson != null ? new Param(paramJson) : null;
    }

    public Block(Parcel in) {
        schedule = new ArrayList<>();
        in.readList(schedule, Schedule.class.getClassLoader());

        // param is null when the JSON had no "param" object, and writeParcelable and
        // readParcelable carry that null through unchanged.
        param = in.readParcelable(Param.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(schedule);
        dest.writeParcelable(param, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
