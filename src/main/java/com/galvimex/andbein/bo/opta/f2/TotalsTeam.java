/*
 * Holds one team's list of Stat entries, taken from the "Stat" JSON array, plus an optional
 * "@attributes" object parsed as VenueAttributes. writeToParcel emits the list first and the
 * attributes second, and the Parcel constructor reads them in that same order. Changing the order
 * on only one side would misread the Parcel.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TotalsTeam implements Parcelable {

    private static final String STAT = "Stat";
    private static final String ATTRIBUTES = "@attributes";

    /**
     * This field has the same name as the Stat type. In Stat.class below, the name resolves to the
     * type, which supplies its class loader to readList.
     */
    public final ArrayList<Stat> Stat = new ArrayList<>();
    public final VenueAttributes attributes;

    public TotalsTeam(JSONObject jsonObject) {

        JSONArray statJSONArray = jsonObject.optJSONArray(STAT);
        if (statJSONArray != null) {
            for (int i = 0; i < statJSONArray.length(); i++) {
                Stat.add(new Stat(statJSONArray.optJSONObject(i)));
            }
        }

        JSONObject attributesJSONObject = jsonObject.optJSONObject(ATTRIBUTES);
        // Stays null when "@attributes" is missing or is not an object. writeParcelable and
        // readParcelable carry that null through a Parcel.
        attributes = attributesJSONObject != null ? new VenueAttributes(attributesJSONObject): null;
    }

    public TotalsTeam(Parcel in) {
        in.readList(Stat, Stat.class.getClassLoader());
        attributes = in.readParcelable(VenueAttributes.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(Stat);
        dest.writeParcelable(attributes, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TotalsTeam> CREATOR = new Creator<TotalsTeam>() {
        @Override
        public TotalsTeam createFromParcel(Parcel in) {
            return new TotalsTeam(in);
        }

        @Override
        public TotalsTeam[] newArray(int size) {
            return new TotalsTeam[size];
        }
    };
}
