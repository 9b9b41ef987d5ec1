/*
 * Collects the entries of a JSON array into a list of Subparam items and carries that list through
 * a Parcel.
 */
package com.galvimex.andbein.bo.opta.mr4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Param implements Parcelable {

    /**
     * The array is read from the key "param", the same key Block uses for the object holding it,
     * so the JSON has a "param" array inside the "param" object.
     */
    private static final String SUBPARAM = "param";

    public final ArrayList<com.galvimex.andbein.bo.opta.mr4.Subparam> subparam;

    public Param(JSONObject object) {
        subparam = new ArrayList<com.galvimex.andbein.bo.opta.mr4.Subparam>();
        // The local array shadows the field, so the field is reached through this.subparam; a
        // missing or non-array key leaves the list empty.
        final JSONArray subparam = object.optJSONArray(SUBPARAM);
        if (subparam != null) {
            for (int indexsubparam = 0; indexsubparam < subparam.length(); indexsubparam++) {
                this.subparam.add(new com.galvimex.andbein.bo.opta.mr4.Subparam(subparam.optJSONObject(indexsubparam)));
            }
        }
    }

    public static final Parcelable.Creator<Param> CREATOR
            = new Parcelable.Creator<Param>() {
        public Param createFromParcel(Parcel in) {
            return new Param(in);
        }

        public Param[] newArray(int size) {
            return new Param[size];
        }
    };

    public Param(Parcel in) {
        subparam = new ArrayList<com.galvimex.andbein.bo.opta.mr4.Subparam>();
        // Fills the list created just above; the Subparam class loader is needed to rebuild each
        // entry.
        in.readList(this.subparam, com.galvimex.andbein.bo.opta.mr4.Subparam.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.subparam);
    }

    public int describeContents() {
        return 0;
    }
}
