/*
 * Holds the stream URLs of one video, read by fixed keys from a JSON object, and picks one of them
 * by a fixed order of preference. getChromeCastVideoUrl ranks the H.264 qualities from highest
 * down, while getVideoUrl prefers HLS and takes HD only on Wi-Fi. The Parcel constructor reads the
 * six URLs in the same order writeToParcel writes them.
 */
package com.galvimex.andbein.bo.smile;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.foxykeep.datadroid.helpers.DataUtil;
import com.galvimex.andbein.helpers.AppUtils;

import org.json.JSONObject;

public class VideoStream implements Parcelable {

    public static final String KEY_HD = "stream_h264_hd_url";
    public static final String KEY_HLS = "stream_hls_url";
    public static final String KEY_HQ = "stream_h264_hq_url";
    public static final String KEY_LD = "stream_h264_ld_url";
    public static final String KEY_HD1080 = "stream_h264_hd1080_url";
    public static final String KEY_DEFAULT = "stream_source_url";

    public final String urlHd;

    private final String urlHq;

    private final String urlLd;

    private final String urlFullHD;

    private final String urlDefault;

    private final String urlHLS;

    public VideoStream(final JSONObject jsonObject) {
        this.urlHd = DataUtil.manageString(jsonObject, KEY_HD);
        this.urlHq = DataUtil.manageString(jsonObject, KEY_HQ);
        this.urlLd = DataUtil.manageString(jsonObject, KEY_LD);
        this.urlFullHD = DataUtil.manageString(jsonObject, KEY_HD1080);
        this.urlDefault = DataUtil.manageString(jsonObject, KEY_DEFAULT);
        this.urlHLS = DataUtil.manageString(jsonObject, KEY_HLS);
    }

    /**
     * The order of reads must match writeToParcel, as the Parcel stores values by position only.
     */
    protected VideoStream(final Parcel in) {
        this.urlHd = in.readString();
        this.urlHq = in.readString();
        this.urlLd = in.readString();
        this.urlFullHD = in.readString();
        this.urlDefault = in.readString();
        this.urlHLS = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.urlHd);
        dest.writeString(this.urlHq);
        dest.writeString(this.urlLd);
        dest.writeString(this.urlFullHD);
        dest.writeString(this.urlDefault);
        dest.writeString(this.urlHLS);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoStream> CREATOR = new Creator<VideoStream>() {
        @Override
        public VideoStream createFromParcel(final Parcel in) {
            return new VideoStream(in);
        }

        @Override
        public VideoStream[] newArray(final int size) {
            return new VideoStream[size];
        }
    };

    /**
     * Tries HD, then HQ, then LD, and otherwise returns the source URL even if that is empty; HLS
     * is never chosen here.
     */
    public String getChromeCastVideoUrl() {
        if (!TextUtils.isEmpty(urlHd)) {
            return urlHd;
        } else if (!TextUtils.isEmpty(urlHq)) {
            return urlHq;
        } else if (!TextUtils.isEmpty(urlLd)) {
            return urlLd;
        } else {
            return urlDefault;
        }
    }

    /**
     * HLS comes first whenever it is present; HD is taken only on Wi-Fi, so on a mobile connection
     * with HD and HQ both set, HQ is returned. The last fallback is the source URL, which may
     * itself be empty.
     */
    public String getVideoUrl() {
        if (!TextUtils.isEmpty(urlHLS)) {
            return urlHLS;
        } else if (AppUtils.isWifiConnected() && !TextUtils.isEmpty(urlHd)) {
            return urlHd;
        } else if (!TextUtils.isEmpty(urlHq)) {
            return urlHq;
        } else if (!TextUtils.isEmpty(urlLd)) {
            return urlLd;
        } else {
            return urlDefault;
        }
    }
}
