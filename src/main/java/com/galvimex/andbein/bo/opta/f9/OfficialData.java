/*
 * Wraps a single official reference read from the "OfficialRef" key. The field is null when that
 * key is missing or holds anything other than an object, such as an array.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class OfficialData implements Parcelable {


    public final OfficialRef officialRef;

    /**
     * "OfficialData":{
     * "OfficialRef":{
     * "@value":"...",
     * "@attributes":{
     * "Type":"referee"
     * }
     * },
     * <p/>
     * "OfficialRef":{
     * "@value":"...",
     * "@attributes":{
     * "Type":"linesman"
     * }
     * },
     */
    private static final String OFFICIALREF = "OfficialRef";

    public static final Parcelable.Creator<OfficialData> CREATOR = new Parcelable.Creator<OfficialData>() {
        public OfficialData createFromParcel(Parcel in) {
            return new OfficialData(in);
        }

        public OfficialData[] newArray(int size) {
            return new OfficialData[size];
        }
    };

    public OfficialData(Parcel in) {
        // writeParcelable stores the class name with the object, so reading needs OfficialRef's
        // class loader. A null written earlier comes back as null.
        this.officialRef = in.<OfficialRef>readParcelable(OfficialRef.class.getClassLoader());
    }

    public OfficialData(JSONObject json) {
        final JSONObject jsonofficialRef = json.optJSONObject(OFFICIALREF);
        // optJSONObject returns null for an array value, so a list of several officials under this
        // key leaves officialRef null.
        this.officialRef = jsonofficialRef != null ? new OfficialRef(jsonofficialRef) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(officialRef, 0);
    }

}
