/*
 * Models a card event parsed from the @attributes object of a JSON node: event ids, period,
 * minute, player reference and card details. Every field is final and is set once, either from
 * JSON or from a Parcel, and the two Parcel methods read and write the fields in the same order.
 * getTime turns the stored minute into display text.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.Utils;

import org.json.JSONObject;

public class Booking implements Parcelable {

	private static final String EVENTID = "EventID";
	private static final String EVENTNUMBER = "EventNumber";
	private static final String PERIOD = "Period";
	private static final String TIME = "Time";
	private static final String TIMESTAMP = "TimeStamp";
	private static final String UID = "uID";
	private static final String PLAYERREF = "PlayerRef";
	private static final String CARD = "Card";
	private static final String CARDTYPE = "CardType";
	private static final String REASON = "Reason";
	private static final String ATTRIBUTES = "@attributes";

	public final long eventid;
	public final int eventnumber;
	public final int period;
	public final int time;
	public final String timestamp;
	public final String uid;
	public final String PlayerRef;
	public final String Card;
	public final String CardType;
	public final String Reason;

	public Booking(final JSONObject json) {
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		// When @attributes is missing, numeric fields become -1 and strings become null; when it
		// exists but a key is absent, optLong and optInt give 0 and optString gives an empty
		// string, so -1 marks only a missing attributes object.
		eventid = jsonattributes != null ? jsonattributes.optLong(EVENTID) : -1;
		eventnumber = jsonattributes != null ? jsonattributes
				.optInt(EVENTNUMBER) : -1;
		period = jsonattributes != null ? jsonattributes.optInt(PERIOD) : -1;
		time = jsonattributes != null ? jsonattributes.optInt(TIME) : -1;
		timestamp = jsonattributes != null ? jsonattributes
				.optString(TIMESTAMP) : null;
		uid = jsonattributes != null ? jsonattributes.optString(UID) : null;
		PlayerRef = jsonattributes != null ? jsonattributes
				.optString(PLAYERREF) : null;
		Card = jsonattributes != null ? jsonattributes.optString(CARD) : null;
		CardType = jsonattributes != null ? jsonattributes.optString(CARDTYPE)
				: null;
		Reason = jsonattributes != null ? jsonattributes.optString(REASON)
				: null;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must read in exactly the order writeToParcel writes: one long, three ints, then six strings;
	 * any reordering shifts every later value.
	 */
	public Booking(Parcel in) {
		eventid = in.readLong();
		eventnumber = in.readInt();
		period = in.readInt();
		time = in.readInt();
		timestamp = in.readString();
		uid = in.readString();
		PlayerRef = in.readString();
		Card = in.readString();
		CardType = in.readString();
		Reason = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.eventid);
		dest.writeInt(this.eventnumber);
		dest.writeInt(this.period);
		dest.writeInt(this.time);
		dest.writeString(this.timestamp);
		dest.writeString(this.uid);
		dest.writeString(this.PlayerRef);
		dest.writeString(this.Card);
		dest.writeString(this.CardType);
		dest.writeString(this.Reason);
	}

	public static final Parcelable.Creator<Booking> CREATOR = new Parcelable.Creator<Booking>() {
		public Booking createFromParcel(Parcel in) {
			return new Booking(in);
		}

		public Booking[] newArray(int size) {
			return new Booking[size];
		}
	};

	public String getTime() {
		return time > -1 ? String.valueOf(time) + '\'' : Utils.toString(time);
	}
}
