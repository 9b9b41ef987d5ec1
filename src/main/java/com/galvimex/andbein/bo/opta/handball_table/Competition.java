/*
 * Holds one competition element's attributes and the single season nested in it, and builds the
 * season subtree as parse calls arrive. The first "season" start element creates the season, and
 * while it stays open every later start element and text call is forwarded to it. Close calls walk
 * down to the deepest open descendant before this node closes. The Parcelable half writes and
 * reads the same fields in one fixed order, so the built tree can be passed between Android
 * components.
 */
package com.galvimex.andbein.bo.opta.handball_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Competition extends BaseXmlItem implements Parcelable
{
   private static final String COMPETITION_ID = "competition_id";
   private static final String NAME = "name";
   private static final String TEAMTYPE = "teamtype";
   private static final String DISPLAY_ORDER = "display_order";
   private static final String TYPE = "type";
   private static final String AREA_ID = "area_id";
   private static final String AREA_NAME = "area_name";
   private static final String LAST_UPDATED = "last_updated";
   private static final String SEASON = "season";
   public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>()
   {
      public Competition createFromParcel(Parcel in)
      {
         return new Competition(in);
      }
      
      public Competition[] newArray(int size)
      {
         return new Competition[size];
      }
   };
   public long competition_id;
   public String name;
   public String teamtype;
   public String display_order;
   public String type;
   public long area_id;
   public String area_name;
   public String last_updated;
   public Season season;

   public Competition(Attributes attributes)
   {
      // Long.parseLong throws NumberFormatException when the attribute is absent (SAX getValue
      // then returns null) or is not numeric, so a competition element without numeric
      // competition_id and area_id attributes fails construction.
      competition_id = Long.parseLong(attributes.getValue(COMPETITION_ID));
      name = attributes.getValue(NAME);
      teamtype = attributes.getValue(TEAMTYPE);
      display_order = attributes.getValue(DISPLAY_ORDER);
      type = attributes.getValue(TYPE);
      area_id = Long.parseLong(attributes.getValue(AREA_ID));
      area_name = attributes.getValue(AREA_NAME);
      last_updated = attributes.getValue(LAST_UPDATED);
   }

   /**
    * Each call closes only the deepest open descendant. It takes one call per end tag before this
    * node itself is marked closed. If no season element was seen, the call marks this node closed
    * at once.
    */
   @Override
   public void close()
   {
      if ((season != null) && !season.isClosed())
      {
         season.close();
      }
      else
      {
         isClosed = true;
      }
   }

   @Override
   public void addField(String localName, String value)
   {
      // Text is dropped unless a season is open; the competition's own string fields come only
      // from attributes.
      if ((season != null) && !season.isClosed())
      {
         season.addField(localName, value);
      }
   }

   @Override
   public void addField(String localName, Attributes attributes)
   {
      // The season is created only once. A second "season" element after the first has closed
      // matches neither branch and is ignored, while the season is open every element, including
      // another "season", goes into it.
      if ((season == null && localName.equals(SEASON))
            || (season != null && !season.isClosed()))
      {
         if (season == null)
         {
            season = new Season(attributes);
         }
         else
         {
            season.addField(localName, attributes);
         }
      }
   }

   /**
    * Reads in exactly the order writeToParcel writes; changing either order alone misaligns every
    * later field. Parse state is not part of the parcel.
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
      season = in.readParcelable(Season.class.getClassLoader());
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeLong(competition_id);
      dest.writeString(name);
      dest.writeString(teamtype);
      dest.writeString(display_order);
      dest.writeString(type);
      dest.writeLong(area_id);
      dest.writeString(area_name);
      dest.writeString(last_updated);
      dest.writeParcelable(season, 0);
   }
}
