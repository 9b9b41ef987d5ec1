/*
 * Holds one standings table: its type attribute and the Ranking rows in document order. Each
 * ranking tag that no open row takes appends a new Ranking. close seals one level per call, the
 * open row first and then the table. The list is written with writeList and rebuilt with readList
 * in the Parcel constructor.
 */
package com.galvimex.andbein.bo.opta.motorsports_driver;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Resultstable extends BaseXmlItem implements Parcelable {

	private static final String TYPE = "type";
	private static final String RANKING = "ranking";

	public String type;
	public ArrayList<Ranking> ranking;

	public Resultstable(Parcel in) {
		type = in.readString();
		ranking = new ArrayList<Ranking>();
		in.readList(ranking, Ranking.class.getClassLoader());
	}

	public Resultstable(Attributes attributes) {
		this.ranking = new ArrayList<Ranking>();
		this.type = attributes.getValue(TYPE);
	}

	/**
	 * If no ranking is open, and that includes an empty list, this call seals the table itself.
	 */
	@Override
	public void close() {
		boolean closed = false;
		for (Ranking RankingItem : ranking) {
			if (!RankingItem.isClosed()) {
				RankingItem.close();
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
		for (Ranking RankingItem : ranking) {
			if (RankingItem != null && !RankingItem.isClosed()) {
				RankingItem.addField(name, value);
				break;
			}
		}
	}

	/**
	 * Only ranking tags count. A ranking tag that arrives while the previous row is still open
	 * goes to that row, which ignores it, so each row must be closed before the next one begins.
	 */
	@Override
	public void addField(String name, Attributes attributes) {
		if (name.equals(RANKING)) {
			for (Ranking RankingItem : ranking) {
				if (RankingItem != null && !RankingItem.isClosed()) {
					RankingItem.addField(name, attributes);
					return;
				}
			}
			this.ranking.add(new Ranking(attributes));
		}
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

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor.
		dest.writeString(type);
		dest.writeList(ranking);
	}
}
