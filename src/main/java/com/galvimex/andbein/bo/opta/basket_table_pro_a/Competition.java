/*
 * Holds one competition element of a parsed XML feed and its single nested season, and carries
 * both between Android components as a Parcelable. Start elements arrive through addField with
 * attributes, text values through addField with a value, and element ends through close. While the
 * season is open, each of these calls is passed down to it, so the chain of open children (season,
 * round, results table) decides where the next event lands.
 */
package com.galvimex.andbein.bo.opta.basket_table_pro_a;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Competition extends BaseXmlItem implements Parcelable
{
    public long competition_id;
    public String name;
    public String teamtype;
    public String display_order;
    public String type;
    public long area_id;
    public String area_name;
    public String last_updated;
    /**
     * Null until a season start element arrives. Only the first season is kept.
     */
    public Season season;
    
    public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>()
    {
        @Override
        public Competition createFromParcel(Parcel in)
        {
            return new Competition(in);
        }

        @Override
        public Competition[] newArray(int size)
        {
            return new Competition[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later value.
     */
    public Competition(Parcel in)
    {
        competition_id = in.readLong();
        name = in.readString();
        teamtype = in.readString();
        display_order = in.readString();
        type = in.readString();
        area_id = in.readLong();
        area_name = in.readString();
        last_updated = in.readString();
        // The Season class loader lets the nested Parcelable be rebuilt. A season written as null
        // is read back as null.
        season = in.readParcelable(Season.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeLong(competition_id);
        out.writeString(name);
        out.writeString(teamtype);
        out.writeString(display_order);
        out.writeString(type);
        out.writeLong(area_id);
        out.writeString(area_name);
        out.writeString(last_updated);
        out.writeParcelable(season,0);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    private static final String COMPETITION_ID = "competition_id";
    private static final String NAME = "name";
    private static final String TEAMTYPE = "teamtype";
    private static final String DISPLAY_ORDER = "display_order";
    private static final String TYPE = "type";
    private static final String AREA_ID = "area_id";
    private static final String AREA_NAME = "area_name";
    private static final String LAST_UPDATED = "last_updated";
    private static final String SEASON = "season";
    
    public Competition(Attributes attributes)
    {
        // getValue returns null for a missing attribute, and Long.parseLong then throws
        // NumberFormatException. So competition_id and area_id must be present and numeric, while
        // the string fields may simply stay null.
        competition_id = Long.parseLong(attributes.getValue(COMPETITION_ID));
        name = attributes.getValue(NAME);
        teamtype = attributes.getValue(TEAMTYPE);
        display_order = attributes.getValue(DISPLAY_ORDER);
        type = attributes.getValue(TYPE);
        area_id = Long.parseLong(attributes.getValue(AREA_ID));
        area_name = attributes.getValue(AREA_NAME);
        last_updated = attributes.getValue(LAST_UPDATED);
    }
    @Override
    public void close()
    {
        // Each call closes at most one level: while the season is open the call goes down to it,
        // and only a call that finds it already closed marks this competition closed. For example,
        // once the results table under season and round is closed, three more calls close the
        // round, then the season, then this item. season must be set before close runs.
        if(!season.isClosed())
        {
            season.close();
        }
        else
        {
            isClosed = true;
        }
    }
    @Override
    public void addField(String name, String value)
    {
        // Text values are dropped unless an open season exists to take them.
        if(season!=null && !season.isClosed())
        {
            season.addField(name, value);
        }
    }
    @Override
    public void addField(String name, Attributes attributes)
    {
        // A season element creates the child only when none exists. While the season is open,
        // every start element, whatever its name, is forwarded to it. After it closes, further
        // starts are ignored here.
        if((season==null && name.equals(SEASON)) || (season!= null && !season.isClosed())){
            if (season==null){
                season = new Season(attributes);
            }
            else{
                season.addField(name, attributes);
            }
        }
    }
}
