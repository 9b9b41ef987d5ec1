/*
 * Holds one row of a ranking: an optional Player plus rank and points read from the attributes,
 * carried through a Parcel. Unlike player, rank and points are not final and can be changed after
 * parsing.
 */
package com.galvimex.andbein.bo.opta.tab15;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

public class Ranking implements Parcelable {

    public final Player player;
    public int rank;
    public int points;

    private static final String ATTRIBUTES = "@attributes";
    private static final String PLAYER = "player";
    private static final String RANK = "rank";
    private static final String POINTS = "points";

    public Ranking(final JSONObject json) {
        final JSONObject jsonplayer = json.optJSONObject(PLAYER);
        // player is null when the "player" key is missing or is not an object; writeParcelable and
        // readParcelable keep that null.
        this.player = jsonplayer != null ? new Player(jsonplayer) : null;
        // rank and points come from DataUtil.manageInt with the "@attributes" key first and the
        // field key second.
        this.rank = DataUtil.manageInt(json, ATTRIBUTES, RANK);
        this.points = DataUtil.manageInt(json, ATTRIBUTES, POINTS);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order must match the Parcel constructor: player, then rank, then points.
        dest.writeParcelable(this.player, 0);
        dest.writeInt(this.rank);
        dest.writeInt(this.points);
    }

    public Ranking(final Parcel in) {
        this.player = in.readParcelable(Player.class.getClassLoader());
        this.rank = in.readInt();
        this.points = in.readInt();
    }

    public static final Parcelable.Creator<Ranking> CREATOR = new Parcelable.Creator<Ranking>() {
        @Override
        public Ranking createFromParcel(final Parcel in) {
            return new Ranking(in);
        }

        @Override
        public Ranking[] newArray(final int size) {
            return new Ranking[size];
        }
    };
}
