/*
 * Builds the motorsports championship-table request and turns its XML reply into a list of
 * seasons. getUrl fills the competition id from the params and the standings season from app
 * settings. parseJson runs the reply text through a SAX reader whose handler builds a Gsmrs root
 * from element attributes. It then stores that root's season list in the same Bundle under
 * "result".
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.bo.opta.motorsports_results.Gsmrs;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GetResultsMotorSportsWorker extends BaseWorker {
	public GetResultsMotorSportsWorker(Context context) {
		super(context);
	}

	/**
	 * Two %d slots: the competition id first, then the season year; formatting with Locale.US
	 * keeps the digits ASCII on any device.
	 */
	public static final String URL = "http://api.core.optasports.com/motorsports/get_tables?id=%d&type=championship&year=%d&username=demo_user&authkey=YOUR_AUTH_KEY";

	@Override
	public String getUrl(Bundle params) {
		// Bundle.getInt yields 0 when "competition" was never put, so a caller that omits it asks
		// for id 0.
		int type = params.getInt("competition");
		return String.format(Locale.US, URL, type, AppSettings.LEAGUES.ALL_MOTORSPORTS.getStandingSeason(mContext));
	}
	
	@Override
	public Bundle parseJson(String json, Bundle params) {
		// Any parser or handler failure is printed and swallowed; the params then come back with
		// no "result" key at all, unlike the explicit null below.
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// The factory is how the generic handler knows which root type to build: it receives
			// element attributes and returns a new Gsmrs built from them.
			BaseXmlHandler<Gsmrs> handler = new BaseXmlHandler<Gsmrs>(new BaseXmlHandler.CreateElementInterface<Gsmrs>() {
				@Override
				public Gsmrs createInstance(Attributes atts) {
					return new Gsmrs(atts);
				}
			});
			xr.setContentHandler(handler);

			InputSource inStream = new InputSource();
			inStream.setCharacterStream(new StringReader(json));
			xr.parse(inStream);
			Gsmrs gsmrs = handler.getResult();
			// Every level of the chain may be absent in the reply; if any is, "result" is set to
			// null rather than left out.
			if (gsmrs != null && gsmrs.resultstable != null && gsmrs.resultstable.season != null) {
				params.putParcelableArrayList("result", gsmrs.resultstable.season);
			} else {
				params.putParcelableArrayList("result", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}
}
