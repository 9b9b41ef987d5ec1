/*
 * Holds one method element's id and name and a list of parameter elements parsed under it. A
 * "parameter" start element adds a new entry only when no entry is still open. Otherwise the call,
 * whatever its name, is forwarded to the open parameter, so at most one is open at a time. Text
 * and close calls reach only that open parameter, and once all parameters are closed a close call
 * marks the method itself closed.
 */
package com.galvimex.andbein.bo.opta.handball_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;
import com.galvimex.andbein.bo.opta.Parameter;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Method extends BaseXmlItem implements Parcelable
{
   private static final String METHOD_ID = "method_id";
   private static final String NAME = "name";
   private static final String PARAMETER = "parameter";
   public static final Parcelable.Creator<Method> CREATOR = new Parcelable.Creator<Method>()
   {
      public Method createFromParcel(Parcel in)
      {
         return new Method(in);
      }
      
      public Method[] newArray(int size)
      {
         return new Method[size];
      }
   };
   public long method_id;
   public String name;
   public ArrayList<Parameter> parameter = new ArrayList<Parameter>();

   public Method(Parcel in)
   {
      method_id = in.readLong();
      name = in.readString();
      in.readList(parameter, Parameter.class.getClassLoader());
   }

   public Method(Attributes attributes)
   {
      // A missing or non-numeric method_id attribute makes Long.parseLong throw
      // NumberFormatException, so construction fails.
      method_id = Long.parseLong(attributes.getValue(METHOD_ID));
      name = attributes.getValue(NAME);
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void close()
   {
      for (Parameter item : parameter)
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
      for (Parameter item : parameter)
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
      for (Parameter item : parameter)
      {
         if ((item != null) && !item.isClosed())
         {
            item.addField(localName, attributes);
            return;
         }
      }
      if (localName.equals(PARAMETER))
      {
         parameter.add(new Parameter(attributes));
      }
   }

   /**
    * writeList stores the parameters as a list after the two scalars; the Parcel constructor reads
    * them back with readList into the list created at field initialisation.
    */
   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeLong(method_id);
      dest.writeString(name);
      dest.writeList(parameter);
   }
}
