/*
 * Root of the parsed tree: keeps the document attributes and owns one Method and one Competition
 * child, routing nested content to whichever child is still open, the method first. close()
 * finishes the tree from the bottom up, one level per call. The Parcel constructor and
 * writeToParcel carry the fields and both children in the same order.
 */
package com.galvimex.andbein.bo.opta.basket_rounds;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Gsmrs extends BaseXmlItem implements Parcelable {

  private static final String VERSION = "version";
  private static final String SPORT = "sport";
  private static final String LANG = "lang";
  private static final String LAST_GENERATED = "last_generated";
  private static final String METHOD = "method";
  private static final String COMPETITION = "competition";

  public static final Parcelable.Creator<Gsmrs> CREATOR = new Parcelable.Creator<Gsmrs>() {
    public Gsmrs createFromParcel(Parcel in) {
      return new Gsmrs(in);
    }

    public Gsmrs[] newArray(int size) {
      return new Gsmrs[size];
    }
  };

  public String version;

  public Gsmrs(Attributes attributes) {
    version = attributes.getValue(VERSION);
    sport = attributes.getValue(SPORT);
    lang = attributes.getValue(LANG);
    last_generated = attributes.getValue(LAST_GENERATED);
  }

  public String sport;
  public String lang;
  public String last_generated;

  public Method method;
  public Competition competition;

  @Override
  public void close() {
    // Both children must exist. Trace for method, parameter, /parameter, /method: the close() for
    // /parameter passes through the open method and closes the parameter, the close() for /method
    // closes the method, and only after the competition has also closed does a further close()
    // mark this root closed.
    if (!method.isClosed()) method.close();
    else if (!competition.isClosed()) competition.close();
    else isClosed = true;
  }

  @Override
  public void addField(String name, String value) {
    // Text goes to the method while it is open, otherwise to the competition; with neither open it
    // is dropped.
    if (method != null && !method.isClosed()) method.addField(name, value);
    else if (competition != null && !competition.isClosed()) competition.addField(name, value);
  }

  @Override
  public void addField(String name, Attributes attributes) {
    // The method branch wins while the method is open, so a competition element arriving then is
    // passed into the method; the competition can be created or fed only before any method exists
    // or after the method has closed.
    if ((method == null && name.equals(METHOD)) || (method != null && !method.isClosed())) {
      if (method == null) method = new Method(attributes);
      else method.addField(name, attributes);
    } else if ((competition == null && name.equals(COMPETITION)) || (competition != null && !competition.isClosed())) {
      if (competition == null) competition = new Competition(attributes);
      else competition.addField(name, attributes);
    }
  }

  public Gsmrs(Parcel in) {
    version = in.readString();
    sport = in.readString();
    lang = in.readString();
    last_generated = in.readString();
    method = in.readParcelable(Method.class.getClassLoader());
    competition = in.readParcelable(Competition.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(version);
    dest.writeString(sport);
    dest.writeString(lang);
    dest.writeString(last_generated);
    dest.writeParcelable(method, 0);
    dest.writeParcelable(competition, 0);
  }
}
