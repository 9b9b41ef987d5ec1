/*
 * Names a match day and collects its MatchDate groups. Instances sort by day number, then by name,
 * and travel through a Parcel.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MatchDay implements Parcelable, Comparable<MatchDay> {

	public final String name;
	public final int matchDay;
	/**
	 * Not final, so the list can be replaced after construction.
	 */
	public ArrayList<MatchDate> matchDates;

	public MatchDay(String name, int matchDayInt) {
		this.name = name;
		this.matchDay = matchDayInt;
		matchDates = new ArrayList<MatchDate>();
	}

	public MatchDay(Parcel in) {
		name = in.readString();
		matchDay = in.readInt();
		matchDates = new ArrayList<MatchDate>();
		in.readList(matchDates, MatchDate.class.getClassLoader());
	}

	public static final Parcelable.Creator<MatchDay> CREATOR = new Parcelable.Creator<MatchDay>() {
		public MatchDay createFromParcel(Parcel in) {
			return new MatchDay(in);
		}

		public MatchDay[] newArray(int size) {
			return new MatchDay[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public int compareTo(MatchDay another) {
		// The day number decides first; for example, day 1 against day 3 gives -2. Equal days fall
		// back to string order of name, so (2, "B") sorts after (2, "A").
		return matchDay == another.matchDay ? name.compareTo(another.name) : matchDay - another.matchDay;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeInt(matchDay);
		dest.writeList(matchDates);
	}
}
