/*
 * Groups EPG programs by channel into lists of ProgramDay keyed by channel name, and keeps a
 * matching list of Channel entries sorted by order. One constructor builds both from a flat
 * Programs list, taking order from the channel name. The other builds them from a Schedule of
 * channels with events, taking order from each channel's position. A program that runs past
 * midnight is cut into two Program objects: the first ends at 00:00 of the next day and the second
 * starts there with the remaining minutes. The result can be passed through a Parcel.
 */
package com.galvimex.andbein.bo.fr.epg;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.andbein.bo.epg.Event;
import com.galvimex.andbein.bo.epg.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

public class ChannelPrograms implements Parcelable {

	public static final Parcelable.Creator<ChannelPrograms>	CREATOR	= new Parcelable.Creator<ChannelPrograms>() {
																			@Override
																			public ChannelPrograms createFromParcel(Parcel in) {
																				return new ChannelPrograms(in);
																			}

																			@Override
																			public ChannelPrograms[] newArray(int size) {
																				return new ChannelPrograms[size];
																			}
																		};

	/**
	 * Key is the channel name; value is that channel's days in the order they were created.
	 */
	public HashMap<String, ArrayList<ProgramDay>>			channels;

	/**
	 * One Channel per distinct name, sorted by Channel.compareTo once building ends.
	 */
	public ArrayList<Channel>								channelsList;

	public ChannelPrograms(Context context, Programs programs) {
		this.channels = new HashMap<String, ArrayList<ProgramDay>>();
		this.channelsList = new ArrayList<Channel>();

		// Programs with the same channel name share one day list; the first one seen creates the
		// list and its Channel entry.
		for (Program tmp : programs.program) {
			if (this.channels.containsKey(tmp.channel)) {
				ArrayList<ProgramDay> day = this.channels.get(tmp.channel);
				addProgram(context, tmp, day);
			} else {
				ArrayList<ProgramDay> day = new ArrayList<ProgramDay>();
				day.add(new ProgramDay(tmp));
				this.channels.put(tmp.channel, day);
				this.channelsList.add(new Channel(tmp.channel, tmp.channelId));
			}
		}

		Collections.sort(this.channelsList);
	}
	
	public ChannelPrograms(Context context, Schedule schedule) {
		this.channels = new HashMap<String, ArrayList<ProgramDay>>();
		this.channelsList = new ArrayList<Channel>();
		
		// channels are ordered as they appear in the schedule
		int order = 1;
		for (com.galvimex.andbein.bo.epg.Channel tmp : schedule.epg.channel) {
			ArrayList<ProgramDay> days = new ArrayList<ProgramDay>();
			
			ProgramDay day = null;
			// Events are taken in sequence: a change in the getDate string closes the current day
			// and opens a new one, so events of one date must be consecutive to share a day.
			for (Event event : tmp.event) {
				Program program = new Program(context, tmp.name, tmp.id, order, tmp.logo, event);
				
				if (day == null) {
					day = new ProgramDay(program);
				} else {
					if (day.date.equals(program.getDate())) {
						// Example: a start at 23:00 with duration 120 gives dur1 = 60, so the head
						// runs 23:00 to 00:00 in this day and p2 opens the next day at 00:00 with
						// 60 minutes.
						if (program.finishesTomorrow()) {
							long dur1 = program.getDurationToMidnight();
							Program p2 = new Program(context, program);
							p2.duration = String.valueOf(program.getDuration() - dur1);
							long midnight = getMidnightTomorrow(program);
							p2.startDate = midnight;
							program.duration = String.valueOf(dur1);
							program.endDate = midnight;
							
							day.addProgram(program);
							days.add(day);
							day = new ProgramDay(p2);
							
						} else {
							day.addProgram(program);
						}
					} else {
						days.add(day);
						day = new ProgramDay(program);
					}
				}
			}
			
			// Stores the last open day; a channel with no events gets an empty list.
			if (day != null) {
				days.add(day);
			}
			
			this.channels.put(tmp.name, days);
			this.channelsList.add(new Channel(tmp.name, tmp.id, order, tmp.logo));
			order++;
		}

		Collections.sort(this.channelsList);
	}

	/**
	 * Finds the day whose date string equals the program's getDate by linear search and adds the
	 * program there, or appends a new ProgramDay when none matches. A program crossing midnight is
	 * split first.
	 */
	private void addProgram(Context context, Program program, ArrayList<ProgramDay> days) {
		boolean added = false;
		for (ProgramDay day : days) {
			if (day.date.equals(program.getDate())) {
				if (program.finishesTomorrow()) {
					long dur1 = program.getDurationToMidnight();
					Program program2 = new Program(context, program);
					program2.duration = String.valueOf(program.getDuration() - dur1);
					long midnight = getMidnightTomorrow(program);
					program2.startDate = midnight;
					// The tail is added recursively before the head is shortened, so it goes into
					// a matching day or a new one, and it is split again if it still crosses
					// midnight.
					addProgram(context, program2, days);
					program.duration = String.valueOf(dur1);
					program.endDate = midnight;
				}

				day.addProgram(program);
				added = true;
				break;
			}
		}

		// With no matching day, the same split runs, and the recursive call appends the tail's day
		// before the head's new day is appended.
		if (!added) {
			if (program.finishesTomorrow()) {
				long dur1 = program.getDurationToMidnight();
				Program program2 = new Program(context, program);
				program2.duration = String.valueOf(program.getDuration() - dur1);
				Calendar midnight = Calendar.getInstance();
				midnight.setTimeInMillis(program.endDate);
				midnight.set(Calendar.HOUR_OF_DAY, 0);
				midnight.set(Calendar.MINUTE, 0);
				long midnightMillis = midnight.getTimeInMillis();
				program2.startDate = midnightMillis;

				addProgram(context, program2, days);
				program.duration = String.valueOf(dur1);
				program.endDate = midnightMillis;
			}
			days.add(new ProgramDay(program));
		}
	}

	/**
	 * Takes endDate and zeroes only the hour and minute, giving the start of the day on which the
	 * program ends; an end at 01:30 becomes 00:00 of that same day.
	 */
	private long getMidnightTomorrow(Program program) {
		Calendar midnight = Calendar.getInstance();
		midnight.setTimeInMillis(program.endDate);
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		return midnight.getTimeInMillis();
	}

	/**
	 * Reads the map and list in the same order writeToParcel writes them.
	 */
	public ChannelPrograms(Parcel in) {
		this.channels = in.readHashMap(ProgramDay.class.getClassLoader());
		this.channelsList = in.readArrayList(Channel.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeMap(this.channels);
		dest.writeList(this.channelsList);
	}

}
