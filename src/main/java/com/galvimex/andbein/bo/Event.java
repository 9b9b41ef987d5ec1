/*
 * Carries one scheduled event's data as public fields and moves it across Android Parcels. The
 * data covers identifiers, rights, start and end date and time pieces, a live flag, location,
 * status, blocked countries and channel. Every field is a String except live, which is a boolean.
 * The Parcel constructor reads exactly what writeToParcel writes, in the same order, so both must
 * be edited together whenever a field is added or moved.
 */
package com.galvimex.andbein.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class Event implements Parcelable {

	/**
	 * Key names, one per field; the Parcel order below does not follow the order in which these
	 * are declared, for example blockedCountryCodes is written after status.
	 */
	public static final String ID = "id";
	public static final String CONTENTTYPEID = "contentTypeId";
	public static final String CONTENTTYPE = "contentType";
	public static final String RIGHTSID = "rightsId";
	public static final String RIGHTSNAME = "rightsName";
	public static final String BLOCKEDCOUNTRYCODES = "blockedCountryCodes";
	public static final String BLOCKEDCOUNTRYNAMES = "blockedCountryNames";
	public static final String STARTDATETIME = "startDateTime";
	public static final String ENDDATETIME = "endDateTime";
    public static final String STARTDAY = "startDay";
    public static final String STARTDAYOFMONTH = "startDayOfMonth";
    public static final String STARTMONTH = "startMonth";
    public static final String STARTYEAR = "startYear";
    public static final String STARTDATE = "startDate";
    public static final String STARTTIME = "startTime";
    public static final String ENDDAY = "endDay";
    public static final String ENDDATE = "endDate";
    public static final String ENDTIME = "endTime";
    public static final String LIVE = "live";
    public static final String LOCATION = "location";
    public static final String DESCRIPTION = "description";
    public static final String CHANNELID = "channelId";

    public static final String CHARGEABLE = "chargeable";
    public static final String THIRDPARTYEVENTID = "thirdPartyEventId";

    public static final String STATUS = "status";
    public static final String FEEDSTARTTIME = "feedStartTime";


	public String id;
	public String contentTypeId;
	public String contentType;
	public String rightsId;
	public String rightsName;
	public String startDateTime;
	public String endDateTime;
    public String startDay;
    public String startDayOfMonth;
    public String startMonth;
    public String startYear;
    public String startDate;
    public String startTime;
    public String endDay;
    public String endDate;
    public String endTime;
    /**
     * Only non-String field, so it takes an int slot in the Parcel rather than a string.
     */
    public boolean live;
    public String location;
    public String description;
    public String chargeable;
    public String thirdPartyEventId;

    public String status;
    public String blockedCountryCodes;
    public String blockedCountryNames;
    public String channelId;
    public String feedStartTime;

	/**
	 * Leaves every field at its default: null strings and live false.
	 */
	public Event() {
		
	}
	
	public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        public Event createFromParcel(Parcel in) { return new Event(in); }
        public Event[] newArray(int size) { return new Event[size]; }
    };

    /**
     * Must mirror writeToParcel field for field; a mismatch silently assigns strings to the wrong
     * fields or reads the int slot for live at the wrong position.
     */
    public Event(Parcel in) {
        id = in.readString();
        contentTypeId = in.readString();
        contentType  = in.readString();
        rightsId = in.readString();
        rightsName = in.readString();
        startDateTime = in.readString();
        endDateTime = in.readString();
        startDay = in.readString();
        startDayOfMonth = in.readString();
        startMonth = in.readString();
        startYear = in.readString();
        startDate = in.readString();
        startTime = in.readString();
        endDay = in.readString();
        endDate = in.readString();
        endTime = in.readString();
        // Any int other than 1 reads as false; writeToParcel only ever writes 1 for true or 0 for
        // false.
        live = in.readInt() == 1;
        location = in.readString();
        description = in.readString();
        chargeable = in.readString();
        thirdPartyEventId = in.readString();
        status = in.readString();
        blockedCountryCodes = in.readString();
        blockedCountryNames = in.readString();
        channelId = in.readString();
        feedStartTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// Fixed order that the Parcel constructor reads back; status, blockedCountryCodes and
    	// blockedCountryNames come after thirdPartyEventId here, not at their declared positions.
    	dest.writeString(id);
        dest.writeString(contentTypeId);
        dest.writeString(contentType);
        dest.writeString(rightsId);
        dest.writeString(rightsName);
    	dest.writeString(startDateTime);
    	dest.writeString(endDateTime);
    	dest.writeString(startDay);
        dest.writeString(startDayOfMonth);
    	dest.writeString(startMonth);
        dest.writeString(startYear);
        dest.writeString(startDate);
    	dest.writeString(startTime);
    	dest.writeString(endDay);
    	dest.writeString(endDate);
    	dest.writeString(endTime);
    	// Boolean stored as 1 or 0 because Parcel is given it through writeInt.
    	dest.writeInt(live ? 1 : 0);
    	dest.writeString(location);
        dest.writeString(description);
        dest.writeString(chargeable);
        dest.writeString(thirdPartyEventId);
        dest.writeString(status);
        dest.writeString(blockedCountryCodes);
        dest.writeString(blockedCountryNames);
        dest.writeString(channelId);
        dest.writeString(feedStartTime);
    }
}
