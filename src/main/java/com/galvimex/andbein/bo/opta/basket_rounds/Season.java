/*
 * Holds one season element and collects its Round children in arrival order. A round element
 * either starts a new Round or, if a round is still open, is handed to it; text and close() calls
 * go to the first open round, and the season closes itself once all rounds are closed. Parcel
 * fields are written and read in the same order.
 */
package com.galvimex.andbein.bo.opta.basket_rounds;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Season extends BaseXmlItem implements Parcelable {

  private static final String SEASON_ID = "season_id";
  private static final String NAME = "name";
  private static final String START_DATE = "start_date";
  private static final String END_DATE = "end_date";
  private static final String SERVICE_LEVEL = "service_level";
  private static final String LAST_UPDATED = "last_updated";
  private static final String ROUND = "round";

  public long season_id;
  public String name;
  public String start_date;
  public String end_date;
  public String service_level;
  public String last_updated;

  public ArrayList<Round> round = new ArrayList<Round>();

  public static final Parcelable.Creator<Season> CREATOR = new Parcelable.Creator<Season>() {
    public Season createFromParcel(Parcel in) {
      return new Season(in);
    }

    public Season[] newArray(int size) {
      return new Season[size];
    }
  };

  public Season(Parcel in) {
    season_id = in.readLong();
    name = in.readString();
    start_date = in.readString();
    end_date = in.readString();
    service_level = in.readString();
    last_updated = in.readString();
    // Fills the list created by the field initialiser with Round objects read through Round's
    // class loader.
    in.readList(round, Round.class.getClassLoader());
  }

  public Season(Attributes attributes){
    // Throws NumberFormatException if season_id is missing or not numeric.
    season_id = Long.parseLong(attributes.getValue(SEASON_ID));
    name = attributes.getValue(NAME);
    start_date = attributes.getValue(START_DATE);
    end_date = attributes.getValue(END_DATE);
    service_level = attributes.getValue(SERVICE_LEVEL);
    last_updated = attributes.getValue(LAST_UPDATED);
  }

  @Override
  public void close() {
    // Trace for rounds A and B: because Round.close() takes effect at once, the first close()
    // after A starts closes A, so B's element is appended as a new round rather than passed to A;
    // once no round is open, the next close() closes this season.
    for(Round RoundItem : round){
      if(!RoundItem.isClosed()){
        RoundItem.close();
        return;
      }
    }
    isClosed = true;
  }

  @Override
  public void addField(String name, String value) {
    for(Round RoundItem : round){
      if(RoundItem != null && !RoundItem.isClosed()){
        RoundItem.addField(name, value);
        break;
      }
    }
  }

  @Override
  public void addField(String name, Attributes attributes) {
    // Elements with other names are ignored.
    if(name.equals(ROUND)){
      for(Round RoundItem : round){
        if(RoundItem != null && !RoundItem.isClosed()){
          RoundItem.addField(name, attributes);
          return;
        }
      }
      round.add(new Round(attributes));
    }
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(season_id);
    dest.writeString(name);
    dest.writeString(start_date);
    dest.writeString(end_date);
    dest.writeString(service_level);
    dest.writeString(last_updated);
    dest.writeList(round);
  }
}
