/*
 * Turns a competition JSON object into its attributes and a list of Group objects, and writes them
 * to and reads them back from an Android Parcel. Comp owns the list of Group objects, and each
 * Group owns its Team rows; CompAttributes is a separate flat record.
 */
package com.galvimex.andbein.bo.opta.ru2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comp implements Parcelable {

    public final CompAttributes attributes;
    public final ArrayList<Group> groups;

    private static final String ATTRIBUTES = "@attributes";
    private static final String GROUP = "group";

    public Comp(final JSONObject json) {
        final JSONObject jsonAttributes = json.optJSONObject(ATTRIBUTES);
        // A missing or non-object "@attributes" value leaves attributes null; writeToParcel and
        // the Parcel constructor pass that null through.
        this.attributes = jsonAttributes != null ? new CompAttributes(jsonAttributes) : null;

        this.groups = new ArrayList<Group>();
        // The "group" key may hold one object or an array. The object check comes first, and a
        // single object becomes a one-element list; when neither shape is present the list stays
        // empty.
        final JSONObject jsongroup = json.optJSONObject(GROUP);
        if (jsongroup != null) {
            this.groups.add(new Group(jsongroup));
        } else {
            final JSONArray array = json.optJSONArray(GROUP);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    this.groups.add(new Group(array.optJSONObject(i)));
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The Parcel constructor reads attributes and then groups, so this write order must stay
        // the same.
        dest.writeParcelable(this.attributes, 0);
        dest.writeList(this.groups);
    }

    public Comp(final Parcel in) {
        this.attributes = in.readParcelable(CompAttributes.class.getClassLoader());

        this.groups = new ArrayList<Group>();
        // readList appends into the list it is given, so the list must be created before this
        // call.
        in.readList(this.groups, Group.class.getClassLoader());
    }

    public static final Parcelable.Creator<Comp> CREATOR = new Parcelable.Creator<Comp>() {
        @Override
        public Comp createFromParcel(final Parcel in) {
            return new Comp(in);
        }

        @Override
        public Comp[] newArray(final int size) {
            return new Comp[size];
        }
    };
}
