/*
 * Holds a results table: its type attribute and a list of Season entries. A start tag goes to the
 * first open season, and if there is none it starts a new Season. close seals one level per call,
 * working from the innermost open item outward. The seasons are parcelled as a list.
 */
package com.galvimex.andbein.bo.opta.motorsports_results;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Resultstable extends BaseXmlItem implements Parcelable {

	private static final String TYPE = "type";
	private static final String SEASON = "season";

	public String type;
	public ArrayList<Season> season;

	public Resultstable(Parcel in) {
		type = in.readString();
		season = new ArrayList<Season>();
		in.readList(season, Season.class.getClassLoader());
	}

	public Resultstable(Attributes attributes) {
		this.season = new ArrayList<Season>();
		this.type = attributes.getValue(TYPE);
	}

	/**
	 * Closes the first open season, which may pass the call down to its ranking. Only when no
	 * season is open does the table seal itself.
	 */
	@Override
	public void close() {
		boolean closed = false;
		for (Season SeasonItem : season) {
			if (!SeasonItem.isClosed()) {
				SeasonItem.close();
				closed = true;
				break;
			}
		}
		if (!closed) {
			isClosed = true;
		}
	}

	@Override
	public void addField(String name, String value) {
		for (Season SeasonItem : season) {
			if (SeasonItem != null && !SeasonItem.isClosed()) {
				SeasonItem.addField(name, value);
				break;
			}
		}
	}

	/**
	 * No tag name is checked here. Any start tag that no open season takes becomes a new Season,
	 * and that constructor requires a season_id.
	 */
	@Override
	public void addField(String name, Attributes attributes) {
		for (Season SeasonItem : season) {
			if (SeasonItem != null && !SeasonItem.isClosed()) {
				SeasonItem.addField(name, attributes);
				return;
			}
		}
		this.season.add(new Season(attributes));
	}

	public static final Creator<Resultstable> CREATOR = new Creator<Resultstable>() {
		@Override
		public Resultstable createFromParcel(Parcel in) {
			return new Resultstable(in);
		}

		@Override
		public Resultstable[] newArray(int size) {
			return new Resultstable[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order must match the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeList(season);
	}
}
