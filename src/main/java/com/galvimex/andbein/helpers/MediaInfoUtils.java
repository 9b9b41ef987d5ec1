/*
 * Builds Google Cast MediaInfo objects for playback. buildMediaInfo fills movie metadata with a
 * title, a subtitle and one image, then asks getContentTypeFromURL for a MIME type guessed from
 * the stream URL's text. The string constants give the recognised extensions, their content types,
 * the fallback cover image URLs and key names.
 */
package com.galvimex.andbein.helpers;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;

public final class MediaInfoUtils {

    public static final String MP4 = ".mp4";
    public static final String MP4_CONTENT_TYPE = "video/mp4";

    public static final String ISM = ".ism";
    public static final String SS_CONTENT_TYPE = "application/vnd.ms-sstr+xml";

    public static final String M3U8_CONTENT_TYPE = "application/x-mpegURL";

    public static final String LOGO_URL = "http://cdn.example/cover.png";
    public static final String LOGO_URL_LAND = "http://cdn.example/cover_land.png";
    public static final String LICENCE_URL = "license_url";
    public static final String LICENCE_DATA = "license_data";
    public static final String HEARBEAT_DATA = "heartbeat_data";

    private static SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);

    public static String getContentTypeFromURL(String url) {
        String contentType = M3U8_CONTENT_TYPE;
        if (url != null && url.toLowerCase().lastIndexOf(MP4) > 0) {
            Log.d("DEBUG====", "CONTENT TYPE : MP4");
            contentType = MP4_CONTENT_TYPE;
        } else if (url != null && url.toLowerCase().contains(ISM)) {
            Log.d("DEBUG====", "CONTENT TYPE : ISM");
            contentType = SS_CONTENT_TYPE;
        }
        return contentType;
    }

    public static MediaInfo buildMediaInfo(String url, String title, String desc,
        String imgUrl, JSONObject customData, int streamType) {

        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, desc);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);

        // An empty or null image URL falls back to the landscape cover, so the metadata always
        // carries exactly one image.
        if (TextUtils.isEmpty(imgUrl))
            imgUrl = MediaInfoUtils.LOGO_URL_LAND;

        movieMetadata.addImage(new WebImage(Uri.parse(imgUrl)));

        MediaInfo.Builder mediaBuilder = new MediaInfo.Builder(url).setStreamType(streamType)
            .setContentType(getContentTypeFromURL(url))
            .setMetadata(movieMetadata);

        // Custom data is attached only when given; otherwise the builder keeps its own value.
        if(customData != null)
            mediaBuilder.setCustomData(customData);

        return mediaBuilder.build();
    }
}
