/*
 * Keeps one round element of the feed, with its dates, type, ordering and grouping attributes, and
 * a single nested Resultstable from the basket_table package, and parcels them. Parse events that
 * reach the round are passed on to the results table while it is open. Element ends close the
 * table before the round itself.
 */
package com.galvimex.andbein.bo.opta.basket_table_pro_a;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.andbein.bo.opta.basket_table.Resultstable;
import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

   public class Round extends BaseXmlItem implements Parcelable
   {
       public long round_id;
       public String name;
       public String start_date;
       public String end_date;
       public String type;
       public String ordermethod;
       public String groups;
       public String has_outgroup_matches;
       /**
        * Null until a resultstable start element is seen. Any later resultstable element, after
        * the first has closed, is ignored.
        */
       public Resultstable resultstable;
       
       public static final Parcelable.Creator<Round> CREATOR = new Parcelable.Creator<Round>()
       {
           @Override
           public Round createFromParcel(Parcel in)
           {
               return new Round(in);
           }
   
           @Override
           public Round[] newArray(int size)
           {
               return new Round[size];
           }
       };
   
       /**
        * Reads mirror writeToParcel one for one: round_id as a long, seven strings, then the
        * table. Reordering either side misreads the parcel.
        */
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
           // Resultstable's class loader lets the nested Parcelable be rebuilt. A table written as
           // null is read back as null.
           resultstable = in.readParcelable(Resultstable.class.getClassLoader());
       }
   
       @Override
       public void writeToParcel(Parcel out, int flags)
       {
           out.writeLong(round_id);
           out.writeString(name);
           out.writeString(start_date);
           out.writeString(end_date);
           out.writeString(type);
           out.writeString(ordermethod);
           out.writeString(groups);
           out.writeString(has_outgroup_matches);
           out.writeParcelable(resultstable,0);
       }
   
       @Override
       public int describeContents()
       {
           return 0;
       }
   
       private static final String ROUND_ID = "round_id";
       private static final String NAME = "name";
       private static final String START_DATE = "start_date";
       private static final String END_DATE = "end_date";
       private static final String TYPE = "type";
       private static final String ORDERMETHOD = "ordermethod";
       private static final String GROUPS = "groups";
       private static final String HAS_OUTGROUP_MATCHES = "has_outgroup_matches";
       private static final String RESULTSTABLE = "resultstable";
       
       public Round(Attributes attributes)
       {
           // round_id must be present and numeric, or Long.parseLong throws NumberFormatException.
           // The other attributes may be absent and stay null.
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
       public void close()
       {
           // Closes one level per call. Calls go to the results table until it reports closed, and
           // the next call marks this round closed. resultstable must be set before close runs.
           if(!resultstable.isClosed())
           {
               resultstable.close();
           }
           else
           {
               isClosed = true;
           }
       }
       @Override
       public void addField(String name, String value)
       {
           // Text values that arrive with no open results table are dropped.
           if(resultstable!=null && !resultstable.isClosed())
           {
               resultstable.addField(name, value);
           }
       }
       @Override
       public void addField(String name, Attributes attributes)
       {
           // The first resultstable start creates the table. While the table is open, every start
           // element, even another resultstable, is forwarded to it. Starts that arrive with no
           // table, or after it has closed, are ignored.
           if((resultstable==null && name.equals(RESULTSTABLE)) || (resultstable!= null && !resultstable.isClosed())){
               if (resultstable==null){
                   resultstable = new Resultstable(attributes);
               }
               else{
                   resultstable.addField(name, attributes);
               }
           }
       }
   }
