/*
 * Requests the current day's programme guide, either for one channel or for all of them, and turns
 * the XML reply into a ChannelPrograms object built from the parsed schedule. getUrl picks the
 * per-channel or the all-channel address from the "channelId" parameter. parseJson parses the
 * response and stores the result as a single Parcelable under "result" in the request Bundle. The
 * XML setup matches the other guide workers, and a failure leaves the Bundle without a result.
 */
package com.galvimex.andbein.workers.fr;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.fr.epg.ChannelPrograms;
import com.galvimex.andbein.bo.fr.epg.Programs;
import com.galvimex.signing.SignatureHelper;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetTodayEPGWorker extends BaseWorker {

    public static final String URL_WITHOUT_CHANNEL = "http://www.sports-channel.example/api/epg/day/%s";
    /**
     * The day goes into the first %s and the encoded channel id into the second.
     */
    public static final String URL = "http://www.sports-channel.example/api/epg/day/%s/channel/%s";
    public static final String GMT = "GMT";
    public SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public GetTodayEPGWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String response, Bundle old) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // External entities are never resolved
            xr.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            BaseXmlHandler<Programs> handler = new BaseXmlHandler(mContext,
                    new BaseXmlHandler.CreateElementInterface<Programs>() {
                        @Override
                        public Programs createInstance(Attributes attributes) {
                            return new Programs(attributes);
                        }
                    });

            xr.setContentHandler(handler);
            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(response));
            xr.parse(inStream);

            Programs schedule = handler.getResult();
            // Unlike the list-based guide workers, this one hands the whole schedule, together
            // with the Context, to ChannelPrograms and does no filtering here.
            ChannelPrograms result = new ChannelPrograms(mContext, schedule);
            old.putParcelable("result", result);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        return old;
    }

    @Override
    public String getUrl(Bundle params) {
        Date date = new Date();

        TimeZone tz = TimeZone.getTimeZone(GMT);
        int offset = tz.getOffset(date.getTime());

        date.setTime(date.getTime() + offset);

        String today = mSimpleDateFormat.format(date);
        // The channel id is encoded before it goes into the path. If encoding fails, urlEncode
        // returns null, and TextUtils.isEmpty treats null like an empty string. For example, a
        // present channelId gives day/<day>/channel/<encoded id>, while an empty one or a failed
        // encoding gives day/<day>.
        String channel = urlEncode(params.getString("channelId"));

        if (!TextUtils.isEmpty(channel)) {
            return String.format(URL, today, channel);
        } else {
            return String.format(URL_WITHOUT_CHANNEL, today);
        }
    }

    /**
     * Wraps SignatureHelper.encodeValue. An UnsupportedEncodingException is turned into a printed
     * stack trace and a null return value.
     */
    public static String urlEncode(String string) {
        String res = null;
        try {
            res = SignatureHelper.encodeValue(string);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }
}
