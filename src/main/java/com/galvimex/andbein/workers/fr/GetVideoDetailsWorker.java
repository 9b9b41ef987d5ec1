/*
 * Fetches details for one or more videos from the configured video service and turns the returned
 * "videos"."video" array into Video objects stored under "result". getUrl joins the requested ids
 * into one comma-separated query. parseJson always writes a list, which is empty when no video
 * array is present.
 */
package com.galvimex.andbein.workers.fr;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvimex.andbein.bo.videos.Video;
import com.galvimex.andbein.master.R;
import com.galvimex.andbein.workers.BaseRefererWorker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetVideoDetailsWorker extends BaseRefererWorker {

    public static final String VIDEOS = "videos";

    public static final String VIDEO = "video";

    public static final String URL = "%s/vod/%s?_rt=c&_fmt=json&id=%s";

    /**
     * Used when several ids are requested; the _fld parameter limits the reply to the listed
     * fields.
     */
    public static final String URL_SEVERAL = "%s/vod/%s?_rt=c&_fmt=json&id=%s&_fld=id,tl,desc,thmb,ctg,mGrp";

    public GetVideoDetailsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, final Bundle old) {
        JSONArray video = json.optJSONObject(VIDEOS).optJSONArray(VIDEO);
        ArrayList<Video> videos = new ArrayList<>();
        // Both branches build one Video for each array element, in array order. A missing array
        // leaves the list empty, but the key is still written.
        if (video != null) {
            if (video.length() == 1) {
                Video v = new Video(video.optJSONObject(0));
                videos.add(v);
            } else {
                for (int i = 0; i < video.length(); i++) {
                    Video v = new Video(video.optJSONObject(i));
                    videos.add(v);
                }
            }
        }
        old.putParcelableArrayList("result", videos);
        return old;
    }

    @Override
    public String getUrl(Bundle params) {
        String baseUrl = mContext.getString(R.string.perform_base_url);
        String auth = mContext.getString(R.string.perform_auth_key);
        String[] videoIds = params.getStringArray("videoId");
        // For example, {"12","34"} becomes id=12,34 with the field list, while a single id uses
        // URL with no field restriction. The base URL and the auth key both come from string
        // resources.
        if (videoIds.length > 1) {
            return String.format(URL_SEVERAL, baseUrl, auth, TextUtils.join(",", videoIds));
        } else {
            return String.format(URL, baseUrl, auth, TextUtils.join(",", videoIds));
        }
    }
}
