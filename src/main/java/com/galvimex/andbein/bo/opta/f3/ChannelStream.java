/*
 * Holds the stream details for a channel, read from a JSON object and passed between Android
 * components as a Parcelable. Numeric fields default to -1 and strings to empty text when their
 * key is missing. In the parcel, three ints, a byte and one more int come before the four strings,
 * so the Parcel constructor must read them in the same order as writeToParcel, field by field.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ChannelStream implements Parcelable {
	private static final String	EXPIRATIONUTCDATE				= "expirationUtcDate";
	private static final String	DIGITALVIDEOPROTECTIONLEVEL		= "digitalVideoProtectionLevel";
	private static final String	BEGINUTCDATE					= "beginUtcDate";
	/**
	 * This key is spelled with a capital S, unlike the allowTimeshift key that Channel reads, so
	 * the two classes expect different JSON keys for a similar flag.
	 */
	private static final String	ALLOWTIMESHIFT					= "allowTimeShift";
	private static final String	ANALOGVIDEOPROTECTIONLEVEL		= "analogVideoProtectionLevel";
	private static final String	NEWAUTHTOKEN					= "newAuthToken";
	private static final String	FIRSTPLAYEXPIRATION				= "firstPlayExpiration";
	private static final String	LICENSETYPE						= "licenseType";
	private static final String	URL								= "url";

	/**
	 * Both dates and both protection levels are plain ints taken with optInt, so -1 in any of them
	 * means the key was absent or not a number.
	 */
	public final int			expirationUtcDate;
	public final int			digitalVideoProtectionLevel;
	public final int			beginUtcDate;
	public final boolean		allowTimeShift;
	public final int			analogVideoProtectionLevel;
	public final String			newAuthToken;
	public final String			firstPlayExpiration;
	public final String			licenseType;
	public final String			url;

	public ChannelStream(final JSONObject json) {
		this.expirationUtcDate = json.optInt(EXPIRATIONUTCDATE, -1);
		this.digitalVideoProtectionLevel = json.optInt(DIGITALVIDEOPROTECTIONLEVEL, -1);
		this.beginUtcDate = json.optInt(BEGINUTCDATE, -1);
		this.allowTimeShift = json.optBoolean(ALLOWTIMESHIFT, false);
		this.analogVideoProtectionLevel = json.optInt(ANALOGVIDEOPROTECTIONLEVEL, -1);
		this.newAuthToken = json.optString(NEWAUTHTOKEN);
		this.firstPlayExpiration = json.optString(FIRSTPLAYEXPIRATION);
		this.licenseType = json.optString(LICENSETYPE);
		this.url = json.optString(URL);
	}

	// /////////////////
	// Parcelling part
	// /////////////////

	public ChannelStream(final Parcel in) {
		this.expirationUtcDate = in.readInt();
		this.digitalVideoProtectionLevel = in.readInt();
		this.beginUtcDate = in.readInt();
		// A byte equal to 1 means true; any other value reads as false.
		this.allowTimeShift = in.readByte() == 1;
		this.analogVideoProtectionLevel = in.readInt();
		this.newAuthToken = in.readString();
		this.firstPlayExpiration = in.readString();
		this.licenseType = in.readString();
		this.url = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in declaration order, which is also the order the Parcel constructor reads
	 * them. A new field must go in at the same position in both, or every later value is read into
	 * the wrong field.
	 */
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(this.expirationUtcDate);
		dest.writeInt(this.digitalVideoProtectionLevel);
		dest.writeInt(this.beginUtcDate);
		dest.writeByte((byte) (this.allowTimeShift ? 1 : 0));
		dest.writeInt(this.analogVideoProtectionLevel);
		dest.writeString(this.newAuthToken);
		dest.writeString(this.firstPlayExpiration);
		dest.writeString(this.licenseType);
		dest.writeString(this.url);
	}

	/**
	 * Android calls CREATOR to rebuild instances from a parcel, and newArray to get typed arrays
	 * of them.
	 */
	public static final Parcelable.Creator<ChannelStream>	CREATOR	= new Parcelable.Creator<ChannelStream>() {
																		public ChannelStream createFromParcel(final Parcel in) {
																			return new ChannelStream(in);
																		}

																		public ChannelStream[] newArray(final int size) {
																			return new ChannelStream[size];
																		}
																	};
}
