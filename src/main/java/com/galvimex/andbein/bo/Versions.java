/*
 * Holds two version numbers and an update URL read from a JSON object through DataUtil, and passes
 * them across Parcels as two ints followed by one string. Both constructors fill the same three
 * final fields.
 */
package com.galvimex.andbein.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

public class Versions implements Parcelable {

    private static final String CURRENT_VERSION = "current_version";
    private static final String MIN_VERSION = "min_version";
    private static final String URL_UPDATE = "url_update";

    /**
     * Final, so every constructor must set all three fields exactly once.
     */
    public final int current_version;
    public final int min_version;
    public final String url_update;

    /**
     * What a missing or badly typed key yields is decided by DataUtil.manageInt and manageString,
     * not here.
     */
    public Versions(JSONObject json) {
        current_version = DataUtil.manageInt(json, CURRENT_VERSION);
        min_version = DataUtil.manageInt(json, MIN_VERSION);
        url_update = DataUtil.manageString(json, URL_UPDATE);
    }

    public static final Parcelable.Creator<Versions> CREATOR = new Parcelable.Creator<Versions>() {
        public Versions createFromParcel(Parcel in) { return new Versions(in); }
        public Versions[] newArray(int size) { return new Versions[size]; }
    };

    /**
     * Reads two ints then one string, matching writeToParcel; reading them in another order or as
     * other types would misread the Parcel.
     */
    public Versions(Parcel in) {
        current_version = in.readInt();
        min_version = in.readInt();
        url_update = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current_version);
        dest.writeInt(min_version);
        dest.writeString(url_update);
    }
}
