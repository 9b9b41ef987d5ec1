/*
 * Turns a past epoch time into a localized "time ago" phrase, and reads the current clock as epoch
 * milliseconds or seconds. inWordsSec scales seconds to milliseconds and hands off to
 * inWordsMillis. inWordsMillis measures the gap against getCurrentTimestamp, picks a bucket, and
 * joins the bucket text with an "ago" suffix through a format resource. The shared static builder
 * carries no text between calls because each branch clears it before use.
 */
package com.galvimex.utils;

import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeAgoHelper {

	public static final String GMT = "GMT";
	private final static String GMT2 = "GMT";
	public static final int TIMEAGOCONSTANT = 96;
	public static StringBuilder sStringBuilder = new StringBuilder();

	public static String inWordsMillis(Context context, long time) {
		String timeago = "";
		try {
			// Gap in milliseconds, then truncated to whole seconds; a future time gives a negative
			// gap, which lands in the seconds bucket.
			long duration = getCurrentTimestamp() - time;
			duration /= 1000;

			long minutes = duration / 60;
			long hours = minutes / 60;
			long days = hours / 24;
			// Months are 30-day blocks and years are 12 such blocks, so a year here is 360 days;
			// for example 400 days gives months 13 and the singular year text.
			long months = days / 30;
			long years = months / 12;

			if (duration < 45) {
				timeago += context.getString(R.string.timeagohelper_seconds);
			} else if (duration < 90) {
				timeago += context.getString(R.string.timeagohelper_minute);
			} else if (minutes < 45) {
				// For example 100 seconds fails the 45 and 90 tests, minutes is 1, so the result
				// is "1" followed by the minutes text.
				sStringBuilder.setLength(0);
				sStringBuilder.append(minutes);
				sStringBuilder.append(context.getString(R.string.timeagohelper_minutes));
				timeago += sStringBuilder.toString();
			} else if (minutes < 120) {
				timeago += context.getString(R.string.timeagohelper_hour);
			} else if (hours < 24) {
				sStringBuilder.setLength(0);
				sStringBuilder.append(hours);
				sStringBuilder.append(context.getString(R.string.timeagohelper_hours));
				timeago += sStringBuilder.toString();
			} else if (hours < 48) {
				timeago += context.getString(R.string.timeagohelper_day);
			} else if (days < 30) {
				sStringBuilder.setLength(0);
				sStringBuilder.append(days);
				sStringBuilder.append(context.getString(R.string.timeagohelper_days));
				timeago += sStringBuilder.toString();
			} else if (days < 60) {
				timeago += context.getString(R.string.timeagohelper_month);
			} else if (months < 12) {
				sStringBuilder.setLength(0);
				sStringBuilder.append(months);
				sStringBuilder.append(context.getString(R.string.timeagohelper_months));
				timeago += sStringBuilder.toString();
			} else if (months < 24) {
				timeago += context.getString(R.string.timeagohelper_year);
			} else {
				sStringBuilder.setLength(0);
				sStringBuilder.append(years);
				sStringBuilder.append(context.getString(R.string.timeagohelper_years));
				timeago += sStringBuilder.toString();
			}

			// The format resource decides where the bucket text and the suffix go, so a language
			// can put "ago" before or after the amount.
			return String.format(context.getString(R.string.timeagohelper_prefix_order), timeago, context.getString(R.string.timeagohelper_suffixAgo));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String inWordsSec(Context context, long time_seconds) {
		// Seconds times 1000; for example 1,500,000,000 becomes 1,500,000,000,000 milliseconds.
		long millis = time_seconds * 1000;
		return inWordsMillis(context, millis);
	}

	public static long getCurrentTimestamp() {
		// Stays 0 if reading the calendar throws, so a zero return means no clock value was read.
		long timestamp = 0;
		try {
			Calendar cal = Calendar.getInstance();
			timestamp = cal.getTime().getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timestamp;
	}

	public static long getCurrentTimestampGMT() {
		long timestamp = 0;
		try {
			// Calendar.getTime() yields epoch milliseconds, which do not depend on the calendar's
			// time zone, so this returns the same kind of value as getCurrentTimestamp.
			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(GMT2));
			timestamp = cal.getTime().getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timestamp;
	}

	public static long getCurrentTimestampSeconds() {
		long timestamp = 0;
		try {
			Calendar cal = Calendar.getInstance();
			// Integer division drops the milliseconds; for example 1,699,999,999,999 ms becomes
			// 1,699,999,999 s.
			timestamp = cal.getTime().getTime() / 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timestamp;
	}
}
