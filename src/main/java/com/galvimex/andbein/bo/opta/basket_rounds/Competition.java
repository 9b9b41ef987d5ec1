/*
 * Holds one competition element and builds its single Season child from the elements and text
 * passed in during XML parsing. The attributes constructor fills the scalar fields, addField
 * forwards nested content to the open season, and close() closes the season before this object.
 * The Parcel constructor and writeToParcel carry the same fields in the same order.
 */
package com.galvimex.andbein.bo.opta.basket_rounds;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Competition extends BaseXmlItem implements Parcelable {

  private static final String COMPETITION_ID = "competition_id";
  private static final String NAME = "name";
  private static final String TEAMTYPE = "teamtype";
  private static final String DISPLAY_ORDER = "display_order";
  private static final String TYPE = "type";
  private static final String AREA_ID = "area_id";
  private static final String AREA_NAME = "area_name";
  private static final String LAST_UPDATED = "last_updated";
  private static final String SEASON = "season";

  public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
    public Competition createFromParcel(Parcel in) {
      return new Competition(in);
    }

    public Competition[] newArray(int size) {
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

  /**
   * Long.parseLong throws NumberFormatException when competition_id or area_id is absent or not
   * numeric, so both attributes are required; the string fields stay null when their attribute is
   * missing.
   */
  public Competition(Attributes attributes) {
    competition_id = Long.parseLong(attributes.getValue(COMPETITION_ID));
    name = attributes.getValue(NAME);
    teamtype = attributes.getValue(TEAMTYPE);
    display_order = attributes.getValue(DISPLAY_ORDER);
    type = attributes.getValue(TYPE);
    area_id = Long.parseLong(attributes.getValue(AREA_ID));
    area_name = attributes.getValue(AREA_NAME);
    last_updated = attributes.getValue(LAST_UPDATED);
  }

  @Override
  public void close() {
    // Expects a season to exist. Closing goes down one level per call: while the season is open
    // the call is passed to it, so this object closes only on a later close() after the season has
    // closed.
    if (!season.isClosed()) {
      season.close();
    } else {
      isClosed = true;
    }
  }

  @Override
  public void addField(String name, String value) {
    // Text that arrives with no open season is dropped, including text meant for the competition
    // itself.
    if (season != null && !season.isClosed()) season.addField(name, value);
  }

  @Override
  public void addField(String name, Attributes attributes) {
    // Only the first season element creates the child; once that season is closed, later elements
    // are ignored, a second season among them.
    if ((season == null && name.equals(SEASON)) || (season != null && !season.isClosed())) {
      if (season == null) season = new Season(attributes);
      else season.addField(name, attributes);
    }
  }

  /**
   * Reads in exactly the order writeToParcel writes; a null season written by writeParcelable
   * comes back as null.
   */
  public Competition(Parcel in) {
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
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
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
