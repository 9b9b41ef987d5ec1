/*
 * Collects the matches of one group while a SAX parse walks its element, then flattens them into a
 * Parcel. Each "match" start element appends a new Match. Any other nested element or text goes to
 * the first match in list order that is not yet closed. close finishes one open match per call and
 * marks the group closed only once every match is closed, while closeAllMatches ends everything in
 * one call.
 */
package com.galvimex.andbein.bo.opta.handball_results;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Group extends BaseXmlItem implements Parcelable {

	private static final String GROUP_ID = "group_id"; 
	private static final String NAME = "name"; 
	private static final String MATCH = "match";
	
	public long group_id; 
	public String name; 
	
	/**
	 * Initialised at declaration so the Parcel constructor can readList into it and an
	 * attribute-built group starts empty.
	 */
	public ArrayList<Match> match = new ArrayList<Match>();
	
	public Group(Parcel in) {
		group_id = in.readLong();
		name = in.readString();
		
		in.readList(match, Match.class.getClassLoader());
	}
	
	public Group(Attributes attributes) {
		// group_id must be present and numeric, or construction fails with NumberFormatException.
		group_id = Long.parseLong(attributes.getValue(GROUP_ID)); 
		name = attributes.getValue(NAME); 
	}
	
	@Override
	public void close() {
		// With three matches where only the first is closed, one call closes the second and
		// returns. The next call closes the third, and a third call closes the group.
		for (Match curMatch : match) {
			if (!curMatch.isClosed()) {
				curMatch.close();
				return;
			}
		}
		isClosed = true;
	}
	
	/**
	 * Round calls this when a new group begins, so that leftover open matches stop receiving
	 * fields.
	 */
	public void closeAllMatches() {
		for (Match curMatch : match) {
			if (!curMatch.isClosed()) {
				curMatch.close();
			}
		}
		isClosed = true;
	}
	
	@Override
	public void addField(String localName, String value) {

		for (Match curMatch : match) {
			// break stops after the first open match, so text reaches at most one match.
			if (curMatch != null && !curMatch.isClosed()) {
				curMatch.addField(localName, value);
				break;
			}
		}
	}

	@Override
	public void addField(String localName, Attributes attributes) {
		if (localName.equals(MATCH)) { 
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
	
	public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
		public Group createFromParcel(Parcel in) {
			return new Group(in);
		}

		public Group[] newArray(int size) {
			return new Group[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(group_id);
		dest.writeString(name);
		
		dest.writeList(match);
	}
	
}
