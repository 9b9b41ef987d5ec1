/*
 * Holds the player reference of a goal assist, read from JSON and copied through a Parcel as a
 * single string.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Assist implements Parcelable {

	private static final String VALUE = "@value";
	private static final String PLAYERREF = "PlayerRef";
	private static final String ATTRIBUTES = "@attributes";

	public String playerRef;

	public Assist(final JSONObject json) {
		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);
		// optString returns an empty string, not null, for a missing PlayerRef, so the @value
		// fallback below runs only when the node has no @attributes object; for example,
		// {"@value":"p12"} gives "p12".
		playerRef = jsonattributes != null ? jsonattributes
				.optString(PLAYERREF) : null;
		if (playerRef == null) {
			playerRef = json.optString(VALUE);
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	public Assist(Parcel in) {
		playerRef = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.playerRef);
	}

	public static final Parcelable.Creator<Assist> CREATOR = new Parcelable.Creator<Assist>() {
		public Assist createFromParcel(Parcel in) {
			return new Assist(in);
		}

		public Assist[] newArray(int size) {
			return new Assist[size];
		}
	};
}
