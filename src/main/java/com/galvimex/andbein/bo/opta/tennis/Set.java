/*
 * Holds one set of a match, taken entirely from one element's attributes: the id, the two players'
 * game scores, the tiebreak scores, start and end date and time, and the last update. It has no
 * child elements, so parse events only matter for closing it, and it can be stored in and restored
 * from a Parcel.
 */
package com.galvimex.andbein.bo.opta.tennis;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Set extends BaseXmlItem implements Parcelable
{

    private static final String SET_ID = "set_id";
    private static final String SCORE_A = "score_A";
    private static final String SCORE_B = "score_B";
    private static final String TIEBREAKSCORE_A = "tiebreakscore_A";
    private static final String TIEBREAKSCORE_B = "tiebreakscore_B";
    private static final String START_DATE = "start_date";
    private static final String START_TIME = "start_time";
    private static final String END_DATE = "end_date";
    private static final String END_TIME = "end_time";
    private static final String LAST_UPDATED = "last_updated";

    public static final Parcelable.Creator<Set> CREATOR = new Parcelable.Creator<Set>()
    {
        public Set createFromParcel(Parcel in)
        {
            return new Set(in);
        }

        public Set[] newArray(int size)
        {
            return new Set[size];
        }
    };

    public long set_id;
    public String score_A;
    public String score_B;
    public String tiebreakscore_A;
    public String tiebreakscore_B;
    public String start_date;
    public String start_time;
    public String end_date;
    public String end_time;
    public String last_updated;

    /**
     * set_id must be numeric, otherwise Long.parseLong throws NumberFormatException. Scores and
     * times are kept as the raw attribute strings and may be null.
     */
    public Set(Attributes attr)
    {

        set_id = Long.parseLong(attr.getValue(SET_ID));
        score_A = attr.getValue(SCORE_A);
        score_B = attr.getValue(SCORE_B);
        tiebreakscore_A = attr.getValue(TIEBREAKSCORE_A);
        tiebreakscore_B = attr.getValue(TIEBREAKSCORE_B);
        start_date = attr.getValue(START_DATE);
        start_time = attr.getValue(START_TIME);
        end_date = attr.getValue(END_DATE);
        end_time = attr.getValue(END_TIME);
        last_updated = attr.getValue(LAST_UPDATED);
    }

    /**
     * A leaf item, so the first end event it receives closes it.
     */
    @Override
    public void close()
    {
        isClosed = true;
    }

    /**
     * Sets have no text content to store, so character data is ignored.
     */
    @Override
    public void addField(String localName, String characters)
    {
    }

    /**
     * Nested elements inside a set are ignored, so a set never has children.
     */
    @Override
    public void addField(String localName, Attributes attr)
    {
    }

    /**
     * Reads the long id, then nine strings, in the order writeToParcel writes them.
     */
    public Set(Parcel in)
    {
        this.set_id = in.readLong();
        this.score_A = in.readString();
        this.score_B = in.readString();
        this.tiebreakscore_A = in.readString();
        this.tiebreakscore_B = in.readString();
        this.start_date = in.readString();
        this.start_time = in.readString();
        this.end_date = in.readString();
        this.end_time = in.readString();
        this.last_updated = in.readString();
    }

    /**
     * Same order as the Parcel constructor. Any new field must be added to both at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.set_id);
        dest.writeString(score_A);
        dest.writeString(score_B);
        dest.writeString(tiebreakscore_A);
        dest.writeString(tiebreakscore_B);
        dest.writeString(start_date);
        dest.writeString(start_time);
        dest.writeString(end_date);
        dest.writeString(end_time);
        dest.writeString(last_updated);

    }

    @Override
    public int describeContents()
    {
        return 0;
    }

}
