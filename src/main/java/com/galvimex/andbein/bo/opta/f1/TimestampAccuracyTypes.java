/*
 * Turns the "TimestampAccuracyType" array of a timing block into a list of TimestampAccuracyType
 * objects, one per array element, in feed order. TimingTypes creates it from its
 * "TimestampAccuracyTypes" object and parcels it as a nested Parcelable.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimestampAccuracyTypes implements Parcelable {

    private static final String TIMESTAMPACCURACYTYPE = "TimestampAccuracyType";

    public final ArrayList<TimestampAccuracyType> timestampAccuracyType;

    public TimestampAccuracyTypes(JSONObject json) {
       // The list always exists; if the key is absent or its value is not an array, the list is
       // empty.
       timestampAccuracyType = new ArrayList<TimestampAccuracyType>();
       final JSONArray jsontimestampAccuracyType = json.optJSONArray(TIMESTAMPACCURACYTYPE);
       if (jsontimestampAccuracyType != null) {
            for (int indextimestampAccuracyType = 0 ; indextimestampAccuracyType < jsontimestampAccuracyType.length() ; indextimestampAccuracyType++)
            {
              timestampAccuracyType.add(new TimestampAccuracyType(jsontimestampAccuracyType.optJSONObject(indextimestampAccuracyType)));
            }
       }
    }

    public TimestampAccuracyTypes(Parcel in) {
       timestampAccuracyType = new ArrayList<TimestampAccuracyType>();
       // readList fills the list created just above with the elements that writeList stored, using
       // this class loader to rebuild each TimestampAccuracyType.
       in.readList(timestampAccuracyType, TimestampAccuracyType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       // Writes the list as a generic list; each element is flattened through its own
       // writeToParcel.
       dest.writeList(timestampAccuracyType);
    }
    
    public static final Creator<TimestampAccuracyTypes> CREATOR = new Creator<TimestampAccuracyTypes>() {

        @Override
        public TimestampAccuracyTypes[] newArray(int size) {
            return new TimestampAccuracyTypes[size];
        }

        @Override
        public TimestampAccuracyTypes createFromParcel(Parcel source) {
            return new TimestampAccuracyTypes(source);
        }
    };

}
