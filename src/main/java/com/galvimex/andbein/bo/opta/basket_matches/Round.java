/*
 * Holds one round element and the matches listed in it, filled from parse events and copied
 * through Android Parcels. Start elements, text and close calls go first to the match still open;
 * otherwise a match start element appends a match and a group start element only raises isInGroup,
 * so matches inside groups land in the same flat list. The flag decides whether a later close ends
 * a group or the round itself.
 */
package com.galvimex.andbein.bo.opta.basket_matches;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Round extends BaseXmlItem implements Parcelable {
	private static final String ROUND_ID = "round_id";
	private static final String NAME = "name";
	private static final String START_DATE = "start_date";
	private static final String END_DATE = "end_date";
	private static final String TYPE = "type";
	private static final String GROUPS = "groups";
	private static final String HAS_OUTGROUP_MATCHES = "has_outgroup_matches";
	private static final String LAST_UPDATED = "last_updated";

	private static final String MATCH = "match";
	/**
	 * isInGroup is not written to the Parcel, so a restored round starts outside any group.
	 */
	public boolean isInGroup = false;
	public static final String GROUP = "group";

	public static final Parcelable.Creator<Round> CREATOR = new Parcelable.Creator<Round>() {
		@Override
		public Round createFromParcel(Parcel parcel) {
			return new Round(parcel);
		}

		@Override
		public Round[] newArray(int size) {
			return new Round[size];
		}
	};

	public long round_id;
	public String name;
	public String start_date;
	public String end_date;
	public String type;
	public String groups;
	public String has_outgroup_matches;
	public String last_updated;

	public ArrayList<Match> match;

	/**
	 * Reads mirror writeToParcel's order; the match list is created first because readList fills
	 * an existing list.
	 */
	public Round(Parcel in) {
		match = new ArrayList<Match>();	
		
		round_id = in.readLong();
		name = in.readString();
		start_date = in.readString();
		end_date = in.readString();
		type = in.readString();
		groups = in.readString();
		has_outgroup_matches = in.readString();
		last_updated = in.readString();
		
		in.readList(match, Match.class.getClassLoader());
	}
	
	public Round(Attributes attr) {
		match = new ArrayList<Match>();
		
		round_id = Long.parseLong(attr.getValue(ROUND_ID));
		name = attr.getValue(NAME);
		start_date = attr.getValue(START_DATE);
		end_date = attr.getValue(END_DATE);
		type = attr.getValue(TYPE);
		groups = attr.getValue(GROUPS);
		has_outgroup_matches = attr.getValue(HAS_OUTGROUP_MATCHES);
		last_updated =  attr.getValue(LAST_UPDATED);
	}
	
	@Override
	public void close() {
		// Example: the events match, end match, group, match, end match, end group, end round play
		// out as follows: the two end-match closes each hit an open match, the end-group close
		// finds none open and clears the flag, and only the final close marks the round closed.
		for (Match item : match) {
			if (!item.isClosed()) {
				item.close();
				return;
			}
		}
		// a closing group element only leaves the group, not the round
		if (isInGroup) {
			isInGroup = false;
		} else {
			isClosed = true;
		}
	}

	@Override
	public void addField(String name, String ch) {
		for (Match item : match) {
			if (item != null && !item.isClosed()) {
				item.addField(name, ch);
				return;
			}
		}
	}

	@Override
	public void addField(String name, Attributes attr) {
		for (Match item : match) {
			if (item != null && !item.isClosed()) {
				item.addField(name, attr);
				return;
			}
		}
		
		if (name.equals(MATCH)) {
			match.add(new Match(attr));
		} else if (name.equals(GROUP)) {
			isInGroup = true;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(round_id);
		dest.writeString(name);
		dest.writeString(start_date);
		dest.writeString(end_date);
		dest.writeString(type);
		dest.writeString(groups);
		dest.writeString(has_outgroup_matches);
		dest.writeString(last_updated);
		
		dest.writeList(match);
	}

}
