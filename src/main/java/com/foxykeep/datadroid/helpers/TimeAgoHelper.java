/*
 * Turns a past timestamp into a localized relative phrase such as "2 days ago". inWordsMillis
 * subtracts the timestamp from the device clock, derives whole seconds, minutes, hours, days,
 * months and years by truncating division, and picks the first range that fits to choose a
 * resource string. The phrase and the "ago" suffix are then combined through a format resource.
 * inWordsSec scales seconds to milliseconds and delegates, and the static StringBuilder is shared
 * by every call and cleared before each use.
 */
package com.foxykeep.datadroid.helpers;

import android.content.Context;
import android.util.Log;

import com.foxykeep.datadroid.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Helper class used for computing the display of the a timestamp.
 * Example: 2 days ago.
 *
 */
public class TimeAgoHelper {
    /**
     * Identifier used for the logs.
     */
    public static final String TAG = "TimeAgoHelper";

    public static final int TIMEAGOCONSTANT = 96;

    public static final String GMT = "GMT";

    /**
     * Time zone ID read by getCurrentTimestampGMT.
     */
    private static final String GMT2 = "GMT";

    public static final StringBuilder sStringBuilder = new StringBuilder();

    /**
     * @param context : Activity context
     * @param original : Timestamp in ms
     * @return Timestamp in words with ago suffix.
     */
    public static String inWordsMillis(Context context, long original){
        String result = null;
        try {
            String            periodName;

            // A timestamp in the future gives a negative span, which is below 45 and so falls into
            // the seconds bucket.
            long currentTimeStamp = getCurrentTimestamp() - original;
            long currentTimeStampSeconds = (currentTimeStamp) / 1000;
            long currentTimeStampMinutes =  (currentTimeStampSeconds) / 60;
            long currentTimeStampHours =  currentTimeStampMinutes / 60 ;
            long currentTimeStampDays = currentTimeStampHours / 24;
            // Months are taken as 30 days and years as 12 such months, so 365 days gives 12 months
            // and 1 year.
            long currentTimeStampMonths = currentTimeStampDays / 30;
            long currentTimeStampYears = currentTimeStampMonths / 12;

            // Ranges are checked smallest first, so each branch can assume every earlier test
            // failed; for example 50 s fails the first test and passes the second, giving the
            // single-minute phrase.
            if (currentTimeStampSeconds < 45) {
                periodName = context.getString(R.string.timeagohelper_seconds);
            } else if (currentTimeStampSeconds < 90) {
                // 90 is not an error
                periodName = context.getString(R.string.timeagohelper_minute);
            } else if (currentTimeStampMinutes < 45) {
                // The builder is shared static state, so it is emptied before the count and unit
                // are appended.
                sStringBuilder.setLength(0);
                sStringBuilder.append(currentTimeStampMinutes).append(context.getString(R.string.timeagohelper_minutes));
                periodName = sStringBuilder.toString();
            } else if (currentTimeStampMinutes < 120) {
                periodName = context.getString(R.string.timeagohelper_hour);
            } else if (currentTimeStampHours < 24 ) {
                sStringBuilder.setLength(0);
                sStringBuilder.append(currentTimeStampHours).append(context.getString(R.string.timeagohelper_hours));
                periodName = sStringBuilder.toString();
            } else if (currentTimeStampHours < 48) {
                periodName = context.getString(R.string.timeagohelper_day);
            } else if ( currentTimeStampDays < 30 ){
                sStringBuilder.setLength(0);
                sStringBuilder.append(currentTimeStampDays).append(context.getString(R.string.timeagohelper_days));
                periodName = sStringBuilder.toString();
            } else if (currentTimeStampDays < 60) {
                periodName = context.getString(R.string.timeagohelper_month);
            } else if ( currentTimeStampMonths < 12 ) {
                sStringBuilder.setLength(0);
                sStringBuilder.append(currentTimeStampMonths).append(context.getString(R.string.timeagohelper_months));
                periodName = sStringBuilder.toString();
            } else if (currentTimeStampMonths < 24 ) {
                periodName = context.getString(R.string.timeagohelper_year);
            } else {
                // 730 days gives 24 months, so the years count is 2.
                sStringBuilder.setLength(0);
                sStringBuilder.append(currentTimeStampYears).append(context.getString(R.string.timeagohelper_years));
                periodName = sStringBuilder.toString();
            }
            String ago = context.getString(R.string.timeagohelper_suffixAgo);
            // The format resource takes the period then the suffix, so the resource controls the
            // word order.
            result = String.format(context.getString(R.string.timeagohelper_prefix_order),periodName,ago);
        } catch (Exception e){
            // Any failure, such as a missing resource, is only logged, and the method then returns
            // null.
            Log.e(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * @param context : Activity context
     * @param original : Timestamp in s
     * @return Timestamp in words with ago suffix.
     */
    public static String inWordsSec(Context context , long original){
        return inWordsMillis(context, original * 1000);
    }


    /**
     * @return Current timestamp in ms
     */
    public static long getCurrentTimestamp(){
        long result = 0;
        try {
            // Epoch milliseconds, or 0 if Calendar throws.
            result = Calendar.getInstance().getTime().getTime();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * @return Current timestamp in ms, using GMT timezone
     */
    public static long getCurrentTimestampGMT(){
        long result = 0;
        try {
            // The zone changes only calendar fields, so getTime().getTime() gives the same epoch
            // milliseconds as getCurrentTimestamp.
            result = Calendar.getInstance(TimeZone.getTimeZone(GMT2)).getTime().getTime();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * @return Current timestamp in seconds
     */
    public static long getCurrentTimestampSeconds(){
        long result = 0;
        try {
            result = Calendar.getInstance().getTime().getTime() / 1000 ;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return result;
    }
}
