/*
 * Holds general match information: an optional Result, the date, the attendance and four values
 * from @attributes (match type, period, timestamp, weather). Date and Attendance are read from the
 * node itself, while the other strings come from its @attributes object. The Parcel methods handle
 * result as a nested parcelable, followed by five strings and an int, in declaration order.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchInfo implements Parcelable {

	private static final String RESULT = "Result";
	private static final String DATE = "Date";
	private static final String MATCHTYPE = "MatchType";
	private static final String PERIOD = "Period";
	private static final String TIMESTAMP = "TimeStamp";
	private static final String WEATHER = "Weather";
	private static final String ATTENDANCE = "Attendance";
	private static final String ATTRIBUTES = "@attributes";

	public final Result result;
	public final String Date;
	public final String MatchType;
	public final String Period;
	public final String TimeStamp;
	public final String Weather;
	public final int Attendance;

	public MatchInfo(final JSONObject json) {

		JSONObject jsonresult = json.optJSONObject(RESULT);
		// Null when the node has no Result object; the Parcel keeps that null.
		result = jsonresult != null ? new Result(jsonresult) : null;

		Date = json.optString(DATE);

		JSONObject jsonattributes = json.optJSONObject(ATTRIBUTES);

		// Strings from @attributes are null without that object, and empty when only the key is
		// missing.
		MatchType = jsonattributes != null ? jsonattributes
				.optString(MATCHTYPE) : null;
		Period = jsonattributes != null ? jsonattributes.optString(PERIOD)
				: null;
		TimeStamp = jsonattributes != null ? jsonattributes
				.optString(TIMESTAMP) : null;
		Weather = jsonattributes != null ? jsonattributes.optString(WEATHER)
				: null;
		// Falls back to -1 when Attendance is missing or not a number, so -1 rather than 0 marks
		// an unknown attendance.
		Attendance = json.optInt(ATTENDANCE, -1);

	}

	// ///////////////////////////////////////////////////////////////////////////
	// // PARCELABLE
	// ///////////////////////////////////////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	public MatchInfo(Parcel in) {
		result = in.readParcelable(Result.class.getClassLoader());
		Date = in.readString();
		MatchType = in.readString();
		Period = in.readString();
		TimeStamp = in.readString();
		Weather = in.readString();
		// Read last, matching writeToParcel, which writes Attendance after the five strings.
		Attendance = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.result, 0);
		dest.writeString(this.Date);
		dest.writeString(this.MatchType);
		dest.writeString(this.Period);
		dest.writeString(this.TimeStamp);
		dest.writeString(this.Weather);
		dest.writeInt(this.Attendance);
	}

	public static final Parcelable.Creator<MatchInfo> CREATOR = new Parcelable.Creator<MatchInfo>() {
		public MatchInfo createFromParcel(Parcel in) {
			return new MatchInfo(in);
		}

		public MatchInfo[] newArray(int size) {
			return new MatchInfo[size];
		}
	};
}
