// Stand-in for the Google Cast SDK (not served by any registry): no cast session ever exists.
package com.google.android.gms.cast;

import android.os.Bundle;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed key/value description of a media item plus its images.
 */
public class MediaMetadata {

    public static final int MEDIA_TYPE_MOVIE = 1;

    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    private final int mMediaType;
    private final Bundle mValues = new Bundle();
    private final List<WebImage> mImages = new ArrayList<WebImage>();

    public MediaMetadata(int mediaType) {
        mMediaType = mediaType;
    }

    /**
     * Accepts any value type; the SDK throws for mismatched known keys.
     */
    public void putString(String key, String value) {
        mValues.putString(key, value);
    }

    public void putInt(String key, int value) {
        mValues.putInt(key, value);
    }

    public void addImage(WebImage image) {
        mImages.add(image);
    }
}
