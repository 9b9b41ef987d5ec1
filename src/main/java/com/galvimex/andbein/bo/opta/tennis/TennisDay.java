/*
 * Groups the matches played on one day under a display name and a date in epoch milliseconds. Days
 * compare by date, so lists of them can be sorted chronologically, and they can be passed through
 * a Parcel along with their matches.
 */
package com.galvimex.andbein.bo.opta.tennis;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TennisDay implements Parcelable, Comparable<TennisDay>
{

    public static final Parcelable.Creator<TennisDay> CREATOR = new Parcelable.Creator<TennisDay>()
    {
        public TennisDay createFromParcel(Parcel in)
        {
            return new TennisDay(in);
        }

        public TennisDay[] newArray(int size)
        {
            return new TennisDay[size];
        }
    };

    /**
     * Filled by TennisRound.addMatchs, which appends each match whose day label equals name.
     */
    public ArrayList<Match> matchs;
    /**
     * Taken from the first match added for this day, so it orders the day and does not bound all
     * its matches.
     */
    public long date;
    public String name;

    /**
     * Reads name, date, then the match list, in the order writeToParcel writes them.
     */
    public TennisDay(Parcel in)
    {
        matchs = new ArrayList<Match>();
        this.name = in.readString();
        this.date = in.readLong();
        in.readList(this.matchs, Match.class.getClassLoader());
    }

    public TennisDay(String title, long start)
    {
        matchs = new ArrayList<Match>();
        name = title;
        date = start;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.name);
        dest.writeLong(this.date);
        dest.writeList(this.matchs);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Orders by date ascending without subtraction, so large epoch values can't overflow. Equal
     * dates compare as 0, so Collections.sort keeps their insertion order.
     */
    @Override
    public int compareTo(TennisDay another)
    {
        if (date == another.date)
            return 0;
        else if (date < another.date)
            return -1;
        else
            return 1;
    }
}
