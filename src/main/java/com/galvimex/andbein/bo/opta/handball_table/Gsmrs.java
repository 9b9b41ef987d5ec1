/*
 * Root of the parsed handball table: keeps the document attributes and two children, a method and
 * a competition, and dispatches parse calls between them. The method slot is always checked before
 * the competition slot, so while a method is open every element and text goes to it, including a
 * "competition" element. Close calls first finish the method subtree, then the competition
 * subtree, and only then mark the root closed. Parcel writes and reads use one matching order.
 */
package com.galvimex.andbein.bo.opta.handball_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Gsmrs extends BaseXmlItem implements Parcelable
{
   private static final String VERSION = "version";
   private static final String SPORT = "sport";
   private static final String LANG = "lang";
   private static final String LAST_GENERATED = "last_generated";
   private static final String METHOD = "method";
   private static final String COMPETITION = "competition";
   public static final Parcelable.Creator<Gsmrs> CREATOR = new Parcelable.Creator<Gsmrs>()
   {
      public Gsmrs createFromParcel(Parcel in)
      {
         return new Gsmrs(in);
      }
      
      public Gsmrs[] newArray(int size)
      {
         return new Gsmrs[size];
      }
   };
   public String version;
   public String sport;
   public String lang;
   public String last_generated;
   public Method method;
   public Competition competition;

   public Gsmrs(Attributes attributes)
   {
      version = attributes.getValue(VERSION);
      sport = attributes.getValue(SPORT);
      lang = attributes.getValue(LANG);
      last_generated = attributes.getValue(LAST_GENERATED);
   }

   @Override
   public void close()
   {
      // Example: if the method holds only closed parameters and the competition holds an open
      // season, the first call closes the method, and later calls descend into the competition
      // until everything below is closed and the root follows.
      if (!method.isClosed())
      {
         method.close();
      }
      else if (!competition.isClosed())
      {
         competition.close();
      }
      else
      {
         isClosed = true;
      }
   }

   @Override
   public void addField(String localName, String value)
   {
      if ((method != null) && !method.isClosed())
      {
         method.addField(localName, value);
      }
      else if ((competition != null) && !competition.isClosed())
      {
         competition.addField(localName, value);
      }
   }

   @Override
   public void addField(String localName, Attributes attributes)
   {
      // Each child slot is filled only by the first element of its name while the slot is empty; a
      // later element of the same name never replaces an existing child.
      if ((method == null && localName.equals(METHOD))
            || (method != null && !method.isClosed()))
      {
         if (method == null)
         {
            method = new Method(attributes);
         }
         else
         {
            method.addField(localName, attributes);
         }
      }
      else if ((competition == null && localName.equals(COMPETITION))
            || (competition != null && !competition.isClosed()))
      {
         if (competition == null)
         {
            competition = new Competition(attributes);
         }
         else
         {
            competition.addField(localName, attributes);
         }
      }
   }

   /**
    * Field order matches writeToParcel; each child is read with its own class loader so the nested
    * Parcelable types resolve.
    */
   public Gsmrs(Parcel in)
   {
      version = in.readString();
      sport = in.readString();
      lang = in.readString();
      last_generated = in.readString();
      method = in.readParcelable(Method.class.getClassLoader());
      competition = in.readParcelable(Competition.class.getClassLoader());
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeString(version);
      dest.writeString(sport);
      dest.writeString(lang);
      dest.writeString(last_generated);
      dest.writeParcelable(method, 0);
      dest.writeParcelable(competition, 0);
   }
}
