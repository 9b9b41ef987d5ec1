/*
 * Fetches the server time page, parses it as XML into a Data parcelable, and stores it under
 * "result". The class extends BaseWorker directly rather than BaseMenaWorker, so it does not get
 * that class's Referer and AuthKey headers, and its URL is fixed.
 */
package com.galvimex.andbein.workers.mena;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.mena.Data;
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

public class GetServerTimeWorker extends BaseWorker {

    public static final String URL = "http://www.channelphone.feedprovider.example/page/serverTime/submit.html";

    public GetServerTimeWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String jsonString, Bundle bundle) {
        // On an IO, SAX or configuration error the stack trace is printed and the bundle is
        // returned without "result"; runtime exceptions are not caught.
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // do not resolve external entities from the remote document
            xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            // Unlike the schedule workers, this handler is built without a Context. The factory
            // turns element attributes into a Data object, which is read back through getResult
            // after parse returns.
            BaseXmlHandler<Data> handler = new BaseXmlHandler<Data>(new BaseXmlHandler.CreateElementInterface<Data>() {
                @Override
                public Data createInstance(Attributes attributes) {
                    return new Data(attributes);
                }
            });
            xr.setContentHandler(handler);

            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(jsonString));

            xr.parse(inStream);
            Data result = handler.getResult();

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

    /**
     * The URL ignores the bundle and the language.
     */
    @Override
    public String getUrl(Bundle bundle) {
        return URL;
    }
}
