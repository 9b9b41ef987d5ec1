/*
 * Represents one EPG broadcast: its channel, start and end as epoch milliseconds, duration as a
 * string of minutes, and display text. It is built from XML attributes, from a schedule Event, as
 * a copy of another Program, or from a Parcel. The constructors that take a Context read the time
 * zone, date pattern and participants-as-subtitle flag from resources, then call initStringDates
 * to fix the formatted start and end strings; the Parcel path restores those strings instead.
 * ChannelPrograms uses getDate, finishesTomorrow, getDurationToMidnight and the copy constructor
 * to cut programs at midnight. getTitle, getDescription and getChannelImage produce what the EPG
 * displays.
 */
package com.galvimex.andbein.bo.fr.epg;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.andbein.bo.epg.Event;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.TimeAgoHelper;
import com.galvimex.utils.xml.BaseXmlItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.xml.sax.Attributes;

public class Program extends BaseXmlItem implements Parcelable, Comparable<Program> {
	/**
	 * Pattern of the start and end times in a schedule Event.
	 */
	public static final String				YYYY_MM_DD_T_HH_MM_SS	= "yyyy-MM-dd'T'HH:mm:ss";
	public static final String				SPACE					= " ";
	public static final String				PIPE					= " | ";

	public static final Parcelable.Creator<Program>	CREATOR					= new Parcelable.Creator<Program>() {
																				@Override
																				public Program createFromParcel(Parcel in) {
																					return new Program(in);
																				}

																				@Override
																				public Program[] newArray(int size) {
																					return new Program[size];
																				}
																			};
	/**
	 * XML attribute names read by the Attributes constructor.
	 */
	private static final String				ID						= "id";
	private static final String				CHANNEL					= "channel";
	private static final String				BROADCASTDAY			= "broadcastDay";
	private static final String				BROADCASTTIME			= "broadcastTime";
	private static final String				DURATION				= "duration";
	private static final String				FORMAT					= "format";
	/**
	 * Names that getChannelNumber maps to 11 and 12.
	 */
	public static final String BEIN_1						= "BEIN1";
	public static final String BEIN_2						= "BEIN2";
	private static final String				TYPEID					= "typeId";
	private static final String				TITLE					= "title";
	private static final String				SHORTDESC				= "shortDesc";
	private static final String				DESCRIPTION				= "description";
	private static final String				SEASON					= "season";
	private static final String				GAMEWEEK				= "gameWeek";
	private static final String				PARTICIPANTS			= "participants";
	private static final String				CLAIR					= "clair";
	private static final String				DIRECT					= "direct";
	private static final String				LIVE					= "live";
	private static final String				REDIFUSSION				= "redifussion";
	private static final String				TEASERIMAGE				= "teaserImage";
	private static final String				PRESENTER				= "presenter";

	/**
	 * Parses broadcastDay values that contain dashes; the US format handles the compact form
	 * without dashes.
	 */
	public SimpleDateFormat					mInputDateFormat		= new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Formats startDate for getDate, whose string ChannelPrograms compares to group programs into
	 * days.
	 */
	public SimpleDateFormat					mOutputDateFormat		= new SimpleDateFormat("yyyy-MM-dd");
	public SimpleDateFormat					mInputDateFormatUS		= new SimpleDateFormat("yyyyMMdd");

	public long								id;
	public String							channel;
	public String							channelId;
	/**
	 * Minutes as text; getDuration parses it.
	 */
	public String							duration;
	public String							format;
	public String							typeId;
	public String							title;
	public String							shortDesc;
	public String							description;
	public String							season;
	public String							gameWeek;
	public String							participants;
	public String							clair;
	public boolean							direct;
	public String							redifussion;
	public String							teaserImage;
	public String							presenter;
	/**
	 * Sort key for compareTo and fallback key for the channel image.
	 */
	public int								channelNumber;

	/**
	 * -1 means no logo id, so getChannelImage falls back to channelNumber.
	 */
	public int channelLogo = -1;

	/**
	 * Epoch milliseconds; these stay 0 when date parsing fails in a constructor.
	 */
	public long								startDate;
	public long								endDate;

	private SimpleDateFormat				dateFormat;
	/**
	 * Fixed once by initStringDates or read from a Parcel; later changes to startDate or duration
	 * do not update them.
	 */
	private String							startTimeString;
	private String							endTimeString;
	
	/**
	 * True puts participants in the description; false appends them to the title.
	 */
	private boolean mDisplayParticipantsAsSubtitle = true;

	public Program(Context context, Attributes attributes) {
		mDisplayParticipantsAsSubtitle = context.getResources().getBoolean(R.bool.epg_display_participants_as_subtitle);
		
		try {
			// A missing or non-numeric id becomes -1.
			id = Long.parseLong(attributes.getValue(ID));
		} catch (Exception e1) {
			id = -1;
		}
		channel = attributes.getValue(CHANNEL);
		channelId = channel;

		String day = attributes.getValue(BROADCASTDAY);
		String time = attributes.getValue(BROADCASTTIME);

		duration = attributes.getValue(DURATION);

		try {
			long dayAsLong;
			// Accepts both day forms, e.g. dashed "yyyy-MM-dd" or compact "yyyyMMdd"; the day
			// parses to its midnight before hour and minute are set.
			if (day.contains("-")) {
				dayAsLong = mInputDateFormat.parse(day).getTime();
			} else {
				dayAsLong = mInputDateFormatUS.parse(day).getTime();
			}

			TimeZone tz = TimeZone.getTimeZone(context.getString(R.string.epg_time_zone));

			Calendar localCalendar = Calendar.getInstance();
			localCalendar.setTimeInMillis(dayAsLong);
			// The time may be "20:45" or "2045"; both give hour 20 and minute 45.
			localCalendar.set(Calendar.HOUR_OF_DAY, getHour(time));
			localCalendar.set(Calendar.MINUTE, getMinutes(time));
			localCalendar.setTimeZone(tz);
			startDate = localCalendar.getTimeInMillis();
			// Duration is in minutes, e.g. 90 adds 5,400,000 ms; any exception in this block
			// leaves startDate and endDate at 0.
			endDate = startDate + getDuration() * 60 * 1000;
		} catch (Exception e) {
		}

		format = attributes.getValue(FORMAT);
		typeId = attributes.getValue(TYPEID);
		title = attributes.getValue(TITLE);
		shortDesc = attributes.getValue(SHORTDESC);
		description = attributes.getValue(DESCRIPTION);
		season = attributes.getValue(SEASON);
		gameWeek = attributes.getValue(GAMEWEEK);
		participants = attributes.getValue(PARTICIPANTS);
		clair = attributes.getValue(CLAIR);
		String direct = attributes.getValue(DIRECT);
		// The "direct" attribute wins when non-empty, then "live"; the value is true only when it
		// is "1".
		if (!TextUtils.isEmpty(direct)) {
			this.direct = direct.equals("1");
		} else {
			String live = attributes.getValue(LIVE);
			if (!TextUtils.isEmpty(live)) {
				this.direct = live.equals("1");
			} else {
				this.direct = false;
			}
		}
		redifussion = attributes.getValue(REDIFUSSION);
		teaserImage = attributes.getValue(TEASERIMAGE);
		presenter = attributes.getValue(PRESENTER);
		channelNumber = getChannelNumber(channel);

		initStringDates(context);
	}

	/**
	 * Builds a program from a schedule Event; start and end are parsed in the configured EPG time
	 * zone, and a parse failure leaves them at 0.
	 */
	public Program(Context context, String channel, String channelId, int order, int channelLogo, Event event) {
		mDisplayParticipantsAsSubtitle = context.getResources().getBoolean(R.bool.epg_display_participants_as_subtitle);
		
		TimeZone tz = TimeZone.getTimeZone(context.getString(R.string.epg_time_zone));
		
		SimpleDateFormat input = new SimpleDateFormat(YYYY_MM_DD_T_HH_MM_SS);
		input.setTimeZone(tz);
		try {
			this.startDate = input.parse(event.startTime.startTime).getTime();
			this.endDate = input.parse(event.endTime.endTime).getTime();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		id = event.id;
		this.channel = channel;
		this.channelId = channelId;
		duration = event.duration.duration;
		format = event.category.category;
		// Fields the Event does not carry are set to null.
		typeId = null;
		title = event.title.title;
		shortDesc = null;
		description = null;
		season = null;
		gameWeek = null;
		participants = null;
		clair = null;
		direct = event.live.equals("1");
		redifussion = null;
		teaserImage = null;
		presenter = null;
		// Channel number is the schedule position passed in, not derived from the name.
		channelNumber = order;
		this.channelLogo = channelLogo;
		
		
		initStringDates(context);
	}

	/**
	 * Copy used when splitting at midnight. The channel number and channelLogo are copied from
	 * the original.
	 */
	public Program(Context context, Program program) {
		mDisplayParticipantsAsSubtitle = context.getResources().getBoolean(R.bool.epg_display_participants_as_subtitle);
		
		id = program.id;
		channel = program.channel;
		channelId = program.channelId;
		startDate = program.startDate;
		endDate = program.endDate;
		duration = program.duration;
		format = program.format;
		typeId = program.typeId;
		title = program.title;
		shortDesc = program.shortDesc;
		description = program.description;
		season = program.season;
		gameWeek = program.gameWeek;
		participants = program.participants;
		clair = program.clair;
		direct = program.direct;
		redifussion = program.redifussion;
		teaserImage = program.teaserImage;
		presenter = program.presenter;
		channelNumber = program.channelNumber;
		channelLogo = program.channelLogo;

		initStringDates(context);
	}

	/**
	 * Fields are read in the same order writeToParcel writes them; the formatted times are
	 * restored directly because no Context is available here.
	 */
	public Program(Parcel in) {
		mDisplayParticipantsAsSubtitle = in.readInt() == 1;
		
		id = in.readLong();
		channel = in.readString();
		channelId = in.readString();
		startDate = in.readLong();
		endDate = in.readLong();
		duration = in.readString();
		format = in.readString();
		typeId = in.readString();
		title = in.readString();
		shortDesc = in.readString();
		description = in.readString();
		season = in.readString();
		gameWeek = in.readString();
		participants = in.readString();
		clair = in.readString();
		direct = in.readInt() == 1 ? true : false;
		redifussion = in.readString();
		teaserImage = in.readString();
		presenter = in.readString();
		channelNumber = in.readInt();
		channelLogo = in.readInt();
		startTimeString = in.readString();
		endTimeString = in.readString();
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
	 * Defaults to 10; BEIN1 and BEIN2 (any case) give 11 and 12, and any other name gives its last
	 * space-separated word as a number, e.g. "Sport 3" gives 3. A null or non-numeric name keeps
	 * 10.
	 */
	public static int getChannelNumber(final String channel) {
		int channelNumber = 10;
		try {
			if (channel.equalsIgnoreCase(BEIN_1)) {
				channelNumber = 11;
			} else if (channel.equalsIgnoreCase(BEIN_2)) {
				channelNumber = 12;
			} else {
				String[] channelSplit = channel.split(SPACE);
				channelNumber = Integer.parseInt(channelSplit[channelSplit.length - 1]);
			}
		} catch (Exception e) {

		}

		return channelNumber;

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The subtitle flag goes first, matching Program(Parcel).
		dest.writeInt(mDisplayParticipantsAsSubtitle ? 1 : 0);

		dest.writeLong(id);
		dest.writeString(channel);
		dest.writeString(channelId);
		dest.writeLong(startDate);
		dest.writeLong(endDate);
		dest.writeString(duration);
		dest.writeString(format);
		dest.writeString(typeId);
		dest.writeString(title);
		dest.writeString(shortDesc);
		dest.writeString(description);
		dest.writeString(season);
		dest.writeString(gameWeek);
		dest.writeString(participants);
		dest.writeString(clair);
		dest.writeInt(direct ? 1 : 0);
		dest.writeString(redifussion);
		dest.writeString(teaserImage);
		dest.writeString(presenter);
		dest.writeInt(channelNumber);
		dest.writeInt(channelLogo);
		dest.writeString(startTimeString);
		dest.writeString(endTimeString);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Minutes from startDate to the next midnight, found as the start of the day plus 24 hours;
	 * e.g. a start at 22:15 gives 105.
	 */
	public long getDurationToMidnight() {
		long ret = 0;

		try {
			Calendar midnight = Calendar.getInstance();
			midnight.setTimeInMillis(startDate);
			midnight.set(Calendar.HOUR_OF_DAY, 0);
			midnight.set(Calendar.MINUTE, 0);
			long tomorrow = midnight.getTimeInMillis() + 24 * 60 * 60 * 1000;
			ret = (tomorrow - startDate) / 1000 / 60;
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Returns startDate as yyyy-MM-dd in the default time zone.
	 */
	public String getDate() {
		String ret = null;
		try {
			ret = mOutputDateFormat.format(startDate);
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Adds 24 hours in milliseconds to startDate before formatting.
	 */
	public String getDateTomorrow() {
		String ret = null;
		try {
			ret = mOutputDateFormat.format(startDate + 24 * 60 * 60 * 1000);
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Both bounds are strict, so at the exact start time neither isLive nor isInFuture is true.
	 */
	public boolean isLive() {
		long curTime = TimeAgoHelper.getCurrentTimestamp();
		return (curTime < endDate) && (curTime > startDate);
	}

	public boolean isInFuture() {
		long curTime = TimeAgoHelper.getCurrentTimestamp();
		return startDate > curTime;
	}

	/**
	 * In title mode with participants, e.g. title "X" and participants "Y", this gives "X | Y".
	 */
	public String getTitle() {
		String ret;
		if (mDisplayParticipantsAsSubtitle) {
			ret = title;
		} else {
			ret = title;
			if (!TextUtils.isEmpty(participants)) {
				ret += PIPE + participants;
			}
		}
		return ret;
	}

	/**
	 * In subtitle mode, this returns the participants, or the format when they are empty;
	 * otherwise it returns the format followed by " | shortDesc" and " | gameWeek" for each part
	 * that is non-empty.
	 */
	public String getDescription() {
		String ret;
		if (mDisplayParticipantsAsSubtitle) {
			if (!TextUtils.isEmpty(participants)) {
				ret = participants;
			} else {
				ret = format;
			}
		} else {
			ret = format;
			if (!TextUtils.isEmpty(shortDesc)) {
				ret += PIPE + shortDesc;
			}
			if (!TextUtils.isEmpty(gameWeek)) {
				ret += PIPE + gameWeek;
			}
		}

		return ret;
	}

	/**
	 * A set logo id selects the MENA table; otherwise the channel number table is used. Both
	 * return 0 when there is no match.
	 */
	public int getChannelImage() {
		return channelLogo != -1 ? getChannelImageMENA(channelLogo) : getChannelImage(channelNumber);
	}

	/**
	 * Numbers 11 and 12 match the BEIN names in getChannelNumber, and the default number 10 maps
	 * to its own image.
	 */
	public static int getChannelImage(final int channelNumber) {
		int ret;

		switch (channelNumber) {
		case 1:
			ret = R.drawable.fr_img_program_bs1;
			break;
		case 2:
			ret = R.drawable.fr_img_program_bs2;
			break;
		case 3:
			ret = R.drawable.fr_img_program_bs3;
			break;
		case 4:
			ret = R.drawable.fr_img_program_bs4;
			break;
		case 5:
			ret = R.drawable.fr_img_program_bs5;
			break;
		case 6:
			ret = R.drawable.fr_img_program_bs6;
			break;
		case 7:
			ret = R.drawable.fr_img_program_bs7;
			break;
		case 8:
			ret = R.drawable.fr_img_program_bs8;
			break;
		case 9:
			ret = R.drawable.fr_img_program_bs9;
			break;
		case 10:
			ret = R.drawable.fr_img_program_bs10;
			break;
		case 11:
			ret = R.drawable.beinsports;
			break;
		case 12:
			ret = R.drawable.beinsports_n;
			break;
		default:
			ret = 0;
			break;
		}

		return ret;
	}

	public static int getChannelImageMENA(final int channelIdNumber) {
		int ret;

		// Keys are logo ids taken from the schedule channel.
		switch (channelIdNumber) {
		case 301:
			ret = R.drawable.beinsports_hd_6;
			break;
		case 302:
			ret = R.drawable.beinsports_hd_7;
			break;
		case 303:
			ret = R.drawable.beinsports_hd_12;
			break;
		case 304:
			ret = R.drawable.beinsports_hd_8;
			break;
		case 305:
			ret = R.drawable.beinsports_hd_4;
			break;
		case 306:
			ret = R.drawable.beinsports_hd_5;
			break;
		case 307:
			ret = R.drawable.beinsports_hd_3;
			break;
		case 308:
			ret = R.drawable.beinsports_hd_2;
			break;
		case 309:
			ret = R.drawable.beinsports_hd_1;
			break;
		case 310:
			ret = R.drawable.beinsports_hd_11;
			break;
		case 311:
			ret = R.drawable.beinsports;
			break;
		case 350:
			ret = R.drawable.beinsports_hd_10;
			break;
		case 331:
			ret = R.drawable.beinsports_hd_9;
			break;
		case 333:
			ret = R.drawable.beinsports_hd_13;
			break;
		case 334:
			ret = R.drawable.beinsports_hd_14;
			break;
		case 335:
			ret = R.drawable.beinsports_hd_15;
			break;
		case 336:
			ret = R.drawable.beinsports_hd_16;
			break;
		case 332:
			ret = R.drawable.beinsports_news;
			break;
			
		default:
			ret = 0;
			break;
		}

		return ret;
	}

	@Override
	public int compareTo(final Program another) {
		return this.channelNumber - another.channelNumber;
	}

	/**
	 * Takes the part before ":" or else the first two characters; -1 on failure.
	 */
	private int getHour(String hoursString) {
		int ret = -1;
		try {
			if (hoursString.contains(":")) {
				String[] hours = hoursString.split(":");
				ret = Integer.parseInt(hours[0]);
			} else {
				String hoursReal = hoursString.substring(0, 2);
				ret = Integer.parseInt(hoursReal);
			}
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Takes the part after ":" or else characters 2 to 3, e.g. "0930" gives 30; -1 on failure.
	 */
	private int getMinutes(String minutesString) {
		int ret = -1;
		try {
			if (minutesString.contains(":")) {
				String[] minutes = minutesString.split(":");
				ret = Integer.parseInt(minutes[1]);
			} else {
				String minutesReal = minutesString.substring(2, 4);
				ret = Integer.parseInt(minutesReal);
			}
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * The end string comes from startDate plus duration minutes, not from endDate, and both
	 * strings are uppercased after formatting with the resource pattern.
	 */
	protected void initStringDates(final Context context) {
		dateFormat = new SimpleDateFormat(context.getString(R.string.epg_date_format));

		startTimeString = dateFormat.format(startDate).toUpperCase();
		endTimeString = dateFormat.format(startDate + getDuration() * 60 * 1000).toUpperCase();
	}

	/**
	 * Hour of startDate in the device's default time zone.
	 */
	public int getHour() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(startDate);
		return cal.get(Calendar.HOUR_OF_DAY);
	}

	public int getMinutes() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(startDate);
		return cal.get(Calendar.MINUTE);
	}

	/**
	 * Compares the day of month at start and at start plus duration; e.g. a start at 23:00 with 90
	 * minutes ends at 00:30 the next day, so this returns true.
	 */
	public boolean finishesTomorrow() {
		boolean ret = false;

		try {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(startDate);
			int start = cal.get(Calendar.DAY_OF_MONTH);
			cal.add(Calendar.MINUTE, getDuration());
			int end = cal.get(Calendar.DAY_OF_MONTH);
			if (start != end) {
				ret = true;
			}
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Duration in minutes; -1 when missing or non-numeric.
	 */
	public int getDuration() {
		int ret = -1;
		try {
			ret = Integer.parseInt(duration);
		} catch (Exception e) {
		}

		return ret;
	}

	public String getStartTime() {
		return startTimeString;
	}

	public String getEndTime() {
		return endTimeString;
	}

}
