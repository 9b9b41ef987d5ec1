/*
 * Parses one article from a JSON object into fixed fields plus nested category and link lists, and
 * moves it between Android components through a Parcel. Image, gallery and video lookups all scan
 * the links list by each link's type and rel values. They prefix baseImageUrl to any url that does
 * not start with "http". The video flag is set once at construction, while the video id and the
 * formatted date are computed on first use and cached in mutable fields. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them.
 */
package com.galvimex.andbein.bo.fr.articles;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.andbein.master.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Articles implements Parcelable {

    public static final String HTTP = "http";
    public static final String VIDEO = "video";
    public static final String IMAGE = "image";
    public static final String IMAGE_MOBILE = "IMAGE_MOBILE";
    public static final String SHORTHEADLINE = "shortHeadline";
    public static final String BODY = "body";
    private static final String IMAGE_GALLERY = "IMAGE_GALLERY";
    private static final String SEOPAGEURL = "seoPageUrl";
    private static final String URL = "url";
    private static final String HEADLINE = "headline";
    private static final String ID = "id";
    private static final String PUBLISHEDTIME = "publishedTime";
    private static final String TEASER = "teaser";
    private static final String CATEGORIES = "categories";
    private static final String LINKS = "links";
    private static final String EXTERNALURL = "externalUrl";
    // Static and shared by every instance; the pattern gives the two-digit day, a line break, then
    // the abbreviated month name in the default locale.
    private static SimpleDateFormat format = new SimpleDateFormat("dd\nMMM");
    public final String seoPageUrl;
    public final String url;
    public final String headline;
    public final String shortHeadline;
    public final String id;
    public final long publishedTime;
    public final String teaser;
    public final ArrayList<Categories> categories;
    public final ArrayList<Links> links;
    public final String externalUrl;
    public final String body;
    public final String baseImageUrl;
    public final boolean isVideo;
    // Not set by the JSON constructor; it is set by callers or restored from a Parcel, and
    // getImageUrl uses it as the last image fallback.
    public String mImageUrl;
    // Cached by getVideoId; it is not written to the Parcel, so it starts null after unparcelling
    // and is found again from links.
    public String mVideoId;
    // Cache for getDate; not parcelled, so it is rebuilt after unparcelling.
    private String mDate;

    public Articles(Parcel in) {
        mVideoId = null;
        seoPageUrl = in.readString();
        body = in.readString();
        url = in.readString();
        headline = in.readString();
        shortHeadline = in.readString();
        id = in.readString();
        publishedTime = in.readLong();
        teaser = in.readString();
        categories = new ArrayList<>();
        // readList fills the list created just above; the class loader is needed to rebuild each
        // Categories entry.
        in.readList(this.categories, Categories.class.getClassLoader());
        links = new ArrayList<>();
        in.readList(this.links, Links.class.getClassLoader());
        externalUrl = in.readString();
        baseImageUrl = in.readString();
        // The flag is restored from the stored int, not recomputed from the links.
        isVideo = in.readInt() == 1;
        mImageUrl = in.readString();
    }

    public Articles(JSONObject json, String baseUrlImage) {
        mVideoId = null;
        seoPageUrl = json.optString(SEOPAGEURL);
        body = json.optString(BODY);
        url = json.optString(URL);
        headline = json.optString(HEADLINE);
        shortHeadline = json.optString(SHORTHEADLINE);
        id = json.optString(ID);
        // -1 marks a missing publishedTime; the optString fields get an empty string, not null,
        // when their key is missing.
        publishedTime = json.optLong(PUBLISHEDTIME, -1);
        teaser = json.optString(TEASER);
        categories = new ArrayList<>();
        JSONArray array = json.optJSONArray(CATEGORIES);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                categories.add(new Categories(array.optJSONObject(i)));
            }
        }
        links = new ArrayList<>();
        array = json.optJSONArray(LINKS);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                links.add(new Links(array.optJSONObject(i)));
            }
        }
        externalUrl = json.optString(EXTERNALURL);
        baseImageUrl = baseUrlImage;
        // Must run after links is filled, because isVideo scans links through getVideoId; earlier
        // it would always see an empty list. It also fills the mVideoId cache as a side effect.
        isVideo = isVideo();
    }

    public String getDate() {
        if (TextUtils.isEmpty(mDate)) {
            // The long is passed as a Number, which the formatter reads as epoch milliseconds.
            mDate = format.format(publishedTime);
        }
        return mDate;
    }

    public String getShareUrl(Context context) {
        // Example: with seoPageUrl "match-report" and id "42", this returns the configured base
        // followed by "/news/title/match-report/article/42".
        return String.format(Locale.US, context.getString(R.string.perform_sharing_base_url) + "/news/title/%s/article/%s", seoPageUrl, id);
    }

    public String getVideoId() {
        // The scan runs only while the cache is null, so when no link matches it repeats on every
        // call; the first link whose type and rel are both "video" wins.
        if (mVideoId == null) {
            for (Links link : links) {
                if (link.type.equals(VIDEO) && link.rel.equals(VIDEO)) {
                    mVideoId = link.id;
                    break;
                }
            }
        }
        return mVideoId;
    }

    private boolean isVideo() {
        return !TextUtils.isEmpty(getVideoId());
    }

    public String getFirstImageUrl() {
        for (Links link : links) {
            // The first image link with a non-empty url wins, whatever its rel; a relative
            // "/img/a.jpg" becomes baseImageUrl + "/img/a.jpg", and a url starting with "http" is
            // kept as is.
            if (link.type.equals(IMAGE) && !TextUtils.isEmpty(link.url)) {
                return link.url.startsWith(HTTP) ? link.url : baseImageUrl + link.url;
            }
        }
        return null;
    }

    public String getShortHeadline() {
        // optString gives "" for a missing key, so this also falls back to headline when
        // shortHeadline was absent from the JSON.
        return !TextUtils.isEmpty(shortHeadline) ? shortHeadline : headline;
    }

    public String getHeadline() {
        return headline;
    }

    public ArrayList<String> getImageGalleryUrls() {
        // A new list is built on each call, in link order; it is empty when no link has type
        // "image", rel "IMAGE_GALLERY" and a url.
        ArrayList<String> urls = new ArrayList<>();
        for (Links link : links) {
            if (link.type.equals(IMAGE) && link.rel.equals(IMAGE_GALLERY) && !TextUtils.isEmpty(link.url)) {
                String imageUrl = link.url.startsWith(HTTP) ? link.url : baseImageUrl + link.url;
                urls.add(imageUrl);
            }
        }
        return urls;
    }

    // Falls back from the first image to the mobile image, then to mImageUrl, and appends the size/quality query
    public String getImageUrl(IMAGE_QUALITY quality) {
        String url = getFirstImageUrl();
        if (TextUtils.isEmpty(url)) {
            url = getMobileImageUrl();
        }
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(mImageUrl)) {
            url = mImageUrl;
        }
        if (!TextUtils.isEmpty(url)) {
            // Example: ".../a.jpg" with SMALL becomes ".../a.jpg?w=800&h=450&q=90"; a url that
            // already has a query gets "&w=800&h=450&q=90" instead. When no source gives a url,
            // the null or empty value is returned unchanged.
            if (!url.contains("?")) {
                url += "?";
            } else {
                url += "&";
            }
            url += String.format(Locale.US, "w=%s&h=%s&q=%s", quality.width, quality.height, quality.quality);
        }
        return url;
    }

    public String getMobileImageUrl() {
        for (Links link : links) {
            // Matches only type "image" with rel "IMAGE_MOBILE", and applies the same base-url
            // prefixing as the other image lookups.
            if (link.type.equals(IMAGE) && link.rel.equals(IMAGE_MOBILE) && !TextUtils.isEmpty(link.url)) {
                return link.url.startsWith(HTTP) ? link.url : baseImageUrl + link.url;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor field by field; changing it on one
        // side only shifts every later read.
        dest.writeString(seoPageUrl);
        dest.writeString(body);
        dest.writeString(url);
        dest.writeString(headline);
        dest.writeString(shortHeadline);
        dest.writeString(id);
        dest.writeLong(publishedTime);
        dest.writeString(teaser);
        dest.writeList(categories);
        dest.writeList(links);
        dest.writeString(externalUrl);
        dest.writeString(baseImageUrl);
        dest.writeInt(isVideo ? 1 : 0);
        dest.writeString(mImageUrl);
    }

    public static final Creator<Articles> CREATOR = new Creator<Articles>() {
        public Articles createFromParcel(Parcel in) {
            return new Articles(in);
        }

        public Articles[] newArray(int size) {
            return new Articles[size];
        }
    };

    // Image width, height and quality, sent as the w, h and q query parameters by getImageUrl.
    public enum IMAGE_QUALITY {
        STANDARD(1080, 607, 90),
        SMALL(800, 450, 90)
        ;

        public int width;
        public int height;
        public int quality;

        IMAGE_QUALITY(int width, int height, int quality) {
            this.width = width;
            this.height = height;
            this.quality = quality;
        }
    }
}
