/*
 * Fetches one tennis season's matches by id and parses the response, which is XML despite the
 * method name, into a Gsmrs tree stored under "result".
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.opta.tennis.Gsmrs;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GetResultsTennisCategoryWorker extends BaseWorker {

	public static final String URL = "http://api.core.optasports.com/tennis/get_matches?type=season&id=%s&detailed=yes&username=demo_user&authkey=YOUR_AUTH_KEY";

	public GetResultsTennisCategoryWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String json, Bundle params) {

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// external entities resolve to nothing
			xr.setEntityResolver(new EntityResolver() {

				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			// The handler creates the Gsmrs root through this factory from the element's
			// attributes, and getResult hands it back after parsing.
			BaseXmlHandler<Gsmrs> mXmlHandler = new BaseXmlHandler<Gsmrs>(new BaseXmlHandler.CreateElementInterface<Gsmrs>() {

				@Override
				public Gsmrs createInstance(Attributes attr) {
					return new Gsmrs(attr);
				}
			});
			xr.setContentHandler(mXmlHandler);
			InputSource inStream = new InputSource();
			inStream.setCharacterStream(new StringReader(json));
			xr.parse(inStream);
			Gsmrs schedule = mXmlHandler.getResult();
			params.putParcelable("result", schedule);
		} catch (Exception e) {
			// On any failure params come back without a "result" entry, so a caller's
			// getParcelable("result") yields null.
			e.printStackTrace();
		}

		return params;
	}

	@Override
	public String getUrl(Bundle params) {
		// The bundle's ID goes straight into the request as the season id.
		int league = params.getInt("ID");
		return String.format(Locale.US, URL, league);
	}
}
