/*
 * Wraps the object found under the key "param" inside a Param's own JSON. A Block's data therefore
 * reaches a Subparam through two nested "param" objects, and the Subparam is null when the inner
 * object is missing.
 */
package com.galvimex.andbein.bo.opta.mr6;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Param implements Parcelable {
    public final Subparam subparam;

    public static final Creator<Param> CREATOR = new Creator<Param>() {
        @Override
        public Param createFromParcel(Parcel in) {
            return new Param(in);
        }

        @Override
        public Param[] newArray(int size) {
            return new Param[size];
        }
    };

    private static final String SUBPARAM = "param";

    public Param(JSONObject json) {
        JSONObject paramJson = json.optJSONObject(SUBPARAM);
        subparam = paramJson != null ? new Subparam(paramJson) : null;
    }

    public Param(Parcel in) {
        subparam = in.readParcelable(Subparam.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the Subparam, which matches the single readParcelable in the Parcel
        // constructor.
        dest.writeParcelable(subparam, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
