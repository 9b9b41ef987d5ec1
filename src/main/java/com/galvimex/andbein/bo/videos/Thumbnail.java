package com.galvimex.andbein.bo.videos;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One thumbnail of a video parsed from a JSON "thumbnail" entry; Video.getImageUrl picks the
 * tallest one.
 */
public class Thumbnail implements Parcelable {

    private static final String HEIGHT 	= "height";
    private static final String URL 	= "url";

    public final int height;
    public final String url;

    public Thumbnail(JSONObject jsonThumbnail) {
        // -1 for a missing height (or a null entry), so such a thumbnail is never picked.
        this.height 	= jsonThumbnail != null ? jsonThumbnail.optInt(HEIGHT, -1) : -1;
        // url is "" rather than null, both for a null entry and for a missing key.
        this.url 		= jsonThumbnail != null ? jsonThumbnail.optString(URL) : "";
    }

    /**
     * Parcel part
     *
     */

    public Thumbnail(Parcel in) {
        // Same order as writeToParcel.
        this.height 	= in.readInt();
        this.url 		= in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The order height then url must match Thumbnail(Parcel). A -1 height is written as is, so
        // it stays unpickable after unparcelling.
        dest.writeInt(this.height);
        dest.writeString(this.url);
    }

    /**
     * Android finds this public static field by its name to rebuild a Thumbnail from a Parcel.
     */
    public static final Creator<Thumbnail> CREATOR = new Creator<Thumbnail>() {
        public Thumbnail createFromParcel(Parcel in) {
            return new Thumbnail(in);
        }

        public Thumbnail[] newArray(int size) {
            return new Thumbnail[size];
        }
    };
}
