/*
 * Holds one timeline entry for a match: which team it belongs to, a type, a minute, a description
 * and an optional substitute name. Callers build instances directly rather than from JSON, and
 * compareTo sorts them by minute. description and subsName stay mutable after construction, while
 * the other fields are final.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

public class HighLight implements Parcelable, Comparable<Object> {

	public final boolean team1;
	public final String type;
	public final int time;
	public String description;
	public String subsName;

	public HighLight(final boolean _team1, final String _type,
			final String _description, final int _time) {
		// Short form for entries without a substitute name; subsName is left null.
		this(_team1, _type, _description, null, _time);
	}

	public HighLight(final boolean _team1, final String _type,
			final String _description, final String _subsName, final int _time) {
		team1 = _team1;
		type = _type;
		description = _description;
		subsName = _subsName;
		time = _time;
	}

	@Override
	public int compareTo(Object another) {
		return this.time - ((HighLight) another).time;
	}

	public String getTime() {
		// Unlike Goal and Booking, there is no -1 check, so a minute of 5 gives "5'" and -1 gives
		// "-1'".
		return String.valueOf(time) + '\'';
	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	public HighLight(Parcel in) {
		team1 = (in.readByte() == 1);
		type = in.readString();
		time = in.readInt();
		description = in.readString();
		subsName = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (team1 ? 1 : 0));
		dest.writeString(type);
		dest.writeInt(time);
		dest.writeString(description);
		dest.writeString(subsName);
	}

	public static final Parcelable.Creator<HighLight> CREATOR = new Parcelable.Creator<HighLight>() {
		public HighLight createFromParcel(Parcel in) {
			return new HighLight(in);
		}

		public HighLight[] newArray(int size) {
			return new HighLight[size];
		}
	};
}
