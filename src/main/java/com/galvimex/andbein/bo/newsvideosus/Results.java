/*
 * Holds the single result list of a response and carries it in a Parcel. The first start tag
 * routed here creates the result list from its attributes, and later start tags and text fields go
 * to it while it is open. Close finishes the result list before closing this item, one item per
 * call.
 */
package com.galvimex.andbein.bo.newsvideosus;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class Results extends BaseXmlItem implements Parcelable {

    private static final String RESULTLIST = "resultList";

    public static final Creator<Results> CREATOR = new Creator<Results>() {
        @Override
        public Results createFromParcel(Parcel parcel) {
            return new Results(parcel);
        }

        @Override
        public Results[] newArray(int i) {
            return new Results[i];
        }
    };


    public ResultList resultList;


    public Results(Attributes attributes) {
    }

    @Override
    public void close() {
        // Requires resultList to be set, since it is used without a check.
        if (!resultList.isClosed()) {
            resultList.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String name, String value) {
        if (resultList != null && !resultList.isClosed()) {
            resultList.addField(name, value);
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        if (resultList == null || !resultList.isClosed()) {
            if (resultList == null) {
                resultList = new ResultList(attributes);
            } else {
                resultList.addField(name, attributes);
            }
        }
    }

    public Results(Parcel parcel) {
        // Uses ResultList's class loader so its CREATOR can be found. A list written as null reads
        // back as null.
        resultList = parcel.readParcelable(ResultList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(resultList, 0);
    }
}
