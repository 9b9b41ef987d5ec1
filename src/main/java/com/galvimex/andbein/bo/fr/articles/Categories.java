package com.galvimex.andbein.bo.fr.articles;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One category an article is filed under; AppSettings maps its uuid to a league.
 */
public class Categories implements Parcelable {

    private static final String UUID = "uuid";
    /**
     * Compared against league uuids elsewhere. It is never null when built from JSON.
     */
    public final String uuid;

    // A null entry (non-object element of the array) gives an empty uuid, which matches no league.
    public Categories(JSONObject json) {
        uuid = json != null ? json.optString(UUID) : "";
    }

    public Categories(Parcel in) {
        uuid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The only field, so the Parcel constructor's single readString matches this write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
    }

    /**
     * Android looks this creator up by the name CREATOR.
     */
    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        public Categories createFromParcel(Parcel in) {
            return new Categories(in);
        }

        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };

}
