/*
 * Collects the timing metadata block of a document: an optional TimestampAccuracyTypes object, a
 * list of TimingType entries and an optional DetailTypes object, each built from its own JSON key.
 * SoccerDocument creates it from "TimingTypes". The two optional parts stay null when their key is
 * absent or not an object, while the list is always created. Parcelling writes the accuracy types,
 * then the list, then the detail types, and the Parcel constructor must read them in the same
 * order.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimingTypes implements Parcelable {

    private static final String TIMINGTYPE = "TimingType";

    private static final String TIMESTAMPACCURACYTYPES = "TimestampAccuracyTypes";

    private static final String DETAILTYPES = "DetailTypes";

    public final TimestampAccuracyTypes timestampAccuracyTypes;

    public final ArrayList<TimingType> timingType;

    public final DetailTypes detailTypes;

    public TimingTypes(JSONObject json) {
       final JSONObject jsontimestampAccuracyTypes = json.optJSONObject(TIMESTAMPACCURACYTYPES);
       timestampAccuracyTypes = jsontimestampAccuracyTypes != null ? new TimestampAccuracyTypes(jsontimestampAccuracyTypes) : null;
       // The array sits one level down, at TimingType.TimingType, or directly under "TimingType".
       // If neither is present, the list stays empty.
       final JSONObject jsontimingTypeWrapper = json.optJSONObject(TIMINGTYPE);
       // When "TimingType" is an object, only its inner array is used. In that case the direct
       // lookup would find an object, not an array, so nothing is lost by preferring the nested
       // form.
       final JSONArray jsontimingType = jsontimingTypeWrapper != null ? jsontimingTypeWrapper.optJSONArray(TIMINGTYPE) : json.optJSONArray(TIMINGTYPE);
       timingType = new ArrayList<TimingType>();
       if (jsontimingType != null) {
            for (int indextimingType = 0 ; indextimingType < jsontimingType.length() ; indextimingType++)
            {
              timingType.add(new TimingType(jsontimingType.optJSONObject(indextimingType)));
            }
       }
       final JSONObject jsondetailTypes = json.optJSONObject(DETAILTYPES);
       detailTypes = jsondetailTypes != null ? new DetailTypes(jsondetailTypes) : null;
    }

    public TimingTypes(Parcel in) {
       timestampAccuracyTypes = in.readParcelable(TimestampAccuracyTypes.class.getClassLoader());
       timingType = new ArrayList<TimingType>();
       in.readList(timingType, TimingType.class.getClassLoader());
       // Must stay last to match writeToParcel. A null written by writeParcelable reads back as
       // null.
       detailTypes = in.readParcelable(DetailTypes.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeParcelable(timestampAccuracyTypes, 0);
       dest.writeList(timingType);
       dest.writeParcelable(detailTypes, 0);
    }
    
    public static final Creator<TimingTypes> CREATOR = new Creator<TimingTypes>() {

        @Override
        public TimingTypes[] newArray(int size) {
            return new TimingTypes[size];
        }

        @Override
        public TimingTypes createFromParcel(Parcel source) {
            return new TimingTypes(source);
        }
    };

}
