/*
 * Holds one entry of a video's content list (file size, duration, height, width, bitrate, type and
 * URL), filled either from a JSON object or from a Parcel. Video reads these fields to choose
 * which entry to play. The Parcel constructor must read fields in the order writeToParcel writes
 * them.
 */
package com.galvimex.andbein.bo.videos;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Content implements Parcelable {

    private static final String FILESIZE 	= "fileSize";
    private static final String DURATION 	= "duration";
    private static final String HEIGHT 		= "height";
    private static final String WIDTH 		= "width";
    private static final String BITRATE 	= "bitrate";
    private static final String TYPE 		= "type";
    private static final String URL 		= "url";

    public final int fileSize;
    public final int duration;
    public final int height;
    public final int width;
    public final int bitrate;
    public final String type;
    public final String url;

    public Content(JSONObject jsonContent) {
        // A missing or non-convertible integer key leaves that field at -1; for example
        // {"bitrate":1200000} gives bitrate 1200000 and -1 for fileSize, duration, height and
        // width.
        this.fileSize 	 = jsonContent.optInt(FILESIZE, -1);
        this.duration 	 = jsonContent.optInt(DURATION, -1);
        this.height 	 = jsonContent.optInt(HEIGHT, -1);
        this.width 	 = jsonContent.optInt(WIDTH, -1);
        this.bitrate 	 = jsonContent.optInt(BITRATE, -1);
        this.type 		 = jsonContent.optString(TYPE);
        this.url 		 = jsonContent.optString(URL);
    }

    /**
     * Parcel part
     *
     */

    public Content(Parcel in) {
        // Reads five ints and then type and url, exactly as writeToParcel writes them; swapping
        // any two reads on either side shifts every later value.
        this.fileSize 	 = in.readInt();
        this.duration 	 = in.readInt();
        this.height 	 = in.readInt();
        this.width 	 = in.readInt();
        this.bitrate 	 = in.readInt();
        this.type 		 = in.readString();
        this.url 		 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.fileSize);
        dest.writeInt(this.duration);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeInt(this.bitrate);
        dest.writeString(this.type);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel to rebuild Content objects, including the elements of Media's lists restored
     * through readList.
     */
    public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
