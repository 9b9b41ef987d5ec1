/*
 * Fetches an event-list XML feed and pulls a single ServerDate from it with DateHandler, storing
 * it under "result". The SAX setup matches the other XML workers: an entity resolver that yields
 * empty input, the handler installed as content handler, and the response string fed in through a
 * StringReader.
 */
package com.galvimex.andbein.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.ServerDate;
import com.galvimex.andbein.xmlparser.DateHandler;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetDateWorker extends BaseWorker {
	
	public static final String URL = "http://beinsportsfeeds.performgroup.com/streaming/eventList/0,,13213,00.xml?version=3";

	public GetDateWorker(final Context context) {
        super(context);
    }
	
	@Override
	public Bundle parseJson(String json, Bundle bundle) {
		SAXParserFactory spf;
		SAXParser sp = null;
		try {
			spf = SAXParserFactory.newInstance();
			sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// Ignore external entities
			xr.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// An empty source lets any external entity resolve to nothing, so parsing
					// depends only on the response text.
					return new InputSource(new StringReader(""));
				}
			});
			/** Create handler to handle XML tags */
			DateHandler myXMLHandler = new DateHandler();
			xr.setContentHandler(myXMLHandler);
			InputSource inStream = new InputSource();
			inStream.setCharacterStream(new StringReader(json));
			xr.parse(inStream);
			// The item is read from the handler only after parse has finished the whole document.
			ServerDate result = myXMLHandler.getItem();
			bundle.putParcelable("result", result);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// If an exception is caught, it is printed and "result" is never set, so callers get back
		// the bundle they passed in.
		return bundle;
	}
	
	@Override
	public String getUrl(Bundle params) {
		return URL;
	}

}
