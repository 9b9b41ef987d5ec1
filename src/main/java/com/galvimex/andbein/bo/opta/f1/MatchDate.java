/*
 * Groups the matches of one calendar day under a formatted, upper-cased date heading built from a
 * timestamp. The match list starts empty and is left for callers to fill, and the whole group
 * travels through a Parcel.
 */
package com.galvimex.andbein.bo.opta.f1;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MatchDate implements Parcelable {

    public final String dateString;
    public final long dateTime;
    public final ArrayList<Match> matchs;

    public MatchDate(Context context, long date) {
        this.dateTime = date;
        this.dateString = getDateString(context, date);
        matchs = new ArrayList<Match>();
    }

    /**
     * Formats the timestamp with the day pattern and locale from resources, then passes the text
     * through ActivityHelper.upperCaseDate. The format is created on the first call and reused
     * afterwards, whatever context later calls pass.
     */
    public static String getDateString(Context context, long date) {
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat(context.getString(R.string.results_day_format), new Locale(
                    context.getString(R.string.locale_lang)));
        }
        return ActivityHelper.upperCaseDate(mDateFormat.format(date));
    }

    public MatchDate(Parcel in) {
        dateString = in.readString();
        dateTime = in.readLong();
        matchs = new ArrayList<Match>();
        // Must follow writeToParcel's order: date string, timestamp, then the match list.
        in.readList(matchs, MatchDate.class.getClassLoader());
    }

    public static final Parcelable.Creator<MatchDate> CREATOR = new Parcelable.Creator<MatchDate>() {
        public MatchDate createFromParcel(Parcel in) {
            return new MatchDate(in);
        }

        public MatchDate[] newArray(int size) {
            return new MatchDate[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateString);
        dest.writeLong(dateTime);
        dest.writeList(matchs);
    }

    public static SimpleDateFormat mDateFormat;

}
