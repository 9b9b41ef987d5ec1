/*
 * Builds an immutable channel record from a JSON object and carries it between Android components
 * as a Parcelable. The JSON constructor fills each public final field from a fixed key. The Parcel
 * constructor rebuilds the same fields by reading them in exactly the order writeToParcel writes
 * them, so the two must always change together.
 */
package com.galvimex.andbein.bo.opta.f3;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Channel implements Parcelable {

	private static final String	IDCHANNEL		= "idChannel";
	private static final String	LOCALIZENUMBER	= "localizeNumber";
	private static final String	ALLOWRECORDING	= "allowRecording";
	private static final String	NAME			= "name";
	private static final String	ALLOWTIMESHIFT	= "allowTimeshift";
	private static final String	SYNOPSIS		= "synopsis";
	private static final String	TYPE			= "type";

	public final int			idChannel;
	public final String			localizeNumber;
	public final boolean		allowRecording;
	public final String			name;
	public final boolean		allowTimeshift;
	public final String			synopsis;
	public final String			type;

	public Channel(final JSONObject json) {
		// A missing or non-numeric idChannel becomes -1, and each absent string key becomes an
		// empty string, so callers get fallback values instead of an exception.
		idChannel = json.optInt(IDCHANNEL, -1);
		localizeNumber = json.optString(LOCALIZENUMBER);
		allowRecording = json.optBoolean(ALLOWRECORDING, false);
		name = json.optString(NAME);
		allowTimeshift = json.optBoolean(ALLOWTIMESHIFT, false);
		synopsis = json.optString(SYNOPSIS);
		type = json.optString(TYPE);
	}

	// Parcelling part
	public Channel(final Parcel in) {
		idChannel = in.readInt();
		localizeNumber = in.readString();
		// Booleans travel as one byte, 1 for true and 0 for false, matching writeToParcel; any
		// other byte reads as false.
		allowRecording = in.readByte() == 1;
		name = in.readString();
		allowTimeshift = in.readByte() == 1;
		synopsis = in.readString();
		type = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(idChannel);
		dest.writeString(localizeNumber);
		dest.writeByte((byte) (allowRecording ? 1 : 0));
		dest.writeString(name);
		dest.writeByte((byte) (allowTimeshift ? 1 : 0));
		dest.writeString(synopsis);
		dest.writeString(type);
	}

	/**
	 * Android calls CREATOR to rebuild instances from a parcel, and newArray to get typed arrays
	 * of them.
	 */
	public static final Parcelable.Creator<Channel>	CREATOR	= new Parcelable.Creator<Channel>() {
																public Channel createFromParcel(final Parcel in) {
																	return new Channel(in);
																}

																public Channel[] newArray(final int size) {
																	return new Channel[size];
																}
															};
}
