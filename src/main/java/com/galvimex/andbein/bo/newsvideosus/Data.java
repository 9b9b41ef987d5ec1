/*
 * Wrapper holding one results item in the XML model, carried in a Parcel. It creates results from
 * the first start tag it receives and forwards later start tags and text while results is open. On
 * close it finishes results before marking itself closed, one item per call.
 */
package com.galvimex.andbein.bo.newsvideosus;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class Data extends BaseXmlItem implements Parcelable {

    private static final String RESULTS = "results";

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel parcel) {
            return new Data(parcel);
        }

        @Override
        public Data[] newArray(int i) {
            return new Data[i];
        }
    };


    public Results results;


    public Data(Attributes attributes) {
    }

    /**
     * Requires results to be set. While results is open, a close call here closes something below
     * it, not this item.
     */
    @Override
    public void close() {
        if (!results.isClosed()) {
            results.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String name, String value) {
        if (results != null && !results.isClosed()) {
            results.addField(name, value);
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        if (results == null || !results.isClosed()) {
            if (results == null) {
                results = new Results(attributes);
            } else {
                results.addField(name, attributes);
            }
        }
    }

    public Data(Parcel parcel) {
        // A results field written as null by writeToParcel reads back as null.
        results = parcel.readParcelable(Results.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(results, 0);
    }
}
