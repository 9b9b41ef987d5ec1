/*
 * Holds a match result type. It takes "Type" from "@attributes" when that object exists, and
 * otherwise the top-level "@value" text. Only Type is parceled.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Result implements Parcelable {


    public String Type;
    private static final String ATTRIBUTES = "@attributes";
    private static final String TYPE = "Type";
    private static final String VALUE = "@value";

    /**
     * "Result":{
     * "@value":"00",
     * "Type":null
     * },
     */

    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public Result(Parcel in) {
        this.Type = in.readString();
    }

    public Result(JSONObject json) {
        JSONObject jsonAttributes = json.optJSONObject(ATTRIBUTES);
        this.Type = jsonAttributes != null ? jsonAttributes.optString(TYPE) : null;
        // Type is null only when "@attributes" is missing, so the fallback applies just then. For
        // the sample shown, which has no "@attributes" object, Type becomes "00". An "@attributes"
        // object without "Type" gives an empty string and skips the fallback.
        if (Type == null) {
            Type = json.optString(VALUE);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
    }

}
