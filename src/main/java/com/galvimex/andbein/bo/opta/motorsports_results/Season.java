/*
 * Holds one season entry: its id, title and date from the start tag, and at most one Ranking,
 * created by the first ranking tag. Events pass to that ranking while it is open. Parcelling
 * writes the ranking with writeParcelable, which also covers a season that never got one by
 * writing null, and readParcelable then returns null.
 */
package com.galvimex.andbein.bo.opta.motorsports_results;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Season extends BaseXmlItem implements Parcelable {

	private static final String SEASON_ID = "season_id";
	private static final String TITLE = "title";
	private static final String DATE = "date";
	private static final String RANKING = "ranking";

	public long season_id;
	public String title;
	public String date;
	public Ranking ranking;

	/**
	 * season_id must be present as an integer string, or Long.parseLong throws
	 * NumberFormatException. title and date may stay null.
	 */
	public Season(Attributes attributes) {
		this.season_id = Long.parseLong(attributes.getValue(SEASON_ID));
		this.title = attributes.getValue(TITLE);
		this.date = attributes.getValue(DATE);
	}

	/**
	 * If no ranking was created, the season marks itself closed. Otherwise the first call closes
	 * the ranking, and the season marks itself closed on a later call.
	 */
	@Override
	public void close() {
		if (ranking != null && !ranking.isClosed()) {
			ranking.close();
		} else {
			isClosed = true;
		}
	}

	/**
	 * Ranking ignores text, so nothing is kept from it. With no open ranking, the text is dropped.
	 */
	@Override
	public void addField(String name, String value) {
		if (ranking != null && !ranking.isClosed()) {
			ranking.addField(name, value);
		}
	}

	/**
	 * The ranking is created only once. A second ranking tag that comes after the first row is
	 * closed matches neither branch and is dropped.
	 */
	@Override
	public void addField(String name, Attributes attributes) {
		if (ranking == null && name.equals(RANKING)
				|| ranking != null && !ranking.isClosed()) {
			if (ranking == null) {
				ranking = new Ranking(attributes);
			} else {
				ranking.addField(name, attributes);
			}
		}
	}

	public Season(Parcel in) {
		season_id = in.readLong();
		title = in.readString();
		date = in.readString();
		ranking = in.readParcelable(Ranking.class.getClassLoader());
	}

	public static final Creator<Season> CREATOR = new Creator<Season>() {
		@Override
		public Season createFromParcel(Parcel in) {
			return new Season(in);
		}

		@Override
		public Season[] newArray(int size) {
			return new Season[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * ranking may be null here. The order must match the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(season_id);
		dest.writeString(title);
		dest.writeString(date);
		dest.writeParcelable(ranking, 0);
	}
}
