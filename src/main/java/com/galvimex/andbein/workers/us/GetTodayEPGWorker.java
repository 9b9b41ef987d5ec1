/*
 * Builds the US EPG day URL for the current date, narrowed to one channel when the request bundle
 * carries "channelId"; parsing is inherited from the fr today EPG worker.
 */
package com.galvimex.andbein.workers.us;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvimex.signing.SignatureHelper;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GetTodayEPGWorker extends com.galvimex.andbein.workers.fr.GetTodayEPGWorker {

    public static final String URL = "http://www.sportstv.example/api/epg/day/%s/channel/%s";

    public static final String URL_WITHOUT_CHANNEL = "http://www.sportstv.example/api/epg/day/%s";

    public SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public GetTodayEPGWorker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        final Date now  = new Date();
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        int offset = timeZone.getOffset(now.getTime());
        now.setTime(now.getTime() + offset);
        String format = mSimpleDateFormat.format(now);

        String channelId = urlEncode(bundle.getString("channelId"));

        // When encoding returns null or an empty string, the request goes to the day-wide URL
        // without a channel.
        if(!TextUtils.isEmpty(channelId)) {
            return String.format(URL, format, channelId);
        }
        else {
            return String.format(URL_WITHOUT_CHANNEL, format);
        }
    }

    /**
     * Encodes a value through SignatureHelper.encodeValue for use in the URL path; an unsupported
     * encoding prints a stack trace and returns null.
     */
    public static String urlEncode(String param){
        String out = null;
        try {
            out = SignatureHelper.encodeValue(param);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return out;
    }
}
