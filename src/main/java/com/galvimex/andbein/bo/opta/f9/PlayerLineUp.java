/*
 * Holds a list of MatchPlayer entries built from the "MatchPlayer" JSON array, in array order. The
 * list is empty when that key is missing or not an array. It is created at field initialisation,
 * so both constructors fill the same final instance.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerLineUp implements Parcelable {


    public final ArrayList<MatchPlayer> matchPlayer = new ArrayList<MatchPlayer>();
    private static final String MATCHPLAYER = "MatchPlayer";

    public static final Parcelable.Creator<PlayerLineUp> CREATOR = new Parcelable.Creator<PlayerLineUp>() {
        public PlayerLineUp createFromParcel(Parcel in) {
            return new PlayerLineUp(in);
        }

        public PlayerLineUp[] newArray(int size) {
            return new PlayerLineUp[size];
        }
    };

    public PlayerLineUp(Parcel in) {
        // readList appends into the list already created empty, using MatchPlayer's class loader
        // to find its CREATOR.
        in.readList(matchPlayer, MatchPlayer.class.getClassLoader());
    }

    public PlayerLineUp(JSONObject json) {
        final JSONArray matchPlayerArray = json.optJSONArray(MATCHPLAYER);
        if (matchPlayerArray != null) {
            for (int indexmatchPlayer = 0; indexmatchPlayer < matchPlayerArray.length(); ++indexmatchPlayer) {
                // optJSONObject yields null for an element that is not an object. MatchPlayer's
                // JSON constructor then calls optJSONArray on that null and throws
                // NullPointerException.
                this.matchPlayer.add(new MatchPlayer(matchPlayerArray.optJSONObject(indexmatchPlayer)));
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(matchPlayer);
    }
}
