/*
 * Holds handball configuration read from a JSON object: season and taxonomy ids, a schedule URL
 * and a list of named streams. It can be built from JSON or restored from a Parcel, and the Parcel
 * read order mirrors writeToParcel field by field. Lookups go through getStreams, which never
 * returns null, and getStream, which matches a stream by name.
 */
package com.galvimex.andbein.bo.init;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galvimex.andbein.bo.HandballStream;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Handball implements Parcelable {
    public static final Creator<Handball> CREATOR =
            new Creator<Handball>() {
                @Override
                public Handball createFromParcel(Parcel in) {
                    return new Handball(in);
                }

                @Override
                public Handball[] newArray(int size) {
                    return new Handball[size];
                }
            };
    private static final String SEASON_ID = "season_id";
    private static final String TAXONOMY_ID = "taxonomy_id";
    private static final String SCHEDULE_URL = "schedule_url";
    private final int season_id;
    private final int taxonomy_id;
    private final String schedule_url;
    private final ArrayList<HandballStream> streams;

    protected Handball(Parcel in) {
        season_id = in.readInt();
        taxonomy_id = in.readInt();
        schedule_url = in.readString();
        // Reads fields in exactly the order writeToParcel writes them; changing one side alone
        // shifts every later value.
        streams = in.createTypedArrayList(HandballStream.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(season_id);
        dest.writeInt(taxonomy_id);
        dest.writeString(schedule_url);
        dest.writeTypedList(streams);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSeasonId() {
        return season_id;
    }

    public int getTaxonomyId() {
        return taxonomy_id;
    }

    public String getScheduleUrl() {
        return schedule_url;
    }

    @NonNull
    public ArrayList<HandballStream> getStreams() {
        // Falls back to a fresh empty list when no streams were restored, so callers can iterate
        // without a null check; adding to that fallback does not change this object.
        return streams != null ? streams : new ArrayList<HandballStream>();
    }

    public Handball(JSONObject json) {
        // Missing or non-numeric ids become -1; a missing schedule_url becomes an empty string,
        // which is what optString returns.
        season_id = json.optInt(SEASON_ID, -1);
        taxonomy_id = json.optInt(TAXONOMY_ID, -1);
        schedule_url = json.optString(SCHEDULE_URL);
        streams = new ArrayList<>();
        final JSONArray streamsArrays = json.optJSONArray("streams");
        if (streamsArrays != null) {
            for (int i = 0; i < streamsArrays.length(); i++) {
                streams.add(new HandballStream(streamsArrays.optJSONObject(i)));
            }
        }
    }

    @Nullable
    public HandballStream getStream(final String name) {
        if (streams != null) {
            for (final HandballStream stream : streams) {
                // TextUtils.equals accepts nulls, so a null name matches a stream whose name is
                // null; the first match in list order wins.
                if (TextUtils.equals(name, stream.name)) {
                    return stream;
                }
            }
        }
        return null;
    }
}
