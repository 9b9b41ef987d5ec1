/*
 * Turns the "results" member of a JSON body into a list of Results. It accepts either an array of
 * objects or a single object, and it passes that list through Android Parcels. The JSON
 * constructor tries the array form first and falls back to the object form. The Parcel constructor
 * restores the list that writeToParcel wrote with writeList.
 */
package com.galvimex.andbein.bo.opta.f26;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mainly contains the results array
 */
public class ContentBody implements Parcelable {

    private static final String RESULTS = "results";

    public final ArrayList<Results> results = new ArrayList<>();

    public ContentBody(JSONObject jsonObject) {
        JSONArray resultsJsonArray = jsonObject.optJSONArray(RESULTS);
        if (resultsJsonArray != null) {
            for (int i = 0; i < resultsJsonArray.length(); i++) {
                results.add(new Results(resultsJsonArray.optJSONObject(i)));
            }
        } else {
            // optJSONArray returned null here. A lone "results" object becomes a one-element list,
            // and an absent key or any other type leaves the list empty.
            JSONObject resultsJsonObject = jsonObject.optJSONObject(RESULTS);
            if (resultsJsonObject != null) {
                results.add(new Results(resultsJsonObject));
            }
        }
    }

    public ContentBody(Parcel in) {
        in.readList(results, Results.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(results);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentBody> CREATOR = new Creator<ContentBody>() {
        @Override
        public ContentBody createFromParcel(Parcel in) {
            return new ContentBody(in);
        }

        @Override
        public ContentBody[] newArray(int size) {
            return new ContentBody[size];
        }
    };
}
