/*
 * Models one video item parsed from JSON or restored from a Parcel, with text fields, timestamps
 * and a Media holding content entries and thumbnails. The playback helpers share getVideoContent,
 * which picks one Content by a bitrate that depends on the device kind and otherwise falls back to
 * the first entry. getImageUrl picks the tallest thumbnail. The lookups catch their own exceptions
 * and return null, or 0 for duration, so a video without media does not throw to its callers.
 */
package com.galvimex.andbein.bo.videos;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Video implements Parcelable {

    private static final String ID 				= "id";
    private static final String TITLE 			= "title";
    private static final String PUBLISHEDTIME 	= "publishedTime";
    private static final String CREATEDTIME		= "createdTime";
    private static final String DESCRIPTION 	= "description";
    private static final String LASTUPDATETIME 	= "lastUpdateTime";
    private static final String LANGUAGE 		= "language";
    private static final String MEDIA 			= "media";

    public final String id;
    public final String title;
    public final int publishedTime;
    public final int createdTime;
    public final String description;
    public final long lastUpdateTime;
    public final String language;
    public final Media media;

    public String getVideoUrl(boolean tablet) {
        Content video = getVideoContent(tablet);
        return video != null ? video.url : null;
    }

    /**
     * Gives 0 when no content is found, but passes through -1 when the chosen Content had no
     * duration in its JSON.
     */
    public int getVideoDuration(boolean tablet) {
        Content video = getVideoContent(tablet);
        return video != null ? video.duration : 0;
    }

    /**
     * Scans entries in list order and stops at the first whose bitrate is 1800000 when tablet is
     * true, or 1200000 otherwise. For bitrates [800000, 1200000, 1800000] a phone gets the second
     * entry and a tablet the third, while [500000] gives that single entry to both. A null media
     * or an empty list throws inside the try, so the result is null.
     */
    private Content getVideoContent(boolean tablet) {
        Content content = null;
        try {
            for (Content tmpContent : this.media.content) {
                if (tablet && tmpContent.bitrate == 1800000) {
                    content = tmpContent;
                    break;
                }
                else if (!tablet && tmpContent.bitrate == 1200000) {
                    content = tmpContent;
                    break;
                }
            }
            // No content with the expected bitrate: fall back to the first one
            if (content == null) {
                content = this.media.content.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Keeps the thumbnail with the greatest positive height. The strict comparison keeps the first
     * of several equal heights, and heights of 0 or -1 are never chosen, so thumbnails with
     * unknown heights, or a null media, give null.
     */
    public String getImageUrl() {
        int maxheight = 0;
        String image = null;
        try {
            for (Thumbnail thumbnail : this.media.thumbnail) {
                if (thumbnail.height > maxheight) {
                    maxheight = thumbnail.height;
                    image = thumbnail.url;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    public Video(JSONObject jsonVideo) {
        this.id 				= jsonVideo.optString(ID);
        this.title			    = jsonVideo.optString(TITLE);
        // Missing timestamps are stored as -1; lastUpdateTime is read as a long and the other two
        // as ints.
        this.publishedTime 		= jsonVideo.optInt(PUBLISHEDTIME, -1);
        this.createdTime	 	= jsonVideo.optInt(CREATEDTIME, -1);
        this.description 		= jsonVideo.optString(DESCRIPTION);
        this.lastUpdateTime 	= jsonVideo.optLong(LASTUPDATETIME, -1);
        this.language 			= jsonVideo.optString(LANGUAGE);
        JSONObject jsonMedia    = jsonVideo.optJSONObject(MEDIA);
        // A missing media object leaves media null, which the lookup helpers above absorb.
        this.media 			  	= jsonMedia != null ? new Media(jsonMedia) : null;
    }

    /**
     * Parcel part
     *
     */

    public Video(Parcel in) {
        // Reads in the same order writeToParcel writes. Media is rebuilt through its own CREATOR,
        // and a null media is carried as null by writeParcelable and readParcelable.
        this.id = in.readString();
        this.title = in.readString();
        this.publishedTime = in.readInt();
        this.createdTime = in.readInt();
        this.description = in.readString();
        this.lastUpdateTime = in.readLong();
        this.language = in.readString();
        this.media = in.readParcelable(Media.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.publishedTime);
        dest.writeInt(this.createdTime);
        dest.writeString(this.description);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.language);
        dest.writeParcelable(this.media, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
