/*
 * Holds one round of a tournament for display, splitting its matches into four category lists of
 * TennisDay groups. addMatchs places each match in the chosen category's list, reusing the day
 * whose name equals the match's day label or creating one. sort then orders each list by date.
 * Rounds themselves order by start date and then end date, and the whole structure can be passed
 * through a Parcel.
 */
package com.galvimex.andbein.bo.opta.tennis;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

public class TennisRound implements Parcelable, Comparable<TennisRound>
{
    public static final Parcelable.Creator<TennisRound> CREATOR = new Parcelable.Creator<TennisRound>()
    {
        public TennisRound createFromParcel(Parcel in)
        {
            return new TennisRound(in);
        }

        public TennisRound[] newArray(int size)
        {
            return new TennisRound[size];
        }
    };

    /**
     * Selects which day list addMatchs fills. Any value other than the first three, including
     * null, goes to the women's doubles list.
     */
    public enum CATEGORIES
    {
        MEN, WOMEN, DOUBLE_MEN, DOUBLE_WOMEN
    }

    /**
     * One list per category, each holding at most one TennisDay per distinct day label, in
     * insertion order until sort is called.
     */
    public ArrayList<TennisDay> tennisDaysMen;
    public ArrayList<TennisDay> tennisDaysMenDouble;
    public ArrayList<TennisDay> tennisDaysWomen;
    public ArrayList<TennisDay> tennisDaysWomenDouble;

    public String name;
    public long date;
    public long endDate;

    /**
     * Reads name, start, end, then the four lists in the order men, men doubles, women, women
     * doubles, matching writeToParcel.
     */
    public TennisRound(Parcel in)
    {
        tennisDaysMen = new ArrayList<TennisDay>();
        tennisDaysMenDouble = new ArrayList<TennisDay>();
        tennisDaysWomen = new ArrayList<TennisDay>();
        tennisDaysWomenDouble = new ArrayList<TennisDay>();
        this.name = in.readString();
        this.date = in.readLong();
        this.endDate = in.readLong();
        in.readList(this.tennisDaysMen, TennisDay.class.getClassLoader());
        in.readList(this.tennisDaysMenDouble, TennisDay.class.getClassLoader());
        in.readList(this.tennisDaysWomen, TennisDay.class.getClassLoader());
        in.readList(this.tennisDaysWomenDouble, TennisDay.class.getClassLoader());
    }

    public TennisRound(String title, long start, long end)
    {
        tennisDaysMen = new ArrayList<TennisDay>();
        tennisDaysMenDouble = new ArrayList<TennisDay>();
        tennisDaysWomen = new ArrayList<TennisDay>();
        tennisDaysWomenDouble = new ArrayList<TennisDay>();
        name = title;
        date = start;
        endDate = end;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.name);
        dest.writeLong(this.date);
        dest.writeLong(this.endDate);
        dest.writeList(this.tennisDaysMen);
        dest.writeList(this.tennisDaysMenDouble);
        dest.writeList(this.tennisDaysWomen);
        dest.writeList(this.tennisDaysWomenDouble);
    }

    /**
     * Sorts each category by TennisDay date. addMatchs appends days in the order matches arrive,
     * so it should be called after all matches are added.
     */
    public void sort()
    {
        Collections.sort(tennisDaysMen);
        Collections.sort(tennisDaysMenDouble);
        Collections.sort(tennisDaysWomen);
        Collections.sort(tennisDaysWomenDouble);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * A null match list adds nothing. Otherwise each match is appended to the day whose name
     * equals its label from getDay, creating that day on first sight. For example, three matches
     * labelled A, B, A give two days: A with two matches and B with one.
     */
    public void addMatchs(Context c, ArrayList<Match> matchs, CATEGORIES category)
    {
        ArrayList<TennisDay> dest = null;

        if (matchs != null)
        {
            if (category == CATEGORIES.MEN)
            {
                dest = tennisDaysMen;
            }
            else if (category == CATEGORIES.DOUBLE_MEN)
            {
                dest = tennisDaysMenDouble;
            }
            else if (category == CATEGORIES.WOMEN)
            {
                dest = tennisDaysWomen;
            }
            else
            {
                dest = tennisDaysWomenDouble;
            }

            for (Match match : matchs)
            {
                String day = match.getDay(c);
                TennisDay tennisDay = getTennisDay(dest, day);
                if (tennisDay == null)
                {
                    // The new day takes its date from the first match seen with this label. Later
                    // matches on the same day do not change it.
                    tennisDay = new TennisDay(day, match.getDate());
                    dest.add(tennisDay);
                }
                tennisDay.matchs.add(match);
            }

        }
    }

    /**
     * Linear search by exact, case-sensitive name; returns the first match or null when the list
     * has no day with that name.
     */
    public TennisDay getTennisDay(ArrayList<TennisDay> tennisDays, String day)
    {
        TennisDay result = null;
        for (TennisDay tennisDay : tennisDays)
        {
            if (tennisDay.name.equals(day))
            {
                result = tennisDay;
                break;
            }
        }
        return result;
    }

    /**
     * Orders by start date, breaking ties by end date, so two rounds starting together sort with
     * the shorter one first. It returns 0 only when both dates are equal, whatever the names.
     */
    @Override
    public int compareTo(TennisRound another)
    {
        if (date == another.date)
        {
            if (endDate == another.endDate)
            {
                return 0;
            }
            else if (endDate < another.endDate)
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }
        else if (date < another.date)
        {
            return -1;
        }
        else
        {
            return 1;
        }
    }
}
