/*
 * Holds one option record with its ids, validity range, status and permission fields. It is filled
 * from a JSON object or a Parcel and written back to a Parcel in the same order the Parcel
 * constructor reads it.
 */
package com.galvimex.andbein.bo.ssofr;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Option implements Parcelable {
    public final int optionId;
    public final int validTo;
    public final int statusId;
    public final String allowPay;
    public final String allowRenewal;
    public final String cancelDate;
    public final int validFrom;
    public final int allowCancel;


    private static final String OPTIONID = "optionId";
    private static final String VALIDTO = "validTo";
    private static final String STATUSID = "statusId";
    private static final String ALLOWPAY = "allowPay";
    private static final String ALLOWRENEWAL = "allowRenewal";
    private static final String CANCELDATE = "cancelDate";
    private static final String VALIDFROM = "validFrom";
    private static final String ALLOWCANCEL = "allowCancel";

    public Option(JSONObject json) {
        // Each int field, including validFrom, validTo and allowCancel, becomes -1 when the key is
        // missing or not numeric. allowPay, allowRenewal and cancelDate are kept as text and
        // become empty strings when missing.
        this.optionId = json.optInt(OPTIONID, -1);
        this.validTo = json.optInt(VALIDTO, -1);
        this.statusId = json.optInt(STATUSID, -1);
        this.allowPay = json.optString(ALLOWPAY);
        this.allowRenewal = json.optString(ALLOWRENEWAL);
        this.cancelDate = json.optString(CANCELDATE);
        this.validFrom = json.optInt(VALIDFROM, -1);
        this.allowCancel = json.optInt(ALLOWCANCEL, -1);
    }

    public Option(Parcel in) {
        // Reads three ints, three strings, then two ints, matching writeToParcel. Any change to
        // one side must be made to the other.
        this.optionId = in.readInt();
        this.validTo = in.readInt();
        this.statusId = in.readInt();
        this.allowPay = in.readString();
        this.allowRenewal = in.readString();
        this.cancelDate = in.readString();
        this.validFrom = in.readInt();
        this.allowCancel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(optionId);
        dest.writeInt(validTo);
        dest.writeInt(statusId);
        dest.writeString(allowPay);
        dest.writeString(allowRenewal);
        dest.writeString(cancelDate);
        dest.writeInt(validFrom);
        dest.writeInt(allowCancel);
    }

    /**
     * Lets Android recreate Option objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
