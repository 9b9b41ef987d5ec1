/*
 * Downloads the US news-and-videos XML feed from a fixed URL and parses it with SAX into a Data
 * object stored under "result". Despite its name, parseJson receives the XML response text.
 * BaseXmlHandler builds the Data instance from element attributes through the factory supplied
 * here.
 */
package com.galvimex.andbein.workers.us;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.newsvideosus.Data;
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

public class GetNewsAndVideosUSWorker extends BaseWorker {

    public static final String URL = "http://feeds.sportstv.example/api/editorial/newsandvideos.xml";

    public GetNewsAndVideosUSWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();

            XMLReader xr = sp.getXMLReader();

            // do not resolve external entities; ignored where the parser does not support it
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }

            // BaseXmlHandler calls this factory with element attributes to create Data, and
            // getResult later returns what it built.
            BaseXmlHandler<Data> baseXmlHandler = new BaseXmlHandler<Data>(new BaseXmlHandler.CreateElementInterface<Data>() {

                @Override
                public Data createInstance(Attributes attrs) {
                    return new Data(attrs);
                }
            });
            xr.setContentHandler(baseXmlHandler);

            // The response string is fed in through a StringReader, so the parser reads characters
            // directly and ignores any encoding named in the XML declaration.
            InputSource inStream = new InputSource();

            inStream.setCharacterStream(new StringReader(json));

            xr.parse(inStream);

            Data schedule = baseXmlHandler.getResult();
            bundle.putParcelable("result", schedule);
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
