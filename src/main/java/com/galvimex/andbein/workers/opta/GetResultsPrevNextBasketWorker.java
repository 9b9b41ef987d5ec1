/*
 * Requests basketball matches for one season, starting four days before now and in the app's
 * configured language, and flattens the XML reply into one sorted match list. getUrl computes and
 * URL-encodes the start date, then fills the template. parseJson parses the reply with a SAX
 * handler that builds a basket Gsmrs root. It then walks competition, season and rounds, gathers
 * every round's matches and sorts them by Match's natural order. The list goes into the same
 * Bundle under "result", or null when the tree is incomplete.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.opta.basket_matches.Match;
import com.galvimex.andbein.bo.opta.basket_matches.Round;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GetResultsPrevNextBasketWorker extends BaseWorker {
	public GetResultsPrevNextBasketWorker(Context context) {
		super(context);
	}

	/**
	 * Three %s slots in order: the season id (an int rendered through %s), the language code, and
	 * the already URL-encoded start date.
	 */
	public static final String URL = "http://api.core.optasports.com/basketball/get_matches?type=season&id=%s&lang=%s&start_date=%s&username=demo_user&authkey=YOUR_AUTH_KEY";
	private static final String DATE_FORMAT = "yyyy-MM-dd hh:mm:ss";
	private static final String UTF_8 = "UTF-8";
	/**
	 * 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms. The product is computed in int before widening to
	 * long, and it stays below Integer.MAX_VALUE.
	 */
	private static final long FOUR_DAYS = 4 * 24 * 60 * 60 * 1000;

	/**
	 * Created without a locale or time zone argument, so it formats using the device defaults.
	 */
	private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(DATE_FORMAT);

	@Override
	public String getUrl(Bundle params) {
		// The season id is read from the "SEASON" key even though the local is named competition;
		// a missing key gives 0.
		int competition = params.getInt("SEASON");
		// Subtracting 345,600,000 ms from the current clock reaches back exactly four days, so
		// recently finished matches are included.
		Date date = new Date(System.currentTimeMillis() - FOUR_DAYS);
		String strDate = mSimpleDateFormat.format(date);
		String startDate = null;
		try {
			// Encoding turns the space in the formatted date into '+' and each ':' into "%3A", so
			// the value can sit inside the query string.
			startDate = URLEncoder.encode(strDate, UTF_8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The lang parameter comes from the locale_lang string resource, so it follows the
		// device's resource configuration.
		return String.format(Locale.US, URL, competition, mContext.getString(R.string.locale_lang), startDate);
	}

	@Override
	public Bundle parseJson(String json, Bundle params) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			BaseXmlHandler<com.galvimex.andbein.bo.opta.basket_matches.Gsmrs> handler = new BaseXmlHandler<com.galvimex.andbein.bo.opta.basket_matches.Gsmrs>(
					new BaseXmlHandler.CreateElementInterface<com.galvimex.andbein.bo.opta.basket_matches.Gsmrs>() {
						@Override
						public com.galvimex.andbein.bo.opta.basket_matches.Gsmrs createInstance(Attributes atts) {
							return new com.galvimex.andbein.bo.opta.basket_matches.Gsmrs(atts);
						}
					});
			xr.setContentHandler(handler);

			InputSource inStream = new InputSource();
			inStream.setCharacterStream(new StringReader(json));
			xr.parse(inStream);
			com.galvimex.andbein.bo.opta.basket_matches.Gsmrs gsmrs = handler.getResult();
			ArrayList<Match> matchArrayList = new ArrayList<Match>();
			// All four levels must be present before iterating; otherwise "result" is set to null.
			if (gsmrs != null && gsmrs.competition != null && gsmrs.competition.season != null
					&& gsmrs.competition.season.round != null) {
				for (Round round : gsmrs.competition.season.round) {
					// Each round's whole match list is appended. Sorting only after every round is
					// merged yields one ordered list across rounds, not per round.
					matchArrayList.addAll(round.match);
				}
				Collections.sort(matchArrayList);
				params.putParcelableArrayList("result", matchArrayList);
			} else {
				params.putParcelableArrayList("result", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}
}
