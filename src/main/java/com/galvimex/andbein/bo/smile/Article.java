/*
 * Builds an article record from one feed JSON object and formats parts of it for display and
 * sharing. The JSON constructor reads the flat text fields and the publish time, then a thumbnail
 * through a chain of fallbacks. It then walks the media array to collect Media objects and to pick
 * a media id, an ad target and the first video's id, and finally reads the taxonomy values. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, because a
 * Parcel carries no field names. The two display dates are built from publishedTime on first
 * request and kept.
 */
package com.galvimex.andbein.bo.smile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.foxykeep.datadroid.helpers.DataUtil;
import com.galvimex.andbein.bo.videos.Media;
import com.galvimex.andbein.helpers.AppUtils;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.workers.fr.GetArticlesWorker;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Article implements Parcelable, Serializable {

    public final String id;

    /**
     * Cache for getDate; it stays empty until the first call.
     */
    private String mDate;

    private String mFullDate;
    /**
     * The pattern puts the two-digit day and the month abbreviation on separate lines, for a
     * stacked date badge; with no Locale given, the month text follows the device's default
     * locale.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat format = new SimpleDateFormat("dd\nMMM");

    /**
     * Day/month/four-digit-year form used by getFullDate.
     */
    private static SimpleDateFormat estat_format = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Formats publishedTime once and keeps the result; a null or empty cache triggers the format,
     * so later calls return the stored string.
     */
    public String getDate() {
        if (TextUtils.isEmpty(mDate)) {
            mDate = format.format(publishedTime);
        }
        return mDate;
    }


    public String getFullDate() {
        if (TextUtils.isEmpty(mFullDate)) {
            mFullDate = estat_format.format(publishedTime);
        }
        return mFullDate;
    }


    /**
     * Falls back to the full headline when shortHeadline is empty, which also covers a missing
     * key, since optString yields an empty string for absent keys.
     */
    public String getShortHeadline() {
        return !TextUtils.isEmpty(shortHeadline) ? shortHeadline : headline;
    }

    public String getUrl() {
        return websiteUrl;
    }

    /**
     * Returns the last path segment of the first video's uri, as taken by getDmVideoId, not a full
     * URL; it is null when no video entry was found.
     */
    public String getVideoUrl() {
        return dmVideoId;
    }

    public String getHeadline() {
        return headline;
    }

    private static final String SEOPAGEURL = "seoPageUrl";
    private static final String WEBSITE_URL = "websiteUrl";
    private static final String SUB_HEAD = "subHead";
    private static final String URL = "url";
    public static final String AUTHOR_NAME = "authorName";
    private static final String HEADLINE = "headline";
    private static final String ID = "@id";
    private static final String PUBLISHED_AT = "publishedAt";
    private static final String TEASER = "teaser";
    private static final String EXTERNALURL = "externalUrl";
    public static final String VIDEO = "video";
    public static final String TAXONOMY = "taxonomy";
    public static final String BODY = "body";
    public static final String DEFAULT_CATEGORY = "defaultCategory";
    public static final String SHORT_HEADLINE = "shortHeadline";
    public static final String IS_VOD = "is_vod";
    public static final String FEATURED_MEDIA_ID = "featured_media_id";
    public static final String CR_MEDIA_ID = "cr_media_id";
    public static final String CR_IMAGE_THUMBNAIL = "chromecast_image_thumbnail";


    public final String imageThumbnail;
    public final String taxonomyName;
    public final int optaCompetition;
    public final String body;
    public final String seoPageUrl;
    public final String url;
    public final String authorName;
    public final String headline;
    public final String shortHeadline;
    /**
     * Milliseconds since the epoch; set to the construction time when publishedAt is missing or
     * cannot be parsed.
     */
    public final long publishedTime; // ms
    public final boolean isVideo;

    public final String teaser;
    public final String externalUrl;
    public final String subHead;
    public final List<Media> media;

    public final String dmVideoId;
    public final String mediaId;
    public final String advertisingCustomTarget;

    public final String websiteUrl;

    /**
     * Appends "/news/title/<seoPageUrl>/article/<id>" to the base URL from resources, so both
     * fields must be set for a usable link.
     */
    public String getShareUrl(final Context context) {
        return String.format(Locale.US, context.getString(R.string.perform_sharing_base_url) + "/news/title/%s/article/%s", seoPageUrl, id);
    }

    /**
     * Reads "name" from the first taxonomy entry only; null when the array is missing or empty or
     * its first item isn't an object, and an empty string when that entry has no name.
     */
    private String getTaxonomyName(final JSONObject jsonObject) {
        final JSONArray taxonomies = jsonObject.optJSONArray(TAXONOMY);

        if (taxonomies == null || taxonomies.length() == 0) {
            return null;
        }

        final JSONObject taxonomy = taxonomies.optJSONObject(0);

        return taxonomy != null ? taxonomy.optString("name") : null;
    }

    /**
     * Scans every taxonomy entry and returns the first positive value under
     * context/opta-competition; zero and negative values are skipped, so -1 means none was found.
     */
    private int getOptaCompetition(final JSONObject jsonObject) {
        final JSONArray taxonomies = jsonObject.optJSONArray(TAXONOMY);

        if (taxonomies != null) {
            for (int i = 0; i < taxonomies.length(); i++) {
                final JSONObject taxonomy = taxonomies.optJSONObject(i);
                if (taxonomy != null) {
                    int competition = DataUtil.manageInt(taxonomy, -1, "context",
                            "opta-competition");
                    if (competition > 0) {
                        return competition;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Rewrites region path parts into ad keys in a fixed order, then drops one leading slash; for
     * example "/MENA/en/news" becomes "/app_mena_english/news" and then "app_mena_english/news".
     * Null stays null.
     */
    private String prepareAdvertisingCustomTarget(final String targetUrl) {

        String customTarget = targetUrl;
        if (customTarget != null) {
            customTarget = customTarget.replace("MENA/en", "app_mena_english");
            customTarget = customTarget.replace("MENA/fr", "app_mena_french");
            customTarget = customTarget.replace("MENA/ar", "app_mena_arabic");
            // This replaces "france" anywhere in the string, not only as a whole path part.
            customTarget = customTarget.replace("france", "app_france");
            customTarget = customTarget.replace("USA/en", "app_usa_english");
            customTarget = customTarget.replace("USA/esp", "app_usa_spanish");

            if (customTarget.startsWith("/")) {
                customTarget = customTarget.substring(1);
            }
        }

        return customTarget;
    }

    public Article(final Context context, final JSONObject jsonObject) {
        this.seoPageUrl = jsonObject.optString(SEOPAGEURL);
        this.body = jsonObject.optString(BODY);
        this.url = jsonObject.optString(URL);
        this.authorName = DataUtil.manageString(jsonObject, AUTHOR_NAME);
        this.headline = jsonObject.optString(HEADLINE);
        this.shortHeadline = jsonObject.optString(SHORT_HEADLINE);
        this.id = jsonObject.optString(ID);
        // Default publish time, kept when the date below fails to parse.
        long time = System.currentTimeMillis();
        try {
            final String dateStr = DataUtil.manageString(jsonObject, PUBLISHED_AT);
            // Any failure here, including a missing publishedAt, is caught and logged, and the
            // current time stays in place.
            time = GetArticlesWorker.getSmileDateFormat().parse(dateStr).getTime();

        } catch (Exception e) {
            Log.e(Article.class.getSimpleName(), "Date parse error", e);
        }
        this.publishedTime = time;

        this.teaser = DataUtil.manageString(jsonObject, TEASER);
        this.externalUrl = jsonObject.optString(EXTERNALURL);

        this.subHead = DataUtil.manageString(jsonObject, SUB_HEAD);

        jsonObject.optJSONObject(DEFAULT_CATEGORY);

        JSONArray taxonomies = jsonObject.optJSONArray(TAXONOMY);

        if (taxonomies != null) {
            for (int i = 0; i < taxonomies.length(); i++) {
                if (taxonomies.isNull(i)) continue;
                taxonomies.optJSONObject(i);
            }
        }

        // The Chromecast thumbnail wins when present; otherwise the fallbacks below are tried.
        String imageThumbnail = DataUtil.manageString(jsonObject, CR_IMAGE_THUMBNAIL);

        DataUtil.manageString(jsonObject, FEATURED_MEDIA_ID);
        String cr_mediaId = DataUtil.manageString(jsonObject, CR_MEDIA_ID);

        final JSONArray mediaArray = jsonObject.optJSONArray(MEDIA);

        if (imageThumbnail == null) {
            // there is no chromecast thumbnails, so lets use featured
            DataUtil.manageString(jsonObject, KEY_FEATURED_MEDIA, KEY_ID);

            // Tries featuredMedia/context/thumbnail_resized_800 first, then the first media
            // entry's nested media object, at its 800 resized thumbnail and then at its
            // thumbnail_url.
            imageThumbnail = DataUtil.manageString(jsonObject, KEY_FEATURED_MEDIA, "context", "thumbnail_resized_800");
            if (TextUtils.isEmpty(imageThumbnail) && mediaArray != null && mediaArray.length() >= 1) {
                final JSONObject jsonMedia0 = mediaArray.optJSONObject(0);
                final JSONObject media = jsonMedia0.optJSONObject(KEY_MEDIA);
                imageThumbnail = DataUtil.manageString(media, "context", "thumbnail_resized_800");
                if (TextUtils.isEmpty(imageThumbnail)) {
                    imageThumbnail = DataUtil.manageString(media, "context", "thumbnail_url");
                }
            }

        }

        this.imageThumbnail = imageThumbnail;

        this.media = new ArrayList<Media>();

        String dmVideoId = null;
        // A non-empty cr_media_id skips the media loop entirely, so media stays empty, isVideo is
        // false and dmVideoId and the ad target are null.
        String mediaId = cr_mediaId;
        String advertisingCustomTarget = null;
        boolean isMediaVideo = false;
        if (TextUtils.isEmpty(cr_mediaId) && mediaArray != null) {
            // mediaId and the ad target are overwritten for each entry, so they end up as the last
            // entry's values, unless a video entry is met, which stops the loop at that video.
            for (int i = 0; i < mediaArray.length(); i++) {
                final JSONObject jsonMediaContainer = mediaArray.optJSONObject(i);
                final JSONObject jsonMedia = jsonMediaContainer.optJSONObject(KEY_MEDIA);
                final Media media;
                // Entries without a nested media object are parsed as the container itself, and
                // type, id and ad target are read from the container too.
                if (jsonMedia == null) { // this is probably featured
                    media = new Media(jsonMediaContainer);
                } else {
                    media = new Media(jsonMedia);
                }

                if (media != null) {
                    this.media.add(media);
                    // The nested media object is preferred as the source of type, id and ad
                    // target, matching the object the Media was built from.
                    final JSONObject jsonSource = jsonMedia != null ? jsonMedia : jsonMediaContainer;
                    int mediaType = DataUtil.manageInt(jsonSource, MEDIA_TYPE);
                    String mediaIdStr = DataUtil.manageString(jsonSource, KEY_ID);

                    mediaId = AppUtils.getNumberFromString(mediaIdStr);
                    advertisingCustomTarget = DataUtil.manageString(jsonSource, "context", "advertising_custom_target");

                    // Type 2 marks a video; its uri's last segment becomes dmVideoId and the scan
                    // stops, so only the first video counts.
                    if (mediaType == MEDIA_TYPE_VIDEO) {
                        isMediaVideo = true;
                        final String uri = DataUtil.manageString(jsonSource, "uri");
                        dmVideoId = getDmVideoId(uri);
                        break;
                    }
                }
            }
        }

        this.mediaId = mediaId;
        this.dmVideoId = dmVideoId;
        this.isVideo = isMediaVideo;

        // Ad target from the chosen media entry, rewritten by prepareAdvertisingCustomTarget.
        this.advertisingCustomTarget = prepareAdvertisingCustomTarget(advertisingCustomTarget);
        this.websiteUrl = DataUtil.manageString(jsonObject, WEBSITE_URL);

        optaCompetition = getOptaCompetition(jsonObject);
        taxonomyName = getTaxonomyName(jsonObject);
    }

    public static final String KEY_FEATURED_MEDIA = "featuredMedia";
    public static final String KEY_MEDIA = "media";

    public static final String MEDIA = "media";
    private static final String MEDIA_TYPE = "type";
    private static final int MEDIA_TYPE_VIDEO = 2;

    public static final String KEY_ID = "@id";


    public static final String LANG = "lang";

    /**
     * The reads must follow writeToParcel's order exactly; any shift would put values into the
     * wrong fields.
     */
    public Article(final Parcel in) {
        this.seoPageUrl = in.readString();
        this.body = in.readString();
        this.url = in.readString();
        this.authorName = in.readString();
        this.headline = in.readString();
        this.shortHeadline = in.readString();
        this.id = in.readString();
        this.publishedTime = in.readLong();
        this.teaser = in.readString();
        this.externalUrl = in.readString();
        // The boolean travels as an int, 1 for true and 0 for false.
        this.isVideo = in.readInt() == 1;
        this.imageThumbnail = in.readString();
        this.dmVideoId = in.readString();
        this.mediaId = in.readString();
        this.advertisingCustomTarget = in.readString();
        this.websiteUrl = in.readString();
        this.taxonomyName = in.readString();
        this.optaCompetition = in.readInt();
        this.subHead = in.readString();
        this.media = new ArrayList<Media>();
        // The Media class loader is passed so readList can rebuild the Media elements.
        in.readList(this.media, Media.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        dest.writeString(this.seoPageUrl);
        dest.writeString(this.body);
        dest.writeString(this.url);
        dest.writeString(this.authorName);
        dest.writeString(this.headline);
        dest.writeString(this.shortHeadline);
        dest.writeString(this.id);
        dest.writeLong(this.publishedTime);
        dest.writeString(this.teaser);
        dest.writeString(this.externalUrl);
        dest.writeInt(this.isVideo ? 1 : 0);
        dest.writeString(this.imageThumbnail);
        dest.writeString(this.dmVideoId);
        dest.writeString(this.mediaId);
        dest.writeString(this.advertisingCustomTarget);
        dest.writeString(this.websiteUrl);
        dest.writeString(this.taxonomyName);
        dest.writeInt(this.optaCompetition);
        dest.writeString(this.subHead);
        dest.writeList(this.media);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {

        @Override
        public Article createFromParcel(final Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(final int size) {
            return new Article[size];
        }

    };

    /**
     * Writes only a subset of the fields; id, media and the video fields are left out. publishedAt
     * is stored as the millisecond number, not as the feed's date text, and is_vod is always true.
     * It returns null if any put throws JSONException.
     */
    public JSONObject toJson(final Context context) {
        final JSONObject newArticle;
        try {
            newArticle = new JSONObject();

            newArticle.put("publishedAt", publishedTime);
            newArticle.put("headline", headline);
            newArticle.put(SHORT_HEADLINE, shortHeadline);
            newArticle.put(TEASER, teaser);
            newArticle.put(BODY, body);

            newArticle.put(SEOPAGEURL, seoPageUrl);
            newArticle.put(IS_VOD, true);
            newArticle.put(CR_IMAGE_THUMBNAIL, imageThumbnail);
            newArticle.put(WEBSITE_URL, websiteUrl);
            newArticle.put(SUB_HEAD, subHead);
        } catch (JSONException e) {
            Log.w("zzz", "can't create json from article");
            return null;
        }

        return newArticle;
    }

    /**
     * Returns the final path segment, so "/video/abc123" gives "abc123"; any exception while
     * parsing yields null.
     */
    private String getDmVideoId(final String url) {
        try {
            Uri uri = Uri.parse(url);
            return uri.getLastPathSegment();
        } catch (final Exception exception) {

        }
        return null;
    }

    /**
     * Two articles are equal when their ids match, whatever their other fields hold.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof Article) {
            return id.compareTo(((Article) o).id) == 0;
        }
        return false;
    }

    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_MEDIA = 2;


}
