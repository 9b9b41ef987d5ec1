/*
 * Holds a results table's type and its ordered Ranking rows, built from parsing events and
 * Parcelable. While a ranking is open, all elements and text are forwarded to it and ignored
 * there. A ranking must therefore be closed before the next "ranking" element can be appended.
 */
package com.galvimex.andbein.bo.opta.basket_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Resultstable extends BaseXmlItem implements Parcelable {
    private static final String TYPE = "type";
    private static final String RANKING = "ranking";
    public String type;
    public ArrayList<Ranking> ranking = new ArrayList<Ranking>();

    /**
     * Closes the first open ranking and returns. With every ranking closed, or none present, the
     * call closes the table itself.
     */
    @Override
    public void close() {
        for (Ranking RankingItem : ranking) {
            if (!RankingItem.isClosed()) {
                RankingItem.close();
                return;
            }
        }
        isClosed = true;
    }

    @Override
    public void addField(String localName, Attributes attributes) {
        for (Ranking RankingItem : ranking) {
            if (RankingItem == null || RankingItem.isClosed()) {
                continue;
            }
            RankingItem.addField(localName, attributes);
            return;
        }
        if (localName.equals(RANKING)) {
            ranking.add(new Ranking(attributes));
        }
    }

    /**
     * Text is passed only to the first open ranking and is dropped when none is open.
     */
    @Override
    public void addField(String localName, String data) {
        for (Ranking RankingItem : ranking) {
            if (RankingItem == null || RankingItem.isClosed()) {
                continue;
            }
            RankingItem.addField(localName, data);
            break;
        }
    }

    public Resultstable(Attributes attributes) {
        type = attributes.getValue(TYPE);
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

    /**
     * Appends into the list made by the field initializer, in writeToParcel's order.
     */
    public Resultstable(Parcel in) {
        this.type = in.readString();
        in.readList(ranking, Ranking.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeList(ranking);
    }
}
