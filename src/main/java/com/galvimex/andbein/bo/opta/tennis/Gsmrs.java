/*
 * Acts as the root of the tennis feed tree: its own attributes hold feed metadata, and nested
 * parsing events go first to a Method child and then to a Tour child. The first nested element
 * builds the Method; once the Method is closed, the next element builds the Tour, and each child
 * receives its descendants until it closes. close unwinds in the same order. The whole tree can be
 * written to and rebuilt from a Parcel.
 */
package com.galvimex.andbein.bo.opta.tennis;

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
    private static final String TOUR = "tour";

    public String version;
    public String sport;
    public String lang;
    public String last_generated;
    public Method method;
    public Tour tour;

    public Gsmrs(final Attributes attributes) {
        super();
        version = attributes.getValue(VERSION);
        sport = attributes.getValue(SPORT);
        lang = attributes.getValue(LANG);
        last_generated = attributes.getValue(LAST_GENERATED);
    }

    @Override
    public void close() {
        if (!method.isClosed()) {
            method.close();
        } else if (tour != null && !tour.isClosed()) {
            tour.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String elementName, String elementData) {
        if (method != null && !method.isClosed()) {
            method.addField(elementName, elementData);
        } else if (tour != null && !tour.isClosed()) {
            tour.addField(elementName, elementData);
        }
    }

    @Override
    public void addField(String elementName, Attributes attributes) {
        if (method != null && method.isClosed()) {
            if (tour == null || !tour.isClosed()) {
                if (tour == null) {
                    tour = new Tour(attributes);
                } else {
                    tour.addField(elementName, attributes);
                }
            }
        } else if (method == null) {
            method = new Method(attributes);
        } else {
            method.addField(elementName, attributes);
        }
    }

    /**
     * Method and Tour are read with their own class loaders in the order writeToParcel writes
     * them; a child written as null comes back null.
     */
    public Gsmrs(Parcel source) {
        version = source.readString();
        sport = source.readString();
        lang = source.readString();
        last_generated = source.readString();
        method = source.readParcelable(Method.class.getClassLoader());
        tour = source.readParcelable(Tour.class.getClassLoader());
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
        dest.writeParcelable(tour, 0);
    }

    public static final Parcelable.Creator<Gsmrs> CREATOR = new Parcelable.Creator<Gsmrs>() {
        public Gsmrs createFromParcel(Parcel source) {
            return new Gsmrs(source);
        }

        public Gsmrs[] newArray(int size) {
            return new Gsmrs[size];
        }
    };

}
