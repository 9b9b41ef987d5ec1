/*
 * Groups the programs that share one date string and turns that date into a display label. The
 * date is parsed with the fixed yyyy-MM-dd pattern. The today flag is computed once, when a day is
 * built from its first program, while getDate builds the label lazily and then caches it for the
 * life of the object. Further programs are appended through addProgram, and the list, date and
 * flag travel through a Parcel in one fixed order.
 */
package com.galvimex.andbein.bo.fr.epg;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ProgramDay implements Parcelable {

    public String date;
    public SimpleDateFormat mInputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat mOutputDateFormat;
    private boolean mIsToday;
    /**
     * Cached label from getDate; it is not parceled, so a restored day rebuilds it on the first
     * call.
     */
    private String mDateString;
    public ArrayList<Program> program = new ArrayList<>();

    public ProgramDay(Parcel in) {
        in.readList(program, Program.class.getClassLoader());
        date = in.readString();
        // Reads in the same order writeToParcel writes: the list, the date, then the flag as 1 or
        // 0.
        mIsToday = in.readInt() == 1;
    }

    public ProgramDay(Program program) {
        this.date = program.getDate();
        this.program.add(program);
        // Evaluated only here, so the flag keeps its answer from construction time even after the
        // day rolls over.
        mIsToday = getIsToday();
    }

    public String getDate(Context context) {
        if (mDateString == null) {
            try {
                long time = mInputDateFormat.parse(date).getTime();
                if (DateUtils.isToday(time)) {
                    mDateString = context.getString(R.string.epg_today);
                } else if (DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) {
                    mDateString = context.getString(R.string.epg_yesterday);
                } else if (DateUtils.isToday(time - DateUtils.DAY_IN_MILLIS)) {
                    mDateString = context.getString(R.string.epg_tomorrow);
                } else {
                    // Built on first need, with the pattern and the language both taken from
                    // string resources.
                    if (mOutputDateFormat == null) {
                        mOutputDateFormat = new SimpleDateFormat(
                                context.getString(R.string.epg_day_date_format),
                                new Locale(context.getString(R.string.locale_lang))
                        );
                    }
                    mDateString = mOutputDateFormat.format(time);
                    mDateString = ActivityHelper.upperCaseDate(mDateString);
                }
            } catch (ParseException e) {
                // On a parse failure the cache stays null, so this call returns null and the next
                // call parses again.
                e.printStackTrace();
            }
        }
        return mDateString;
    }

    private boolean getIsToday() {
        try {
            long time = mInputDateFormat.parse(date).getTime();
            if (DateUtils.isToday(time)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isToday() {
        return mIsToday;
    }

    public void addProgram(Program prog) {
        program.add(prog);
    }

    public static final Creator<ProgramDay> CREATOR = new Creator<ProgramDay>() {
        public ProgramDay createFromParcel(Parcel in) {
            return new ProgramDay(in);
        }

        public ProgramDay[] newArray(int size) {
            return new ProgramDay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(program);
        dest.writeString(date);
        dest.writeInt(mIsToday ? 1 : 0);
    }

}
