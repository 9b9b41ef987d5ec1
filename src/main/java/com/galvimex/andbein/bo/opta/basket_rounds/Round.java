/*
 * Leaf of the tree: one round element's attributes stored as fields, with no children. Content
 * passed to either addField overload is discarded, and the first close() marks the round closed,
 * so a Season sees each round close on the first call. The Parcel constructor and writeToParcel
 * carry the eight fields in the same order.
 */
package com.galvimex.andbein.bo.opta.basket_rounds;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Round extends BaseXmlItem implements Parcelable {

  private static final String ROUND_ID = "round_id";
  private static final String NAME = "name";
  private static final String START_DATE = "start_date";
  private static final String END_DATE = "end_date";
  private static final String TYPE = "type";
  private static final String GROUPS = "groups";
  private static final String HAS_OUTGROUP_MATCHES = "has_outgroup_matches";
  private static final String LAST_UPDATED = "last_updated";

  public static final Parcelable.Creator<Round> CREATOR = new Parcelable.Creator<Round>() {
    public Round createFromParcel(Parcel in) {
      return new Round(in);
    }

    public Round[] newArray(int size) {
      return new Round[size];
    }
  };

  public int round_id;
  public String name;
  public String start_date;
  public String end_date;
  public String type;
  public String groups;

  public String has_outgroup_matches;

  public String last_updated;

  public Round(Attributes attributes) {
    // Integer.parseInt throws NumberFormatException when round_id is missing, not numeric or
    // outside the int range.
    round_id = Integer.parseInt(attributes.getValue(ROUND_ID));
    name = attributes.getValue(NAME);
    start_date = attributes.getValue(START_DATE);
    end_date = attributes.getValue(END_DATE);
    type = attributes.getValue(TYPE);
    groups = attributes.getValue(GROUPS);
    has_outgroup_matches = attributes.getValue(HAS_OUTGROUP_MATCHES);
    last_updated = attributes.getValue(LAST_UPDATED);
  }

  @Override
  public void close() {
    isClosed = true;
  }

  /**
   * Both overloads ignore their input, so text and nested elements inside a round are lost; Season
   * also forwards here any round element that arrives while this round is still open.
   */
  @Override
  public void addField(String name, String value) {
  }

  @Override
  public void addField(String name, Attributes attributes) {
  }


  public Round(Parcel in) {
    round_id = in.readInt();
    name = in.readString();
    start_date = in.readString();
    end_date = in.readString();
    type = in.readString();
    groups = in.readString();
    has_outgroup_matches = in.readString();
    last_updated = in.readString();
  }


  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    // The order must match the Parcel constructor; round_id travels as an int, while the ids in
    // the other classes are longs.
    dest.writeInt(round_id);
    dest.writeString(name);
    dest.writeString(start_date);
    dest.writeString(end_date);
    dest.writeString(type);
    dest.writeString(groups);
    dest.writeString(has_outgroup_matches);
    dest.writeString(last_updated);
  }
}
