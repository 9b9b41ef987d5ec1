/*
 * Builds a standings block from a JSON object: each entry of the "standings" array becomes a
 * Standings row, and the optional "param" object becomes a Param. The same data can be written to
 * and rebuilt from a Parcel.
 */
package com.galvimex.andbein.bo.opta.mr4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Block implements Parcelable {

    private static final String PARAM = "param";
    private static final String STANDINGS = "standings";

    public final ArrayList<Standings> standings;
    public final Param param;

    public Block(JSONObject object) {
        // A missing or non-array "standings" value leaves the list empty rather than null.
        standings = new ArrayList<Standings>();
        JSONArray standings = object.optJSONArray(STANDINGS);
        if (standings != null) {
            for (int indexstandings = 0; indexstandings < standings.length(); indexstandings++) {
                this.standings.add(new Standings(standings.optJSONObject(indexstandings)));
            }
        }
        final JSONObject jsonparam = object.optJSONObject(PARAM);
        // param stays null when the key is absent or not an object; writeParcelable writes that
        // null and the Parcel constructor reads it back as null.
        param = jsonparam != null ? new Param(jsonparam) : null;
    }

    public static final Parcelable.Creator<Block> CREATOR
            = new Parcelable.Creator<Block>() {
        public Block createFromParcel(Parcel in) {
            return new Block(in);
        }

        public Block[] newArray(int size) {
            return new Block[size];
        }
    };

    public Block(Parcel in) {
        standings = new ArrayList<Standings>();
        // Order here mirrors writeToParcel: the list first, then param.
        in.readList(this.standings, Standings.class.getClassLoader());
        this.param = in.readParcelable(Param.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.standings);
        dest.writeParcelable(this.param, 0);
    }

    public int describeContents() {
        return 0;
    }
}
