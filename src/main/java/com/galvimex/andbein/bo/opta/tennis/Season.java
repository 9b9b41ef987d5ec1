/*
 * Models one tennis season (a tournament edition) parsed from a SAX element's attributes, with
 * Round children built from later events. Parse callbacks go down through the first unclosed
 * round, which in turn passes them to its open match, so each event reaches the deepest open item.
 * The season marks itself closed only on the end event that arrives after all its rounds are
 * closed. The whole tree of rounds can be written to and read back from a Parcel.
 */
package com.galvimex.andbein.bo.opta.tennis;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Season extends BaseXmlItem implements Parcelable
{

    private static final String SEASON_ID = "season_id";
    private static final String NAME = "name";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    private static final String TOURTYPE_ID = "tourtype_id";
    private static final String TOURTYPE = "tourtype";
    private static final String DRAW_SIZE = "draw_size";
    private static final String ACTIVE = "active";
    private static final String TYPE = "type";
    private static final String GENDER = "gender";
    private static final String PRIZE_MONEY = "prize_money";
    private static final String PRIZE_CURRENCY = "prize_currency";
    private static final String WINNER_PRIZE_MONEY = "winner_prize_money";
    private static final String WINNER_PRIZE_CURRENCY = "winner_prize_currency";
    private static final String LAST_UPDATED = "last_updated";

    /**
     * A round element at season level, with no open round, starts a new Round.
     */
    private static final String ROUND = "round";

    public static final Parcelable.Creator<Season> CREATOR = new Parcelable.Creator<Season>()
    {
        public Season createFromParcel(Parcel in)
        {
            return new Season(in);
        }

        public Season[] newArray(int size)
        {
            return new Season[size];
        }
    };

    public long season_id;
    public String name;
    public String start_date;
    public String end_date;
    public long tourtype_id;
    public String tourtype;
    public String draw_size;
    public String active;
    public String type;
    public String gender;
    public String prize_money;
    public String prize_currency;
    public String winner_prize_money;
    public String winner_prize_currency;
    public String last_updated;

    /**
     * Rounds in document order; at most one, the last, is open, because a new round is added only
     * when none is open.
     */
    public ArrayList<Round> round;

    /**
     * Both season_id and tourtype_id go through Long.parseLong, which throws NumberFormatException
     * if either attribute is missing or not numeric. All other attributes may be null.
     */
    public Season(Attributes attr)
    {
        round = new ArrayList<Round>();

        season_id = Long.parseLong(attr.getValue(SEASON_ID));
        name = attr.getValue(NAME);
        start_date = attr.getValue(START_DATE);
        end_date = attr.getValue(END_DATE);
        tourtype_id = Long.parseLong(attr.getValue(TOURTYPE_ID));
        tourtype = attr.getValue(TOURTYPE);
        draw_size = attr.getValue(DRAW_SIZE);
        active = attr.getValue(ACTIVE);
        type = attr.getValue(TYPE);
        gender = attr.getValue(GENDER);
        prize_money = attr.getValue(PRIZE_MONEY);
        prize_currency = attr.getValue(PRIZE_CURRENCY);
        winner_prize_money = attr.getValue(WINNER_PRIZE_MONEY);
        winner_prize_currency = attr.getValue(WINNER_PRIZE_CURRENCY);
        last_updated = attr.getValue(LAST_UPDATED);
    }

    /**
     * Each end event closes one level. While a round is open the event goes to it, which may close
     * one of its matches instead. The season sets its own flag only once every round reports
     * closed.
     */
    @Override
    public void close()
    {
        for (Round RoundItem : round)
        {
            if (!RoundItem.isClosed())
            {
                RoundItem.close();
                return;
            }
        }
        isClosed = true;
    }

    /**
     * Text goes to the open round, which passes it to its open match. With no open round the text
     * is discarded.
     */
    @Override
    public void addField(String localName, String characters)
    {
        for (Round RoundItem : round)
        {
            if (RoundItem != null && !RoundItem.isClosed())
            {
                RoundItem.addField(localName, characters);
                return;
            }
        }
    }

    /**
     * Attributes go to the open round first. With no open round, only a round element is acted on
     * and creates a new Round; other elements are ignored.
     */
    @Override
    public void addField(String localName, Attributes attr)
    {
        for (Round RoundItem : round)
        {
            if ((RoundItem != null) && (!RoundItem.isClosed()))
            {
                RoundItem.addField(localName, attr);
                return;
            }
        }

        if (localName.equals(ROUND))
        {
            round.add(new Round(attr));
        }
    }

    /**
     * Reads back in the same order writeToParcel writes: two longs at the first and fifth
     * positions among the strings, and the round list last.
     */
    public Season(Parcel in)
    {
        round = new ArrayList<Round>();

        this.season_id = in.readLong();
        this.name = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.tourtype_id = in.readLong();
        this.tourtype = in.readString();
        this.draw_size = in.readString();
        this.active = in.readString();
        this.type = in.readString();
        this.gender = in.readString();
        this.prize_money = in.readString();
        this.prize_currency = in.readString();
        this.winner_prize_money = in.readString();
        this.winner_prize_currency = in.readString();
        this.last_updated = in.readString();
        // Each Round is rebuilt through its own CREATOR via the Round class loader, carrying its
        // matches with it.
        in.readList(this.round, Round.class.getClassLoader());
    }

    /**
     * Write order must match the Parcel constructor field for field, including where the two longs
     * sit between the strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.season_id);
        dest.writeString(this.name);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        dest.writeLong(this.tourtype_id);
        dest.writeString(this.tourtype);
        dest.writeString(this.draw_size);
        dest.writeString(this.active);
        dest.writeString(this.type);
        dest.writeString(this.gender);
        dest.writeString(this.prize_money);
        dest.writeString(this.prize_currency);
        dest.writeString(this.winner_prize_money);
        dest.writeString(this.winner_prize_currency);
        dest.writeString(this.last_updated);
        dest.writeList(this.round);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

}
