/*
 * Groups the Result entries of one "result" member, given either as an array or as a single
 * object, together with an optional "@attributes" object parsed as ResultsAttributes. The JSON
 * constructor fills the list first and then the attributes. The Parcel constructor reads the list
 * and then the attributes, matching the order of writeToParcel.
 */
package com.galvimex.andbein.bo.opta.f26;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Results implements Parcelable {

    private static final String RESULT = "result";
    private static final String ATTRIBUTES = "@attributes";

    /**
     * Not final, so the reference can be replaced after construction. The Parcel constructor
     * appends to the initial empty list.
     */
    public ArrayList<Result> result = new ArrayList<>();
    public ResultsAttributes attributes = null;

    /**
     * Gives an empty result list and null attributes.
     */
    public Results(){

    }
    public Results(JSONObject jsonObject) {
        JSONArray resultJsonArray = jsonObject.optJSONArray(RESULT);
        if (resultJsonArray != null) {
            for (int i = 0; i < resultJsonArray.length(); i++) {
                result.add(new Result(resultJsonArray.optJSONObject(i)));
            }
        } else {
            // Reached when "result" is not an array. A single object becomes a one-element list,
            // and anything else leaves the list empty.
            JSONObject resultJsonObject = jsonObject.optJSONObject(RESULT);
            if (resultJsonObject != null) {
                result.add(new Result(resultJsonObject));
            }
        }

        JSONObject attributesJSONObject = jsonObject.optJSONObject(ATTRIBUTES);
        attributes = attributesJSONObject != null ? new ResultsAttributes(attributesJSONObject) : null;
    }

    public Results(Parcel in) {
        in.readList(result, Result.class.getClassLoader());
        attributes = in.readParcelable(ResultsAttributes.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(result);
        dest.writeParcelable(attributes, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Results> CREATOR = new Creator<Results>() {
        @Override
        public Results createFromParcel(Parcel in) {
            return new Results(in);
        }

        @Override
        public Results[] newArray(int size) {
            return new Results[size];
        }
    };
}
