/*
 * Holds one results table, tagged by its type attribute, and the ranking rows parsed under it. A
 * "ranking" start element appends a new row when no row is open. A row closes on its first close
 * call and ignores nested content, so each row adds one close step before the table itself closes.
 * Parcel writes store the type and then the row list, in that order.
 */
package com.galvimex.andbein.bo.opta.handball_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Resultstable extends BaseXmlItem implements Parcelable
{
   private static final String TYPE = "type";
   private static final String RANKING = "ranking";
   public static final Parcelable.Creator<Resultstable> CREATOR = new Parcelable.Creator<Resultstable>()
   {
      public Resultstable createFromParcel(Parcel in)
      {
         return new Resultstable(in);
      }
      
      public Resultstable[] newArray(int size)
      {
         return new Resultstable[size];
      }
   };
   public String type;
   public ArrayList<Ranking> ranking = new ArrayList<Ranking>();

   public Resultstable(Parcel in)
   {
      type = in.readString();
      in.readList(ranking, Ranking.class.getClassLoader());
   }

   public Resultstable(Attributes attributes)
   {
      type = attributes.getValue(TYPE);
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void close()
   {
      // Example: with three rows, three close calls close the rows one by one and the fourth
      // closes the table.
      for (Ranking item : ranking)
      {
         if (!item.isClosed())
         {
            item.close();
            return;
         }
      }
      isClosed = true;
   }

   @Override
   public void addField(String localName, String value)
   {
      // Text goes to the first open row, which ignores it; with no open row it is dropped.
      for (Ranking item : ranking)
      {
         if ((item != null) && !item.isClosed())
         {
            item.addField(localName, value);
            break;
         }
      }
   }

   @Override
   public void addField(String localName, Attributes attributes)
   {
      for (Ranking item : ranking)
      {
         if ((item != null) && !item.isClosed())
         {
            item.addField(localName, attributes);
            return;
         }
      }
      if (localName.equals(RANKING))
      {
         ranking.add(new Ranking(attributes));
      }
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeString(type);
      dest.writeList(ranking);
   }
}
