/*
 * Wraps the "DetailType" JSON array as a list of DetailType objects and passes that list through a
 * Parcel with writeList and readList.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailTypes implements Parcelable {

    private static final String DETAILTYPE = "DetailType";

    public final ArrayList<DetailType> detailType;

    public DetailTypes(JSONObject json) {

        this.detailType = new ArrayList<DetailType>();
        // A missing or non-array "DetailType" key leaves the list empty rather than null, so
        // callers can iterate without a null check.
        JSONArray detailTypeArray = json.optJSONArray(DETAILTYPE);
        if (detailTypeArray != null) {
            for (int indexdetailType = 0; indexdetailType < detailTypeArray
                    .length(); indexdetailType++) {
                this.detailType.add(new DetailType(detailTypeArray
                        .optJSONObject(indexdetailType)));
            }
        }
    }

    public DetailTypes(Parcel in) {
        detailType = new ArrayList<DetailType>();
        // The DetailType class loader lets readList rebuild each element through its CREATOR; the
        // list read here must match what writeToParcel wrote.
        in.readList(detailType, DetailType.class.getClassLoader());
    }

    public static final Parcelable.Creator<DetailTypes> CREATOR = new Parcelable.Creator<DetailTypes>() {
        public DetailTypes createFromParcel(Parcel in) {
            return new DetailTypes(in);
        }

        public DetailTypes[] newArray(int size) {
            return new DetailTypes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(detailType);
    }

}
