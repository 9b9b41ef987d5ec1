/*
 * Top-level standings result: an optional Comp read from the "comp" key and a timestamp read from
 * the attributes, both carried through a Parcel. Comp in turn builds its groups and teams, so one
 * call to the JSON constructor parses the whole tree.
 */
package com.galvimex.andbein.bo.opta.ru2;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.helpers.DataUtil;

import org.json.JSONObject;

public class Table implements Parcelable {

    public final Comp comp;
    public final long dateTime;

    private static final String ATTRIBUTES = "@attributes";
    private static final String COMP = "comp";
    private static final String DATETIME = "datetime";

    public Table(final JSONObject json) {
        final JSONObject jsoncomp = json.optJSONObject(COMP);
        // comp is null when "comp" is missing or is not an object; writeParcelable and
        // readParcelable carry that null through.
        this.comp = jsoncomp != null ? new Comp(jsoncomp) : null;
        // dateTime comes from DataUtil.manageLong with the "@attributes" and "datetime" keys.
        this.dateTime = DataUtil.manageLong(json, ATTRIBUTES, DATETIME);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order here must match the Parcel constructor: comp, then dateTime.
        dest.writeParcelable(this.comp, 0);
        dest.writeLong(this.dateTime);
    }

    public Table(final Parcel in) {
        this.comp = in.readParcelable(Comp.class.getClassLoader());
        this.dateTime = in.readLong();
    }

    public static final Parcelable.Creator<Table> CREATOR = new Parcelable.Creator<Table>() {
        @Override
        public Table createFromParcel(final Parcel in) {
            return new Table(in);
        }

        @Override
        public Table[] newArray(final int size) {
            return new Table[size];
        }
    };
}
