/*
 * Leaf item holding the player alias text that EventInfo compares against hlshd when choosing a
 * URL. It accepts only fields keyed playerAlias and travels as one Parcel string.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class PlayerAlias extends BaseXmlItem implements Parcelable {
    private static final String PLAYERALIAS = "playerAlias";
    public String playerAlias;

    public PlayerAlias(Attributes attributes) {
    }

    /**
     * It has no children, so a single call closes it.
     */
    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String key, String value) {
        // Keeps the first non-empty value: "" then "hlshd" leaves hlshd, while "hls" then "hlshd"
        // keeps hls.
        if (key.equals(PLAYERALIAS)) {
            if (TextUtils.isEmpty(playerAlias)) {
                playerAlias = value;
            }
        }
    }

    @Override
    public void addField(String key, Attributes attributes) {
    }

    public PlayerAlias(Parcel in) {
        playerAlias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerAlias);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<PlayerAlias> CREATOR = new Creator<PlayerAlias>() {

        @Override
        public PlayerAlias createFromParcel(Parcel in) {
            return new PlayerAlias(in);
        }

        @Override
        public PlayerAlias[] newArray(int size) {
            return new PlayerAlias[size];
        }

    };
}
