/*
 * Models one round of a tennis competition, built from a SAX element's attributes and filled with
 * Match children as the parser sends it events. Each parse callback goes down to the first child
 * match that is not yet closed. Only when no match is open does the round act itself, either
 * starting a new Match on a match element or marking itself closed. It also turns the round title
 * into a localized label, converts the yyyy-MM-dd start and end dates into epoch milliseconds, and
 * can be written to and rebuilt from a Parcel.
 */
package com.galvimex.andbein.bo.opta.tennis;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.andbein.master.R;
import com.galvimex.utils.xml.BaseXmlItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xml.sax.Attributes;

public class Round extends BaseXmlItem implements Parcelable
{

    /**
     * Attribute names read from the round element in the constructor.
     */
    private static final String ROUND_ID = "round_id";

    private static final String TITLE = "title";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    private static final String SCORINGSYSTEM = "scoringsystem";
    private static final String GROUPS = "groups";
    private static final String TIES = "ties";
    private static final String ORDERMETHOD = "ordermethod";
    private static final String PRIZE_MONEY = "prize_money";
    private static final String PRIZE_CURRENCY = "prize_currency";
    private static final String LAST_UPDATED = "last_updated";

    /**
     * Only a child element with exactly this local name (case-sensitive) starts a new Match.
     */
    private static final String MATCH = "match";

    /**
     * Rebuilds rounds through the Parcel constructor, so a Round read back has the same fields and
     * matches but no parser state beyond what writeToParcel stores.
     */
    public static final Parcelable.Creator<Round> CREATOR = new Parcelable.Creator<Round>()
    {
        public Round createFromParcel(Parcel in)
        {
            return new Round(in);
        }

        public Round[] newArray(int size)
        {
            return new Round[size];
        }
    };

    public long round_id;
    public String title;
    public String start_date;
    public String end_date;
    public String scoringsystem;
    public String groups;
    public String ties;
    public String ordermethod;
    public String prize_money;
    public String prize_currency;
    public String last_updated;

    /**
     * Child matches in document order. A new one is added only when every earlier one is closed,
     * so at most one match is open at any time, and it is the last.
     */
    public ArrayList<Match> match;

    /**
     * Known title strings; getTitle compares the raw title against them ignoring case and maps
     * each to a string resource.
     */
    public final static String QUARTER_FINAL = "Quarter Finals";
    public final static String SEMI_FINAL = "Semi Finals";
    public final static String FIRST_ROUND = "1st Round";
    public final static String SECOND_ROUND = "2th Round";
    public final static String THIRD_ROUND = "3th Round";
    public final static String FOURTH_ROUND = "4th Round";
    public final static String FIFTH_ROUND = "5th Round";
    public final static String FINAL = "Final";
    public final static String FINAL_128 = "1/128 Final";
    public final static String FINAL_64 = "1/64 Final";
    public final static String FINAL_32 = "1/32 Final";
    public final static String FINAL_16 = "1/16 Final";
    public final static String QUALIFYING_FINAL = "Qualifying Final";
    public final static String QUALIFYING_1ST_ROUND = "Qualifying 1st Round";
    public final static String QUALIFYING_2ND_ROUND = "Qualifying 2nd Round";

    /**
     * Parser for start_date and end_date. It is built with the default locale and time zone, so
     * parsed dates are local midnight.
     */
    private SimpleDateFormat mInputFormat;

    /**
     * Long.parseLong throws NumberFormatException when round_id is absent or not numeric, so every
     * round element must carry a numeric id. The other attributes may be absent and then stay
     * null.
     */
    public Round(Attributes attr)
    {
        match = new ArrayList<Match>();
        mInputFormat = new SimpleDateFormat("yyyy-MM-dd");
        round_id = Long.parseLong(attr.getValue(ROUND_ID));
        title = attr.getValue(TITLE);
        start_date = attr.getValue(START_DATE);
        end_date = attr.getValue(END_DATE);
        scoringsystem = attr.getValue(SCORINGSYSTEM);
        groups = attr.getValue(GROUPS);
        ties = attr.getValue(TIES);
        ordermethod = attr.getValue(ORDERMETHOD);
        prize_money = attr.getValue(PRIZE_MONEY);
        prize_currency = attr.getValue(PRIZE_CURRENCY);
        last_updated = attr.getValue(LAST_UPDATED);
    }

    /**
     * Walks the known titles in order and returns the first matching resource string, for example
     * "quarter finals" in any case gives tennis_quarter_finals. A null title throws
     * NullPointerException on the first equalsIgnoreCase call.
     */
    public String getTitle(Context c)
    {
        if (title.equalsIgnoreCase(QUARTER_FINAL))
        {
            return c.getString(R.string.tennis_quarter_finals);
        }
        else if (title.equalsIgnoreCase(SEMI_FINAL))
        {
            return c.getString(R.string.tennis_semi_final);
        }
        else if (title.equalsIgnoreCase(FIRST_ROUND))
        {
            return c.getString(R.string.tennis_first_round);
        }
        else if (title.equalsIgnoreCase(SECOND_ROUND))
        {
            return c.getString(R.string.tennis_second_round);
        }
        else if (title.equalsIgnoreCase(THIRD_ROUND))
        {
            return c.getString(R.string.tennis_third_round);
        }
        else if (title.equalsIgnoreCase(FOURTH_ROUND))
        {
            return c.getString(R.string.tennis_fourth_round);
        }
        else if (title.equalsIgnoreCase(FIFTH_ROUND))
        {
            return c.getString(R.string.tennis_fifth_round);
        }
        else if (title.equalsIgnoreCase(FINAL))
        {
            return c.getString(R.string.tennis_final);
        }
        else if (title.equalsIgnoreCase(FINAL_16))
        {
            return c.getString(R.string.tennis_16_final);
        }
        else if (title.equalsIgnoreCase(FINAL_32))
        {
            return c.getString(R.string.tennis_32_final);
        }
        else if (title.equalsIgnoreCase(FINAL_64))
        {
            return c.getString(R.string.tennis_64_final);
        }
        else if (title.equalsIgnoreCase(FINAL_128))
        {
            return c.getString(R.string.tennis_128_final);
        }
        else if (title.equalsIgnoreCase(QUALIFYING_FINAL))
        {
            return c.getString(R.string.tennis_qualifying_final);
        }
        else if (title.equalsIgnoreCase(QUALIFYING_1ST_ROUND))
        {
            return c.getString(R.string.tennis_qualifying_first_round);
        }
        else if (title.equalsIgnoreCase(QUALIFYING_2ND_ROUND))
        {
            return c.getString(R.string.tennis_qualifying_second_round);
        }
        // Unknown titles are shown as received, untranslated.
        return title;
    }

    /**
     * Parses start_date as yyyy-MM-dd and returns its epoch milliseconds, for example "2014-06-23"
     * gives midnight of that day in the default time zone. On a ParseException the stack trace is
     * printed and 0 is returned, so callers can't tell a bad date from the epoch.
     */
    public long getDate()
    {
        long date = 0;
        try
        {
            Date dateO = mInputFormat.parse(start_date);
            date = dateO.getTime();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same parse as getDate but on end_date, with the same 0 result when the text does not parse.
     */
    public long getEndDate()
    {
        long date = 0;
        try
        {
            Date dateO = mInputFormat.parse(end_date);
            date = dateO.getTime();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * An end-of-element event closes the deepest open item first. If a match is still open, the
     * event is passed to it and the round stays open, so the round closes only on the event that
     * arrives after all its matches are closed.
     */
    @Override
    public void close()
    {
        // The first open match found is the only open one, because new matches are created only
        // when none is open.
        for (Match MatchItem : match)
        {
            if (!MatchItem.isClosed())
            {
                MatchItem.close();
                return;
            }
            
        }
        isClosed = true;
    }

    /**
     * Text content goes to the open match. If there is none, the text is dropped, since a round
     * keeps no text fields of its own.
     */
    @Override
    public void addField(String localName, String characters)
    {
        for (Match MatchItem : match)
        {
            if ((MatchItem != null) && (!MatchItem.isClosed()))
            {
                MatchItem.addField(localName, characters);
                return;
            }
        }
    }

    /**
     * A start-element event first goes to the open match, if any. Only when none is open can a
     * match element start a new child; any other element at round level is ignored.
     */
    @Override
    public void addField(String localName, Attributes attr)
    {
        for (Match MatchItem : match)
        {
            if ((MatchItem != null) && (!MatchItem.isClosed()))
            {
                MatchItem.addField(localName, attr);
                return;
            }
        }

        // A match element arriving while another match is open is handed to that match instead of
        // becoming a sibling.
        if (localName.equals(MATCH))
        {
            match.add(new Match(attr));
        }
    }

    /**
     * The read order must match writeToParcel field for field. mInputFormat is not parcelled and
     * is rebuilt here with the same pattern.
     */
    public Round(Parcel in)
    {
        match = new ArrayList<Match>();
        mInputFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.round_id = in.readLong();
        this.title = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.scoringsystem = in.readString();
        this.groups = in.readString();
        this.ties = in.readString();
        this.ordermethod = in.readString();
        this.prize_money = in.readString();
        this.prize_currency = in.readString();
        this.last_updated = in.readString();
        // The match list is read last, mirroring writeToParcel. readList fills the list created
        // above using the Match class loader to rebuild each entry.
        in.readList(this.match, Match.class.getClassLoader());
    }

    /**
     * Writes the id, then ten strings, then the match list, in the exact order the Parcel
     * constructor reads them. Adding a field means changing both in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.round_id);
        dest.writeString(this.title);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        dest.writeString(this.scoringsystem);
        dest.writeString(this.groups);
        dest.writeString(this.ties);
        dest.writeString(this.ordermethod);
        dest.writeString(this.prize_money);
        dest.writeString(this.prize_currency);
        dest.writeString(this.last_updated);
        dest.writeList(this.match);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

}
