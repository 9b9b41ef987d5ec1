/*
 * Groups a video's content entries and thumbnails as two lists, built from the JSON arrays
 * "content" and "thumbnail" with each element parsed by Content or Thumbnail. The lists are final
 * and created empty, so both constructors only append to them. Video reads them to pick a stream
 * and an image.
 */
package com.galvimex.andbein.bo.videos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Media  implements Parcelable {

    private static final String CONTENT 	= "content";
    private static final String THUMBNAIL 	= "thumbnail";

    public final ArrayList<Content> content 	= new ArrayList<Content>();
    public final ArrayList<Thumbnail> thumbnail 	= new ArrayList<Thumbnail>();

    public Media(JSONObject jsonMedias) {
        // A missing or non-array key is skipped, which leaves that list empty rather than null;
        // element order is kept, and Video relies on it when it falls back to the first Content.
        JSONArray jsonContents = jsonMedias.optJSONArray(CONTENT);
        if (jsonContents != null) {
            for (int indexcontent = 0; indexcontent<jsonContents.length(); indexcontent++) {
                this.content.add(new Content(jsonContents.optJSONObject(indexcontent)));
            }
        }

        JSONArray jsonThumbnails = jsonMedias.optJSONArray(THUMBNAIL);
        if (jsonThumbnails != null) {
            for (int indexthumbnail = 0; indexthumbnail<jsonThumbnails.length(); indexthumbnail++) {
                this.thumbnail.add(new Thumbnail(jsonThumbnails.optJSONObject(indexthumbnail)));
            }
        }
    }

    /**
     * Parcel part
     *
     */

    public Media(Parcel in) {
        // readList appends to the already-empty final lists in the order writeToParcel wrote them;
        // the class loaders let Parcel find each element's CREATOR.
        in.readList(this.content, Content.class.getClassLoader());
        in.readList(this.thumbnail, Thumbnail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeList(this.content);
        dest.writeList(this.thumbnail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
