/*
 * Formats an epoch-millisecond time as a short age: whole minutes such as "5m" under an hour,
 * whole hours such as "3h" under a day, and otherwise the date as day/month/two-digit year.
 */
package com.galvimex.utils;

import android.text.format.DateFormat;

public class TimeUtils {

	private static final String DATE_FORMAT = "dd/MM/yy";

	public static String getTimeAgo(long date) {
		long currentTime = System.currentTimeMillis();
		// Clamps times in the future to zero, so they read as "0m".
		long diff = currentTime - date > 0 ? currentTime - date : 0;
		String timeAgo = null;

		// less than a day
		if (diff < android.text.format.DateUtils.DAY_IN_MILLIS) {
			if (diff < android.text.format.DateUtils.HOUR_IN_MILLIS) {
				diff = (diff / android.text.format.DateUtils.MINUTE_IN_MILLIS);
				timeAgo = "" + diff + "m";
			} else {
				// Division truncates; for example 90 minutes becomes "1h".
				diff = (diff / android.text.format.DateUtils.HOUR_IN_MILLIS);
				timeAgo = "" + diff + "h";
			}
		} else {
			timeAgo = DateFormat.format(DATE_FORMAT, date).toString();
		}
		return timeAgo;
	}
}
