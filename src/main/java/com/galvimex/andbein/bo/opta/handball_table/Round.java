/*
 * Holds one round of a season, with its schedule and ordering attributes and the groups parsed
 * under it. Start-element calls go to the open group if there is one; otherwise a "group" element
 * appends a new one, keeping at most one group open. Text and close calls follow the same
 * first-open rule down through group, results table and ranking. The Parcelable methods write and
 * read the eight scalar fields and then the group list in one fixed order.
 */
package com.galvimex.andbein.bo.opta.handball_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Round extends BaseXmlItem implements Parcelable
{
   private static final String ROUND_ID = "round_id";
   private static final String NAME = "name";
   private static final String START_DATE = "start_date";
   private static final String END_DATE = "end_date";
   private static final String TYPE = "type";
   private static final String ORDERMETHOD = "ordermethod";
   private static final String GROUPS = "groups";
   private static final String HAS_OUTGROUP_MATCHES = "has_outgroup_matches";
   private static final String GROUP = "group";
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
   public String name;
   public String start_date;
   public String end_date;
   public String type;
   public String ordermethod;
   /**
    * Holds the raw attribute text and is separate from the group list; nothing here compares the
    * two.
    */
   public String groups;
   public String has_outgroup_matches;
   public ArrayList<Group> group = new ArrayList<Group>();

   public Round(Parcel in)
   {
      round_id = in.readLong();
      name = in.readString();
      start_date = in.readString();
      end_date = in.readString();
      type = in.readString();
      ordermethod = in.readString();
      groups = in.readString();
      has_outgroup_matches = in.readString();
      in.readList(group, Group.class.getClassLoader());
   }

   public Round(Attributes attributes)
   {
      // Long.parseLong fails with NumberFormatException when round_id is absent or non-numeric;
      // the other attributes are kept as given and may be null.
      round_id = Long.parseLong(attributes.getValue(ROUND_ID));
      name = attributes.getValue(NAME);
      start_date = attributes.getValue(START_DATE);
      end_date = attributes.getValue(END_DATE);
      type = attributes.getValue(TYPE);
      ordermethod = attributes.getValue(ORDERMETHOD);
      groups = attributes.getValue(GROUPS);
      has_outgroup_matches = attributes.getValue(HAS_OUTGROUP_MATCHES);
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void close()
   {
      // Example: one group holding one table with two rows takes four calls (row, row, table,
      // group), and a fifth call closes this round.
      for (Group item : group)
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
      for (Group item : group)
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
      for (Group item : group)
      {
         if ((item != null) && !item.isClosed())
         {
            item.addField(localName, attributes);
            return;
         }
      }
      // Elements with a name other than "group" that arrive while no group is open are ignored.
      if (localName.equals(GROUP))
      {
         group.add(new Group(attributes));
      }
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeLong(round_id);
      dest.writeString(name);
      dest.writeString(start_date);
      dest.writeString(end_date);
      dest.writeString(type);
      dest.writeString(ordermethod);
      dest.writeString(groups);
      dest.writeString(has_outgroup_matches);
      dest.writeList(group);
   }
}
