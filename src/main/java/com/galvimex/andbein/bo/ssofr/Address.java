/*
 * Holds a postal address with contact details, parsed from a JSON object or restored from a
 * Parcel, and written back to a Parcel so AccountDetails can embed it. Every text field comes from
 * optString, so a missing key yields an empty string rather than null. The one numeric field,
 * addressId, falls back to -1. The Parcel constructor reads exactly the sequence writeToParcel
 * writes: seventeen strings, with a single int in twelfth position.
 */
package com.galvimex.andbein.bo.ssofr;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Address implements Parcelable {

    public final String addressState;
    public final String addressThirdStreet;
    public final String addressBox;
    public final String addressTitle;
    public final String addressEmail;
    public final String addressCity;
    public final String addressCo;
    public final String addressFirstName;
    public final String addressMiddleName;
    public final String addressType;
    public final String addressStreet;
    public final int addressId;
    public final String addressLastName;
    public final String addressNumber;
    public final String addressSecondStreet;
    public final String name;
    public final String addressCountry;
    public final String addressZip;

    /**
     * Key names used to look fields up in the JSON. Each must match the incoming field name
     * exactly, since a mismatch silently yields the default value instead of raising an error.
     */
    private static final String ADDRESSSTATE = "addressState";
    private static final String ADDRESSTHIRDSTREET = "addressThirdStreet";
    private static final String ADDRESSBOX = "addressBox";
    private static final String ADDRESSTITLE = "addressTitle";
    private static final String ADDRESSEMAIL = "addressEmail";
    private static final String ADDRESSCITY = "addressCity";
    private static final String ADDRESSCO = "addressCo";
    private static final String ADDRESSFIRSTNAME = "addressFirstName";
    private static final String ADDRESSMIDDLENAME = "addressMiddleName";
    private static final String ADDRESSTYPE = "addressType";
    private static final String ADDRESSSTREET = "addressStreet";
    private static final String ADDRESSID = "addressId";
    private static final String ADDRESSLASTNAME = "addressLastName";
    private static final String ADDRESSNUMBER = "addressNumber";
    private static final String ADDRESSSECONDSTREET = "addressSecondStreet";
    private static final String NAME = "name";
    private static final String ADDRESSCOUNTRY = "addressCountry";
    private static final String ADDRESSZIP = "addressZip";

    public Address(JSONObject json) {
        this.addressState = json.optString(ADDRESSSTATE);
        this.addressThirdStreet = json.optString(ADDRESSTHIRDSTREET);
        this.addressBox = json.optString(ADDRESSBOX);
        this.addressTitle = json.optString(ADDRESSTITLE);
        this.addressEmail = json.optString(ADDRESSEMAIL);
        this.addressCity = json.optString(ADDRESSCITY);
        this.addressCo = json.optString(ADDRESSCO);
        this.addressFirstName = json.optString(ADDRESSFIRSTNAME);
        this.addressMiddleName = json.optString(ADDRESSMIDDLENAME);
        this.addressType = json.optString(ADDRESSTYPE);
        this.addressStreet = json.optString(ADDRESSSTREET);
        // addressId is -1 when the key is missing or its value can't be read as a number, so -1
        // means no id was supplied.
        this.addressId = json.optInt(ADDRESSID, -1);
        this.addressLastName = json.optString(ADDRESSLASTNAME);
        this.addressNumber = json.optString(ADDRESSNUMBER);
        this.addressSecondStreet = json.optString(ADDRESSSECONDSTREET);
        this.name = json.optString(NAME);
        this.addressCountry = json.optString(ADDRESSCOUNTRY);
        this.addressZip = json.optString(ADDRESSZIP);
    }

    /**
     * Reads values by position, mirroring writeToParcel. Moving addressId, or adding a field on
     * one side only, would misread every value after it.
     */
    public Address(Parcel in) {
        this.addressState = in.readString();
        this.addressThirdStreet = in.readString();
        this.addressBox = in.readString();
        this.addressTitle = in.readString();
        this.addressEmail = in.readString();
        this.addressCity = in.readString();
        this.addressCo = in.readString();
        this.addressFirstName = in.readString();
        this.addressMiddleName = in.readString();
        this.addressType = in.readString();
        this.addressStreet = in.readString();
        this.addressId = in.readInt();
        this.addressLastName = in.readString();
        this.addressNumber = in.readString();
        this.addressSecondStreet = in.readString();
        this.name = in.readString();
        this.addressCountry = in.readString();
        this.addressZip = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressState);
        dest.writeString(addressThirdStreet);
        dest.writeString(addressBox);
        dest.writeString(addressTitle);
        dest.writeString(addressEmail);
        dest.writeString(addressCity);
        dest.writeString(addressCo);
        dest.writeString(addressFirstName);
        dest.writeString(addressMiddleName);
        dest.writeString(addressType);
        dest.writeString(addressStreet);
        // The lone int sits between addressStreet and addressLastName, and the constructor reads
        // it with readInt at the same point.
        dest.writeInt(addressId);
        dest.writeString(addressLastName);
        dest.writeString(addressNumber);
        dest.writeString(addressSecondStreet);
        dest.writeString(name);
        dest.writeString(addressCountry);
        dest.writeString(addressZip);
    }

    /**
     * Android rebuilds Address from a Parcel through this public static field named CREATOR.
     * AccountDetails relies on it when it calls readParcelable with Address's class loader.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
