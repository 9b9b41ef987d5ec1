/*
 * Reads the attributes of one stat, its Type name and the two integers keyed SH and FH, and
 * parcels them as int, string, int in that order.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TeamDataStatAttribute implements Parcelable {

	private final static String SH = "SH";
	private final static String TYPE = "Type";
	private final static String FH = "FH";

	public final int sh;
	public final String Type;
	public final int fh;

	public TeamDataStatAttribute(JSONObject json) {
		// The -1 default marks a missing or non-numeric key, while a present value of 0 stays 0,
		// so the two cases remain distinct. Type falls back to an empty string, never null.
		sh = json.optInt(SH, -1);
		Type = json.optString(TYPE);
		fh = json.optInt(FH, -1);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(sh);
		dest.writeString(Type);
		dest.writeInt(fh);
	}

	public TeamDataStatAttribute(Parcel in) {
		sh = in.readInt();
		Type = in.readString();
		fh = in.readInt();
	}

	public static final Parcelable.Creator<TeamDataStatAttribute> CREATOR = new Parcelable.Creator<TeamDataStatAttribute>() {
		public TeamDataStatAttribute createFromParcel(Parcel in) {
			return new TeamDataStatAttribute(in);
		}

		public TeamDataStatAttribute[] newArray(int size) {
			return new TeamDataStatAttribute[size];
		}
	};
}
