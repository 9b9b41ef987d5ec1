/*
 * Downloads a fixed XML event list and stores the events collected by EventsHandler as a
 * parcelable list under "result". The URL depends on neither the bundle nor the language, and the
 * Referer and AuthKey headers come from BaseMenaWorker.
 */
package com.galvimex.andbein.workers.mena;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.Event;
import com.galvimex.andbein.xmlparser.EventsHandler;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetLiveEventsWorker extends BaseMenaWorker {

    public static final String URL = "http://channelfeeds.feedprovider.example/streaming/eventList/0,,13213,00.xml?version=3";

    public GetLiveEventsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String jsonString, Bundle bundle) {
        // On an IO, SAX or configuration error the stack trace is printed and the bundle is
        // returned with no "result" entry.
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // do not resolve external entities from the remote document
            xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            EventsHandler handler = new EventsHandler();
            xr.setContentHandler(handler);

            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(jsonString));

            xr.parse(inStream);
            // The list is read from the handler only after parse has returned, so it holds every
            // event the handler collected.
            ArrayList<Event> result = handler.getItemsList();

            bundle.putParcelableArrayList("result", result);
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
        return URL;
    }
}
