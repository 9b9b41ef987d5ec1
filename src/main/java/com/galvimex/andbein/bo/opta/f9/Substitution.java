/*
 * Holds one substitution event read from the attributes object of a JSON node, and carries it
 * between Android components as a Parcelable. The JSON constructor sets every field once from that
 * attributes object, and the Parcel constructor rebuilds the same fields, so writeToParcel and the
 * Parcel constructor must keep the same field order and types.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Substitution implements Parcelable {

	private final static String ATTRIBUTES = "@attributes";
	private final static String EVENTID = "EventID";
	private final static String EVENTNUMBER = "EventNumber";
	private final static String PERIOD = "Period";
	private final static String REASON = "Reason";
	private final static String SUBON = "SubOn";
	private final static String SUBOFF = "SubOff";
	private final static String SUBSTITUTEPOSITION = "SubstitutePosition";
	private final static String TIME = "Time";
	private final static String TIMESTAMP = "TimeStamp";
	private final static String UID = "uID";

	public final long	eventid;
	public final int	eventnumber;
	public final int	period;
	public final String	reason;
	public final String	subon;
	public final String	suboff;
	public final int	substituteposition;
	public final int	time;
	public final String	timestamp;
	public final String	uid;

	/**
	 * When the attributes object is absent, numbers become -1 and strings null. When it exists but
	 * a key is missing, optLong and optInt give 0 and optString gives an empty string, so -1 marks
	 * a missing attributes object rather than a missing key. Numeric text such as "45" is
	 * converted to 45.
	 */
	public Substitution(JSONObject json) {
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		eventid = jsonattributes != null ? jsonattributes.optLong(EVENTID) : -1;
		eventnumber = jsonattributes != null ? jsonattributes.optInt(EVENTNUMBER) : -1;
		period = jsonattributes != null ? jsonattributes.optInt(PERIOD) : -1;
		reason = jsonattributes != null ? jsonattributes.optString(REASON) : null;
		subon = jsonattributes != null ? jsonattributes.optString(SUBON) : null;
		suboff = jsonattributes != null ? jsonattributes.optString(SUBOFF) : null;
		substituteposition = jsonattributes != null ? jsonattributes.optInt(SUBSTITUTEPOSITION) : -1;
		time = jsonattributes != null ? jsonattributes.optInt(TIME) : -1;
		timestamp = jsonattributes != null ? jsonattributes.optString(TIMESTAMP) : null;
		uid = jsonattributes != null ? jsonattributes.optString(UID) : null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel format: the Parcel constructor reads a long, two ints, three
		// strings, two ints and two strings in exactly this sequence, so adding or moving a field
		// means changing both places.
		dest.writeLong(eventid);
		dest.writeInt(eventnumber);
		dest.writeInt(period);
		dest.writeString(reason);
		dest.writeString(subon);
		dest.writeString(suboff);
		dest.writeInt(substituteposition);
		dest.writeInt(time);
		dest.writeString(timestamp);
		dest.writeString(uid);
	}

	public Substitution(Parcel in) {
		eventid = in.readLong();
		eventnumber = in.readInt();
		period = in.readInt();
		reason = in.readString();
		subon = in.readString();
		suboff = in.readString();
		substituteposition = in.readInt();
		time = in.readInt();
		timestamp = in.readString();
		uid = in.readString();
	}

	/**
	 * Android finds this static field by name to rebuild instances from a Parcel; newArray only
	 * allocates an empty array of the given size.
	 */
	public static final Parcelable.Creator<Substitution> CREATOR = new Parcelable.Creator<Substitution>() {
		public Substitution createFromParcel(Parcel in) {
			return new Substitution(in);
		}

		public Substitution[] newArray(int size) {
			return new Substitution[size];
		}
	};
}
