/*
 * Root of the parsed tree: keeps the root element's attributes and owns one Method and one
 * Competition child, and is Parcelable so the whole tree travels as one object. Parsing events go
 * to the method while it is open, then to the competition. close descends into whichever child is
 * open, in that same priority, so the method's subtree must finish before the competition's
 * content is handled.
 */
package com.galvimex.andbein.bo.opta.basket_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Gsmrs extends BaseXmlItem implements Parcelable {

    private static final String VERSION = "version";
    private static final String SPORT = "sport";
    private static final String LANG = "lang";
    private static final String LAST_GENERATED = "last_generated";
    private static final String LAST_UPDATED = "last_updated";
    private static final String METHOD = "method";
    private static final String COMPETITION = "competition";
    public String version;
    public String sport;
    public String lang;
    public String last_generated;
    public String last_updated;
    public Method method;
    public Competition competition;

    public Gsmrs(Attributes attributes) {
        version = attributes.getValue(VERSION);
        sport = attributes.getValue(SPORT);
        lang = attributes.getValue(LANG);
        last_generated = attributes.getValue(LAST_GENERATED);
        last_updated = attributes.getValue(LAST_UPDATED);
    }

    /**
     * Expects both children to exist. Each call closes one level: with method and competition both
     * closed the call marks the root closed, while with method still open only method's deepest
     * open descendant is closed.
     */
    public void close() {
        if (!method.isClosed()) {
            method.close();
        } else if (!competition.isClosed()) {
            competition.close();
        } else {
            isClosed = true;
        }
    }

    /**
     * The method branch is tested first, so an open method captures every element. A "competition"
     * element is taken only when the method is absent or closed, and anything else outside an open
     * child is ignored.
     */
    public void addField(String localName, Attributes attributes) {
        if ((method == null && localName.equals(METHOD)) ||
                (method != null && !method.isClosed())) {
            if (method == null) {
                method = new Method(attributes);
            } else {
                method.addField(localName, attributes);
            }
        } else if ((competition == null && localName.equals(COMPETITION)) ||
                (competition != null && !competition.isClosed())) {
            if (competition == null) {
                competition = new Competition(attributes);
            } else {
                competition.addField(localName, attributes);
            }
        }
    }

    /**
     * Text goes to the same child that receives elements; text at root level is dropped.
     */
    @Override
    public void addField(String localName, String data) {
        if ((method != null && !method.isClosed())) {
            method.addField(localName, data);
        } else if ((competition != null && !competition.isClosed())) {
            competition.addField(localName, data);
        }
    }

    public static final Creator<Gsmrs> CREATOR = new Creator<Gsmrs>() {
        @Override
        public Gsmrs createFromParcel(Parcel in) {
            return new Gsmrs(in);
        }

        @Override
        public Gsmrs[] newArray(int size) {
            return new Gsmrs[size];
        }
    };

    /**
     * Field order mirrors writeToParcel. Each child is written with writeParcelable, so a null
     * child reads back as null.
     */
    public Gsmrs(Parcel in) {
        this.version = in.readString();
        this.sport = in.readString();
        this.lang = in.readString();
        this.last_generated = in.readString();
        this.last_updated = in.readString();
        this.method = in.readParcelable(Method.class.getClassLoader());
        this.competition = in.readParcelable(Competition.class.getClassLoader());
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
        dest.writeString(last_updated);
        dest.writeParcelable(method, 0);
        dest.writeParcelable(competition, 0);
    }

}
