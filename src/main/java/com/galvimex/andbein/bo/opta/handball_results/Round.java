/*
 * Builds one round of a competition from its start element and gathers either direct matches or
 * groups of matches from nested elements. Once any "group" element has been seen, all further
 * elements and text go to the first open group. Before that, "match" elements are added directly
 * to the round and other events go to the first open match. Starting a new group or match closes
 * the previous one, so only the latest stays open. The round and both lists round-trip through a
 * Parcel.
 */
package com.galvimex.andbein.bo.opta.handball_results;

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
	private static final String LAST_UPDATED = "last_updated";
	private static final String MATCH = "match";
	private static final String GROUP = "group";
	
	public long round_id; 
	public String name; 
	public String start_date; 
	public String end_date; 
	public String type; 
	/**
	 * Holds the raw "groups" attribute string, which is separate from the group list below.
	 */
	public String groups; 
	public String last_updated; 

	/**
	 * Both lists start empty here so the Parcel constructor's readList calls can append into them.
	 */
	public ArrayList<Match> match = new ArrayList<Match>(); 
	public ArrayList<Group> group = new ArrayList<Group>(); 
	
	public Round(Parcel in) {
		round_id = in.readLong();
		name = in.readString();
		start_date = in.readString();
		end_date = in.readString();
		type = in.readString();
		groups = in.readString();
		last_updated = in.readString();

		// The match list must be read before the group list, matching the order in writeToParcel.
		in.readList(match, Match.class.getClassLoader());
		in.readList(group, Group.class.getClassLoader());
	}
	
	public Round(Attributes attributes) {
		// round_id must be present and numeric, or construction throws NumberFormatException.
		round_id = Long.parseLong(attributes.getValue(ROUND_ID)); 
		name = attributes.getValue(NAME); 
		start_date = attributes.getValue(START_DATE); 
		end_date = attributes.getValue(END_DATE); 
		type = attributes.getValue(TYPE); 
		groups = attributes.getValue(GROUPS); 
		last_updated = attributes.getValue(LAST_UPDATED); 
	}

	@Override
	public void close() {
		// closes one open child per call; the round itself closes once all children are closed
		for (Match curMatch : match) {
			if (!curMatch.isClosed()) {
				curMatch.close();
				return;
			}
		}
		
		// Groups are only visited after every direct match is closed.
		for (Group curGroup : group) {
			if (!curGroup.isClosed()) {
				curGroup.close();
				return;
			}
		}

		isClosed = true;
	}

	@Override
	public void addField(String localName, String value) {
		for (Group curGroup : group) {
			if (curGroup != null && !curGroup.isClosed()) {
				curGroup.addField(localName, value);
				return;
			}
		}
		// Direct matches receive text only in a round without groups. Once a group exists, text
		// with no open group is dropped.
		if (group.size() == 0) {
			for (Match curMatch : match) {
				if (curMatch != null && !curMatch.isClosed()) {
					curMatch.addField(localName, value);
					break;
				}
			}
		}		
	}

	@Override
	public void addField(String localName, Attributes attributes) {
		if (localName.equals(GROUP)) {
			// Closing every match of the previous group, and the group itself, leaves the newly
			// appended group as the only open one. This matters because routing picks the first
			// open group in list order.
			if (group.size() > 0) {
				group.get(group.size() - 1).closeAllMatches();
			}
			group.add(new Group(attributes));
			return;
		} else if (group.size() != 0) {
			for (Group curGroup : group) {
				if (curGroup != null && !curGroup.isClosed()) {
					curGroup.addField(localName, attributes);
					return;
				}
			}
		} else {
			if (localName.equals(MATCH)) { 
				// Closing the previous match keeps a single open match, so fields go to the newest
				// one.
				if (match.size() > 0) {
					match.get(match.size() - 1).close();
				}
				match.add(new Match(attributes));
			} else {
				for (Match curMatch : match) {
					if (curMatch != null && !curMatch.isClosed()) {
						curMatch.addField(localName, attributes);
						break;
					}
				}
			}
		}
	}
	
	public static final Parcelable.Creator<Round> CREATOR = new Parcelable.Creator<Round>() {
		public Round createFromParcel(Parcel in) {
			return new Round(in);
		}

		public Round[] newArray(int size) {
			return new Round[size];
		}
	};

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
		dest.writeString(last_updated);
		
		dest.writeList(match);
		dest.writeList(group);
	}
	
}
