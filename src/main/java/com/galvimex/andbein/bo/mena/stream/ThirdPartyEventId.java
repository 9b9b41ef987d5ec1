/*
 * Stands for an element whose content is not kept. Both addField overloads ignore their input,
 * close only sets the closed flag, and the parcel form is empty, so a copy rebuilt from a Parcel
 * carries only its default state.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class ThirdPartyEventId extends BaseXmlItem implements Parcelable {

    public static final Creator<ThirdPartyEventId> CREATOR = new Creator<ThirdPartyEventId>() {
        @Override
        public ThirdPartyEventId createFromParcel(Parcel parcel) {
            return new ThirdPartyEventId(parcel);
        }

        @Override
        public ThirdPartyEventId[] newArray(int i) {
            return new ThirdPartyEventId[i];
        }
    };


    /**
     * The start tag's attributes are not read.
     */
    public ThirdPartyEventId(Attributes attributes) {
    }

    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {

    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing.
     */
    public ThirdPartyEventId(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
