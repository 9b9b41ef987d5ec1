/*
 * Holds one season element and its rounds, built from parse events and copied through Android
 * Parcels. Each event is handed to the first round not yet closed, which in turn routes it further
 * down; only when no round is open does a round start element add a new round or a close mark the
 * season itself closed.
 */
package com.galvimex.andbein.bo.opta.basket_matches;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Season extends BaseXmlItem implements Parcelable {
	private static final String SEASON_ID = "season_id";
	private static final String NAME = "name";
	private static final String START_DATE = "start_date";
	private static final String END_DATE = "end_date";
	private static final String SERVICE_LEVEL = "service_level";
	private static final String LAST_UPDATED = "last_updated";
	
	private static final String ROUND = "round";

	public static final Parcelable.Creator<Season> CREATOR = new Parcelable.Creator<Season>() {
		@Override
		public Season createFromParcel(Parcel parcel) {
			return new Season(parcel);
		}

		@Override
		public Season[] newArray(int size) {
			return new Season[size];
		}
	};

	public long season_id;
	public String name;
	public String start_date;
	public String end_date;
	public String service_level;
	public String last_updated;

	public ArrayList<Round> round;

	/**
	 * The round list is created before readList fills it, and reads follow writeToParcel's order
	 * with the rounds last.
	 */
	public Season(Parcel in) {
		round = new ArrayList<Round>();
		
		season_id =  in.readLong();
		name = in.readString();
		start_date = in.readString();
		end_date = in.readString();
		service_level = in.readString();
		last_updated =  in.readString();

	    in.readList(round, Round.class.getClassLoader());
	}
	
	public Season(Attributes attr) {
		round = new ArrayList<Round>();
		// season_id must be numeric; Long.parseLong throws NumberFormatException on a missing
		// attribute, which aborts building the season.
		season_id =  Long.parseLong(attr.getValue(SEASON_ID));
		name = attr.getValue(NAME);
		start_date = attr.getValue(START_DATE);
		end_date = attr.getValue(END_DATE);
		service_level = attr.getValue(SERVICE_LEVEL);
		last_updated =  attr.getValue(LAST_UPDATED);
	}
	
	@Override
	public void close() {
		for (Round item : round) {
			if (!item.isClosed()) {
				item.close();
				return;
			}
		}
		isClosed = true;
	}

	@Override
	public void addField(String name, String ch) {
		for (Round item : round) {
			if (item != null && !item.isClosed()) {
				item.addField(name, ch);
				return;
			}
		}
	}

	@Override
	public void addField(String name, Attributes attr) {
		// A round stays open through its groups and matches, so while it is open every start
		// element, including another round, is routed to it rather than matched here.
		for (Round item : round) {
			if (item != null && !item.isClosed()) {
				item.addField(name, attr);
				return;
			}
		}
		
		if (name.equals(ROUND)) {
			round.add(new Round(attr));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(season_id);
		dest.writeString(name);
		dest.writeString(start_date);
		dest.writeString(end_date);
		dest.writeString(service_level);
		dest.writeString(last_updated);

		dest.writeList(round);
	}
}
