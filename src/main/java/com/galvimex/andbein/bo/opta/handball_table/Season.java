/*
 * Holds one season's attributes and the single round nested in it, and forwards parse calls down
 * to that round. The first "round" start element creates the round. While the round is open, every
 * start element and text call goes to it; once it closes, later elements are ignored. Close calls
 * are passed to the round until it reports closed, and the next one closes the season. Parcel
 * methods use one matching field order.
 */
package com.galvimex.andbein.bo.opta.handball_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Season extends BaseXmlItem implements Parcelable
{
   private static final String SEASON_ID = "season_id";
   private static final String NAME = "name";
   private static final String START_DATE = "start_date";
   private static final String END_DATE = "end_date";
   private static final String SERVICE_LEVEL = "service_level";
   private static final String LAST_UPDATED = "last_updated";
   private static final String LAST_PLAYEDMATCH_DATE = "last_playedmatch_date";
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
   public String service_level;
   public String last_updated;
   public String last_playedmatch_date;
   public Round round;

   public Season(Attributes attributes)
   {
      // Long.parseLong throws NumberFormatException when season_id is absent or not numeric. The
      // date and level fields are kept as raw strings and may be null.
      season_id = Long.parseLong(attributes.getValue(SEASON_ID));
      name = attributes.getValue(NAME);
      start_date = attributes.getValue(START_DATE);
      end_date = attributes.getValue(END_DATE);
      service_level = attributes.getValue(SERVICE_LEVEL);
      last_updated = attributes.getValue(LAST_UPDATED);
      last_playedmatch_date = attributes.getValue(LAST_PLAYEDMATCH_DATE);
   }

   @Override
   public void close()
   {
      // Example: a round with one group holding one table of one ranking takes four calls to close
      // (ranking, table, group, round), so the fifth call marks the season closed.
      if (!round.isClosed())
      {
         round.close();
      }
      else
      {
         isClosed = true;
      }
   }

   @Override
   public void addField(String localName, String value)
   {
      // Text reaching the season itself is dropped; only an open round receives it.
      if ((round != null) && !round.isClosed())
      {
         round.addField(localName, value);
      }
   }

   @Override
   public void addField(String localName, Attributes attributes)
   {
      if ((round == null && localName.equals(ROUND))
            || (round != null && !round.isClosed()))
      {
         if (round == null)
         {
            round = new Round(attributes);
         }
         else
         {
            round.addField(localName, attributes);
         }
      }
   }

   public Season(Parcel in)
   {
      season_id = in.readLong();
      name = in.readString();
      start_date = in.readString();
      end_date = in.readString();
      service_level = in.readString();
      last_updated = in.readString();
      last_playedmatch_date = in.readString();
      // The round is read with its own class loader from the slot that writeToParcel fills last.
      round = in.readParcelable(Round.class.getClassLoader());
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeLong(season_id);
      dest.writeString(name);
      dest.writeString(start_date);
      dest.writeString(end_date);
      dest.writeString(service_level);
      dest.writeString(last_updated);
      dest.writeString(last_playedmatch_date);
      dest.writeParcelable(round, 0);
   }
}
