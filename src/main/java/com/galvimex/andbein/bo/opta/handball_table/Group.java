/*
 * Represents one group element with its id and title, and builds a list of result tables under it
 * as parse calls arrive. Start-element calls go to the open result table if there is one;
 * otherwise a "resultstable" element adds a new table. Since a table is added only when none is
 * open, at most one is open at a time. Close and text calls follow the same first-open rule, and
 * the parcel methods keep a fixed field order.
 */
package com.galvimex.andbein.bo.opta.handball_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Group extends BaseXmlItem implements Parcelable
{
   private static final String GROUP_ID = "group_id";
   private static final String TITLE = "title";
   private static final String RESULTSTABLE = "resultstable";
   public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>()
   {
      public Group createFromParcel(Parcel in)
      {
         return new Group(in);
      }
      
      public Group[] newArray(int size)
      {
         return new Group[size];
      }
   };
   public long group_id;
   public String title;
   public ArrayList<Resultstable> resultstable = new ArrayList<Resultstable>();

   public Group(Parcel in)
   {
      group_id = in.readLong();
      title = in.readString();
      in.readList(resultstable, Resultstable.class.getClassLoader());
   }

   public Group(Attributes attributes)
   {
      group_id = Long.parseLong(attributes.getValue(GROUP_ID));
      title = attributes.getValue(TITLE);
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void close()
   {
      // Example with one table holding one ranking: the first call closes the ranking, the second
      // closes the table, and the third closes this group.
      for (Resultstable item : resultstable)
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
      for (Resultstable item : resultstable)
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
      for (Resultstable item : resultstable)
      {
         if ((item != null) && !item.isClosed())
         {
            item.addField(localName, attributes);
            return;
         }
      }
      // Elements with other names that arrive while no table is open are ignored.
      if (localName.equals(RESULTSTABLE))
      {
         resultstable.add(new Resultstable(attributes));
      }
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeLong(group_id);
      dest.writeString(title);
      dest.writeList(resultstable);
   }
}
