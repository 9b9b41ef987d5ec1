/*
 * Models a results table element with a type attribute and a list of ranking rows, growing as
 * ranking elements arrive and closing row by row. Because each Ranking closes on its first close
 * call, every new ranking element appends a fresh row once the previous one is closed.
 */
package com.galvimex.andbein.bo.opta.motorsports_team;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Resultstable extends BaseXmlItem implements Parcelable{

    public String type;
    public ArrayList<Ranking> ranking = new ArrayList<Ranking>();

    private static final String TYPE = "type";
    private static final String RANKING = "ranking";

    public static final Parcelable.Creator<Resultstable> CREATOR
            = new Parcelable.Creator<Resultstable>() {
        public Resultstable createFromParcel(Parcel in) {
            return new Resultstable(in);
        }

        public Resultstable[] newArray(int size) {
            return new Resultstable[size];
        }
    };

    public Resultstable(Parcel in) {
        type = in.readString();
        // Rows are read in the order writeList wrote them, using Ranking's class loader to rebuild
        // each.
        in.readList(ranking, Ranking.class.getClassLoader());
    }

    public Resultstable(Attributes attributes) {
        type = attributes.getValue(TYPE);
    }

    /**
     * Closes the first open row and stops; the table itself is marked closed only when no row is
     * open, so an empty table closes on the first call.
     */
    public void close() {
        for (Ranking RankingItem : ranking) {
            if (!RankingItem.isClosed()) {
                RankingItem.close();
                return;
            }
        }
        isClosed = true;
    }

    /**
     * Text values go to the first open row, which discards them; with no open row they are
     * dropped.
     */
    public void addField(String field, String value) {
        for (Ranking RankingItem : ranking) {
            if (RankingItem != null && !RankingItem.isClosed()) {
                RankingItem.addField(field, value);
                break;
            }
        }
    }

    public void addField(String field, Attributes attrs) {
        // Only "ranking" elements are kept; other element names are ignored.
        if (field.equals(RANKING)) {
            for (Ranking RankingItem : ranking) {
                if (RankingItem != null && !RankingItem.isClosed()) {
                    RankingItem.addField(field, attrs);
                    return;
                }
            }
            ranking.add(new Ranking(attrs));
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeList(this.ranking);
    }

    public int describeContents() {
        return 0;
    }
}
