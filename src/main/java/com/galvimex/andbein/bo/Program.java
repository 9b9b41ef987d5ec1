/*
 * Represents one program element from an XML schedule: the constructor copies seventeen attributes
 * into public string fields, and the object can also travel across Android Parcels. It extends
 * BaseXmlItem, whose close and addField hooks are called by a containing parser item such as
 * Programs. A Program takes no child data, so both addField overloads do nothing and close only
 * marks it closed. Programs checks isClosed to decide whether further parser callbacks go to an
 * existing Program or start a new one.
 */
package com.galvimex.andbein.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Program extends BaseXmlItem implements Parcelable {
	/**
	 * Attribute names looked up on the program element.
	 */
	private static final String ID = "id";
	private static final String CHANNEL = "channel";
	private static final String BROADCASTDAY = "broadcastDay";
	private static final String BROADCASTTIME = "broadcastTime";
	private static final String DURATION = "duration";
	private static final String FORMAT = "format";
	private static final String TYPEID = "typeId";
	private static final String TITLE = "title";
	private static final String SHORTDESC = "shortDesc";
	private static final String DESCRIPTION = "description";
	private static final String SEASON = "season";
	private static final String GAMEWEEK = "gameWeek";
	private static final String PARTICIPANTS = "participants";
	private static final String LIVE = "live";
	private static final String PREMIER = "premier";
	private static final String REDIFUSSION = "redifussion";
	private static final String TEASERIMAGE = "teaserImage";
	
	public String id;
	public String channel;
	public String broadcastDay;
	public String broadcastTime;
	public String duration;
	public String format;
	public String typeId;
	public String title;
	public String shortDesc;
	public String description;
	public String season;
	public String gameWeek;
	public String participants;
	/**
	 * Kept as the raw attribute text rather than parsed to a boolean, unlike Event.live.
	 */
	public String live;
	public String premier;
	public String redifussion;
	public String teaserImage;
	
	/**
	 * Attributes.getValue returns null for an attribute that is absent, so any of these fields can
	 * be null; no value is parsed or checked.
	 */
	public Program(Attributes attributes) {
		id = attributes.getValue(ID);
		channel = attributes.getValue(CHANNEL);
		broadcastDay = attributes.getValue(BROADCASTDAY);
		broadcastTime = attributes.getValue(BROADCASTTIME);
		duration = attributes.getValue(DURATION);
		format = attributes.getValue(FORMAT);
		typeId = attributes.getValue(TYPEID);
		title = attributes.getValue(TITLE);
		shortDesc = attributes.getValue(SHORTDESC);
		description = attributes.getValue(DESCRIPTION);
		season = attributes.getValue(SEASON);
		gameWeek = attributes.getValue(GAMEWEEK);
		participants = attributes.getValue(PARTICIPANTS);
		live = attributes.getValue(LIVE);
		premier = attributes.getValue(PREMIER);
		redifussion = attributes.getValue(REDIFUSSION);
		teaserImage = attributes.getValue(TEASERIMAGE);
	}

	@Override
	public void close() {
		// isClosed is inherited from BaseXmlItem; once set, Programs stops routing callbacks here
		// and treats the next program element as a new entry.
		isClosed = true;
	}

	/**
	 * Empty: all of a program's data arrives as attributes in the constructor, so text fields
	 * passed here are dropped.
	 */
	@Override
	public void addField(String field, String value) {
	}

	/**
	 * Empty, so child elements reported under a program are dropped rather than stored.
	 */
	@Override
	public void addField(String fieldName, Attributes attributes) {
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<Program> CREATOR = new Parcelable.Creator<Program>() {
        public Program createFromParcel(Parcel in) { return new Program(in); }
        public Program[] newArray(int size) { return new Program[size]; }
    };

    /**
     * Reads the seventeen strings in the exact order writeToParcel writes them; null strings
     * survive the round trip as null.
     */
    public Program(Parcel in) {
        id = in.readString();
        channel = in.readString();
        broadcastDay = in.readString();
        broadcastTime = in.readString();
        duration = in.readString();
        format = in.readString();
        typeId = in.readString();
        title = in.readString();
        shortDesc = in.readString();
        description = in.readString();
        season = in.readString();
        gameWeek  = in.readString();
        participants = in.readString();
        live = in.readString();
        premier = in.readString();
        redifussion = in.readString();
        teaserImage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(channel);
        dest.writeString(broadcastDay);
        dest.writeString(broadcastTime);
        dest.writeString(duration);
        dest.writeString(format);
        dest.writeString(typeId);
        dest.writeString(title);
        dest.writeString(shortDesc);
        dest.writeString(description);
        dest.writeString(season);
        dest.writeString(gameWeek);
        dest.writeString(participants);
        dest.writeString(live);
        dest.writeString(premier);
        dest.writeString(redifussion);
        dest.writeString(teaserImage);
    }
}
