/*
 * Top-level item for one tennis tour, read from a SAX element's attributes, with a single
 * Competition built from the next start-element event. Later parse events go to that competition
 * until it reports closed. After that, the next end event closes the tour, and further child
 * events are ignored. The tour and its competition can be stored in and restored from a Parcel.
 */
package com.galvimex.andbein.bo.opta.tennis;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Tour extends BaseXmlItem implements Parcelable
{

    private static final String TOUR_ID = "tour_id";
    private static final String NAME = "name";
    private static final String LAST_UPDATED = "last_updated";
    private static final String COMPETITION = "competition";

    public static final Parcelable.Creator<Tour> CREATOR = new Parcelable.Creator<Tour>()
    {
        public Tour createFromParcel(Parcel in)
        {
            return new Tour(in);
        }

        public Tour[] newArray(int size)
        {
            return new Tour[size];
        }
    };

    public long tour_id;
    public String name;
    public String last_updated;
    /**
     * Stays null until the first start-element event after the tour's own, and is never replaced
     * once set.
     */
    public Competition competition;

    /**
     * tour_id must be numeric, or Long.parseLong throws NumberFormatException; name and
     * last_updated may be null.
     */
    public Tour(Attributes attr)
    {
        tour_id = Long.parseLong(attr.getValue(TOUR_ID));
        name = attr.getValue(NAME);
        last_updated = attr.getValue(LAST_UPDATED);
    }

    @Override
    public void close()
    {
        // Closes the tour itself if close is called before any child element has created the
        // competition.
        if ((competition != null) && (!competition.isClosed()))
        {
            competition.close();
        }
        else
        {
            isClosed = true;
        }
    }

    /**
     * Text is forwarded only while the competition exists and is open. Otherwise it is dropped.
     */
    @Override
    public void addField(String localName, String characters)
    {

        if ((competition != null) && (!competition.isClosed()))
        {
            competition.addField(localName, characters);
        }
    }

    /**
     * The first start-element event creates the Competition from its attributes, whatever its
     * local name. Later ones go to the competition while it is open, and all are ignored once it
     * is closed.
     */
    @Override
    public void addField(String localName, Attributes attr)
    {
        if ((competition == null) || (!competition.isClosed()))
        {
            if (competition == null)
            {
                competition = new Competition(attr);
            }
            else
            {
                competition.addField(localName, attr);
            }
        }
    }

    /**
     * Reads id, name and last_updated, then the competition, in the order writeToParcel writes
     * them.
     */
    public Tour(Parcel in)
    {
        this.tour_id = in.readLong();
        this.name = in.readString();
        this.last_updated = in.readString();
        // Rebuilt through the Competition class loader. A null competition written out comes back
        // as null.
        this.competition = in.readParcelable(Competition.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.tour_id);
        dest.writeString(this.name);
        dest.writeString(this.last_updated);
        // Written last with flags 0, so it must stay the last value read by the Parcel
        // constructor.
        dest.writeParcelable(this.competition, 0);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

}
