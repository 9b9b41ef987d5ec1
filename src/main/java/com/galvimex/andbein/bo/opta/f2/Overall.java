/*
 * Holds the list of Stat entries found under the Stat key and carries that list through a Parcel.
 * The list is empty when the key is absent or does not hold an array.
 */
package com.galvimex.andbein.bo.opta.f2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Overall implements Parcelable{
	
	public static final Parcelable.Creator<Overall> CREATOR = new Parcelable.Creator<Overall>() {
		
		public Overall createFromParcel(Parcel in) {
			return new Overall(in);
		}
		
		public Overall[] newArray(int size) {
			return new Overall[size];
		}
	};
	
	public Overall(final JSONObject json) {
		stat = new ArrayList<Stat>();
		JSONArray jsonstat = json.optJSONArray(STAT);
		if (jsonstat != null) {
			// Each element becomes a Stat in array order, so a three-element array gives a list of
			// size three.
			for (int indexstat = 0; indexstat < jsonstat.length(); indexstat++) {
				stat.add(new Stat(jsonstat.optJSONObject(indexstat)));
			}
		}
	}

	public Overall(Parcel in) {
		stat = new ArrayList<Stat>();
		in.readList(stat, Stat.class.getClassLoader());
		
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(stat);
	}

	public final ArrayList<Stat> stat;
	
	private final static String STAT = "Stat";
	
}
