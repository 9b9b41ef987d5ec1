/*
 * Wrapper around a single Epg. The first nested element, whatever its name, creates the Epg from
 * its attributes, and every later element or text value is passed to that Epg while it stays open.
 * Once the Epg has closed, close() marks the Schedule itself closed.
 */
package com.galvimex.andbein.bo.epg;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Schedule extends BaseXmlItem implements Parcelable {

    private static final String EPG = "epg";

    public Epg epg;


    public Schedule(Attributes attributes) {
    }

    @Override
    public void close() {
        // If no nested element has created the Epg yet, close ends this Schedule itself.
        if (epg != null && !epg.isClosed()) {
            epg.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String name, String value) {
        if (epg != null && !epg.isClosed()) {
            epg.addField(name, value);
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        // After the Epg has closed, further nested elements pass neither check and are dropped.
        if (epg == null || !epg.isClosed()) {
            if (epg == null) {
                epg = new Epg(attributes);
            } else {
                epg.addField(name, attributes);
            }
        }
    }

    public Schedule(Parcel in) {
        epg = in.readParcelable(Epg.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the single Epg, or a null marker when none was created, which the Parcel
        // constructor reads back as null.
        dest.writeParcelable(epg, 0);
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
}
