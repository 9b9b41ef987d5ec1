/*
 * Requests the US EPG for the current day by putting today's date into the day endpoint; response
 * handling is inherited from the fr live EPG worker.
 */
package com.galvimex.andbein.workers.us;

import android.content.Context;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GetLiveEPGWorker extends com.galvimex.andbein.workers.fr.GetLiveEPGWorker {

    public static final String URL = "http://www.sportstv.example/api/epg/day/%s";

    /**
     * No time zone is set, so the date is formatted in the device's default zone.
     */
    public SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public GetLiveEPGWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle){
        final Date now  = new Date();
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        int offset = timeZone.getOffset(now.getTime());
        now.setTime(now.getTime() + offset);
        String format = mSimpleDateFormat.format(now);
        return String.format(URL, format);
    }
}
