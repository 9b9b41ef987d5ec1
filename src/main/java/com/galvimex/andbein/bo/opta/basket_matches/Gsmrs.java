/*
 * Root of a parsed document: keeps a few header attributes, one method and one competition, and
 * passes Android Parcel round trips through to both. Start elements go to the method while it is
 * open or when a method element arrives with none yet; otherwise they go to the competition in the
 * same way, so the method has to be complete before the competition begins. Text and close calls
 * follow the same method-then-competition priority, and the root marks itself closed only on a
 * close call that arrives after both children report closed.
 */
package com.galvimex.andbein.bo.opta.basket_matches;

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
        @Override
        public Gsmrs createFromParcel(Parcel parcel) {
            return new Gsmrs(parcel);
        }

        @Override
        public Gsmrs[] newArray(int size) {
            return new Gsmrs[size];
        }
    };

    public String version;
    public String sport;
    public String lang;
    public String last_generated;
    public Method method;
    public Competition competition;

    public Gsmrs(Attributes attr) {
        version = attr.getValue(VERSION);
        sport = attr.getValue(SPORT);
        lang = attr.getValue(LANG);
        last_generated = attr.getValue(LAST_GENERATED);
    }

    @Override
    public void close() {
        // Each call closes only one level: after the method's last parameter has closed, one call
        // closes the method, later calls work through the competition tree, and only a call that
        // finds both closed closes the root.
        if (! method.isClosed()) {
            method.close();
        } else if (! competition.isClosed()) {
            competition.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String name, String ch) {
        if (method != null && !method.isClosed()) {
            method.addField(name, ch);
        } else if (competition != null && ! competition.isClosed()) {
            competition.addField(name, ch);
        }
    }

    @Override
    public void addField(String name, Attributes attr) {
        if ((method == null && name.equals(METHOD)) || (method != null && !method.isClosed())) {
            if (method == null) {
                method = new Method(attr);
            } else {
                method.addField(name, attr);
            }
        } else if ((competition == null && name.equals(COMPETITION)) || (competition != null && !competition.isClosed())) {
            if (competition == null) {
                competition = new Competition(attr);
            } else {
                competition.addField(name, attr);
            }
        }
    }

    /**
     * Field order mirrors writeToParcel; method and competition each use their own class loader so
     * their nested Parcelables can be rebuilt, and a null child written there reads back as null.
     */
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
