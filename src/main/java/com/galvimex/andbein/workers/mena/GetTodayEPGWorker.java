/*
 * Loads the programme guide for the current day, either for one channel or for all channels.
 * getUrl picks the language subdomain, formats today's date and URL-encodes the optional channel
 * id. parseJson SAX-parses the XML reply into a Schedule and stores a ChannelPrograms built from
 * it under "result".
 */
package com.galvimex.andbein.workers.mena;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.epg.Schedule;
import com.galvimex.andbein.bo.fr.epg.ChannelPrograms;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.signing.SignatureHelper;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GetTodayEPGWorker extends BaseWorker {

    public static final String URL = "http://www.%s.epg-host.example/api/epg/day/%s/channel/%s";

    public static final String URL_WITHOUT_CHANNEL = "http://www.%s.epg-host.example/api/epg/day/%s";

    public static final String GMT = "GMT";

    /**
     * The fixed US locale keeps the date slot as hyphen-separated year, month and day, independent
     * of the device locale. Each worker instance has its own formatter.
     */
    public SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public GetTodayEPGWorker(Context mContext) {
        super(mContext);
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();

            BaseXmlHandler<Schedule> handler = new BaseXmlHandler<Schedule>(mContext, new BaseXmlHandler.CreateElementInterface<Schedule>() {
                @Override
                public Schedule createInstance(Attributes attributes) {
                    return new Schedule(attributes);
                }
            });

            xr.setContentHandler(handler);

            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(json));

            xr.parse(inStream);

            Schedule schedule = handler.getResult();

            ChannelPrograms result = new ChannelPrograms(mContext, schedule);
            bundle.putParcelable("result", result);
        } catch (Exception e) {
            // Any exception, whether from the parser, the handler or the ChannelPrograms
            // constructor, is logged, and the bundle is returned without "result".
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        Date today = new Date();
        TimeZone timeZone = TimeZone.getTimeZone(GMT);
        int offset = timeZone.getOffset(today.getTime());
        today.setTime(today.getTime() + offset);
        String date = mSimpleDateFormat.format(today);
        // If urlEncode returns null, or the id is empty, the day-wide URL_WITHOUT_CHANNEL is
        // chosen. Otherwise the encoded id fills the third slot of URL, after the language and the
        // date.
        String channel = urlEncode(bundle.getString("channelId"));
        return TextUtils.isEmpty(channel) ? String.format(URL_WITHOUT_CHANNEL, ActivityHelper.getLanguage(), date) : String.format(URL, ActivityHelper.getLanguage(), date, channel);
    }

    /**
     * Returns null when encoding throws UnsupportedEncodingException, and getUrl then treats the
     * request like one without a channel.
     */
    public static String urlEncode(String toEncode) {
        String result = null;
        try {
            result = SignatureHelper.encodeValue(toEncode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
