/*
 * Holds one channel's descriptive strings, filled either from a JSON object or from a Parcel, and
 * writes them back to a Parcel so a Channel can be passed between Android components. The Parcel
 * constructor and writeToParcel must handle the seven strings in the same order, and Android
 * rebuilds instances through CREATOR.
 */
package com.galvimex.andbein.bo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Channel implements Parcelable {
	/**
	 * JSON keys read by the JSON constructor, one per field.
	 */
	public static final String NAME = "name";
	public static final String SHORTNAME = "shortName";
	public static final String LOGO = "logo";
	public static final String CHANNELID = "channelId";
	public static final String AJSAPIID = "ajsApiId";
	public static final String IMAGEKEY = "imageKey";
	public static final String EPGIMAGEKEY = "epgImageKey";

	public String name;
    public String shortName;
    public String logo;
    public String channelId;
    public String ajsApiId;
    public String imageKey;
    public String epgImageKey;

    public Channel() {
		
	}
	
	/**
	 * optString returns an empty string for an absent key, so a missing key leaves its field empty
	 * rather than null.
	 */
	public Channel(JSONObject json) {
        name = json.optString(NAME);
        shortName = json.optString(SHORTNAME);
        logo = json.optString(LOGO);
        channelId = json.optString(CHANNELID);
        ajsApiId = json.optString(AJSAPIID);
        imageKey = json.optString(IMAGEKEY);
        epgImageKey = json.optString(EPGIMAGEKEY);
	}
	
	public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        public Channel createFromParcel(Parcel in) { return new Channel(in); }
        public Channel[] newArray(int size) { return new Channel[size]; }
    };

    /**
     * Reads in the same order writeToParcel writes; a Parcel keeps no names, so reordering either
     * side silently shifts values into the wrong fields.
     */
    public Channel(Parcel in) {
        name = in.readString();
        shortName  = in.readString();
        logo = in.readString();
        channelId = in.readString();
        ajsApiId = in.readString();
        imageKey = in.readString();
        epgImageKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(logo);
        dest.writeString(channelId);
        dest.writeString(ajsApiId);
        dest.writeString(imageKey);
        dest.writeString(epgImageKey);
    }
}
