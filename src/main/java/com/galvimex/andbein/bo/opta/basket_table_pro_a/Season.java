/*
 * Keeps one season element, with its dates, service level and update times, and a single nested
 * Round, and parcels them. It sits between Competition and Round in the parse chain. Start
 * elements, text values and element ends are forwarded to the round while it is open, and a round
 * start creates the round when none exists.
 */
package com.galvimex.andbein.bo.opta.basket_table_pro_a;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

   public class Season extends BaseXmlItem implements Parcelable
   {
       public long season_id;
       public String name;
       public String start_date;
       public String end_date;
       public String service_level;
       public String last_updated;
       public String last_playedmatch_date;
       /**
        * Null until a round start element arrives. Only one round is kept per season.
        */
       public Round round;
       
       public static final Parcelable.Creator<Season> CREATOR = new Parcelable.Creator<Season>()
       {
           @Override
           public Season createFromParcel(Parcel in)
           {
               return new Season(in);
           }
   
           @Override
           public Season[] newArray(int size)
           {
               return new Season[size];
           }
       };
   
       /**
        * Reads in writeToParcel order: season_id as a long, six strings, then the round.
        */
       public Season(Parcel in)
       {
           season_id = in.readLong();
           name = in.readString();
           start_date = in.readString();
           end_date = in.readString();
           service_level = in.readString();
           last_updated = in.readString();
           last_playedmatch_date = in.readString();
           // The Round class loader lets the nested Parcelable be rebuilt. A round written as null
           // comes back as null.
           round = in.readParcelable(Round.class.getClassLoader());
       }
   
       @Override
       public void writeToParcel(Parcel out, int flags)
       {
           out.writeLong(season_id);
           out.writeString(name);
           out.writeString(start_date);
           out.writeString(end_date);
           out.writeString(service_level);
           out.writeString(last_updated);
           out.writeString(last_playedmatch_date);
           out.writeParcelable(round,0);
       }
   
       @Override
       public int describeContents()
       {
           return 0;
       }
   
       private static final String SEASON_ID = "season_id";
       private static final String NAME = "name";
       private static final String START_DATE = "start_date";
       private static final String END_DATE = "end_date";
       private static final String SERVICE_LEVEL = "service_level";
       private static final String LAST_UPDATED = "last_updated";
       private static final String LAST_PLAYEDMATCH_DATE = "last_playedmatch_date";
       private static final String ROUND = "round";
       
       public Season(Attributes attributes)
       {
           // season_id must be present and numeric, or Long.parseLong throws
           // NumberFormatException. The remaining attributes may be null.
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
           // Closes one level per call. For example, once the round's results table has closed,
           // the next call closes the round, and the call after that marks this season closed.
           // round must be set before the first close.
           if(!round.isClosed())
           {
               round.close();
           }
           else
           {
               isClosed = true;
           }
       }
       @Override
       public void addField(String name, String value)
       {
           // Text values are dropped unless an open round exists to take them.
           if(round!=null && !round.isClosed())
           {
               round.addField(name, value);
           }
       }
       @Override
       public void addField(String name, Attributes attributes)
       {
           // Unlike the value overload, this one can create the round: a round start with no round
           // builds it from that start's attributes. Once the round closes, a second round element
           // is not recorded.
           if((round==null && name.equals(ROUND)) || (round!= null && !round.isClosed())){
               if (round==null){
                   round = new Round(attributes);
               }
               else{
                   round.addField(name, attributes);
               }
           }
       }
   }
