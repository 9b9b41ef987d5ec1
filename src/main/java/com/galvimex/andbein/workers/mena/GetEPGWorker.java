/*
 * Downloads the full Mena schedule XML for the current language and turns it into a
 * ChannelPrograms parcelable. parseJson runs a SAX parse of the response text with a
 * BaseXmlHandler that yields a Schedule. It then wraps that Schedule together with the context and
 * stores it under "result" in the request bundle.
 */
package com.galvimex.andbein.workers.mena;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.epg.Schedule;
import com.galvimex.andbein.bo.fr.epg.ChannelPrograms;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetEPGWorker extends BaseMenaWorker {

    public static final String URL = "http://www.%s.tvchannel.example/dynamicxml/channel/mena/schedule-%s.xml";

    public GetEPGWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String jsonString, Bundle bundle) {
        // Only IO, SAX and parser-configuration errors are caught; on those the stack trace is
        // printed and the bundle comes back without "result". Runtime exceptions propagate to the
        // caller.
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // do not resolve external entities from the remote document
            xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            // The factory turns element attributes into a Schedule; the handler's result is read
            // only after parse has returned.
            BaseXmlHandler<Schedule> handler = new BaseXmlHandler<Schedule>(mContext, new BaseXmlHandler.CreateElementInterface<Schedule>() {
                @Override
                public Schedule createInstance(Attributes attributes) {
                    return new Schedule(attributes);
                }
            });
            xr.setContentHandler(handler);

            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(jsonString));

            xr.parse(inStream);
            Schedule parsedResult = handler.getResult();

            // ChannelPrograms receives the parsed Schedule as is; no filtering happens here,
            // unlike the live and next workers.
            ChannelPrograms result = new ChannelPrograms(mContext, parsedResult);
            bundle.putParcelable("result", result);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        return String.format(URL, ActivityHelper.getLanguage(), ActivityHelper.getLanguage());
    }
}
