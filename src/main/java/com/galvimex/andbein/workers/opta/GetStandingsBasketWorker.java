/*
 * Fetches the total standings table of a basketball season and returns it as a list of Group under
 * "result". getUrl has to run first on the same instance, because it sets mLeague, which parseJson
 * reads to choose between two XML object models. Pro A and Pro B responses are parsed with the
 * basket_table_pro_a classes, whose single results table is wrapped in one Group. Callers thus get
 * the same list shape for every league.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.bo.opta.basket_table.Group;
import com.galvimex.andbein.bo.opta.basket_table.Gsmrs;
import com.galvimex.andbein.bo.opta.basket_table.Resultstable;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GetStandingsBasketWorker extends BaseWorker {

	public static final String URL = "http://api.core.optasports.com/basketball/get_tables?id=%d&type=season&tabletype=total&lang=%s&username=demo_user&authkey=YOUR_AUTH_KEY";

	/**
	 * Set only by getUrl and read in parseJson, so it is null until a URL has been built.
	 */
	private AppSettings.LEAGUES mLeague;

	public GetStandingsBasketWorker(Context context) {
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

			// True for Pro B as well as Pro A, despite the name.
			final boolean proALeague = mLeague.equals(AppSettings.LEAGUES.BASKETBALL_PRO_A) || mLeague.equals(AppSettings.LEAGUES.BASKETBALL_PRO_B);
			if (!proALeague) {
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
				Gsmrs gsmrs = mXmlHandler.getResult();
				// Every level down to the groups must exist; otherwise "result" holds null rather
				// than being absent.
				if (gsmrs != null
						&& gsmrs.competition != null
						&& gsmrs.competition.season != null
						&& gsmrs.competition.season.round != null
						&& gsmrs.competition.season.round.group != null) {
					params.putParcelableArrayList("result", gsmrs.competition.season.round.group);
				} else {
					params.putParcelableArrayList("result", null);
				}
			} else {
				BaseXmlHandler<com.galvimex.andbein.bo.opta.basket_table_pro_a.Gsmrs> mXmlHandler = new BaseXmlHandler<com.galvimex.andbein.bo.opta.basket_table_pro_a.Gsmrs>(
						new BaseXmlHandler.CreateElementInterface<com.galvimex.andbein.bo.opta.basket_table_pro_a.Gsmrs>() {

							@Override
							public com.galvimex.andbein.bo.opta.basket_table_pro_a.Gsmrs createInstance(Attributes attr) {
								return new com.galvimex.andbein.bo.opta.basket_table_pro_a.Gsmrs(attr);
							}
						});
				xr.setContentHandler(mXmlHandler);
				InputSource inStream = new InputSource();
				inStream.setCharacterStream(new StringReader(json));
				xr.parse(inStream);
				com.galvimex.andbein.bo.opta.basket_table_pro_a.Gsmrs gsmrs = mXmlHandler.getResult();

				if (gsmrs != null
						&& gsmrs.competition != null
						&& gsmrs.competition.season != null
						&& gsmrs.competition.season.round != null) {
					// The round's resultstable becomes the only entry of one Group, so the list
					// here always has exactly one element.
					ArrayList<Group> groups = new ArrayList<Group>();
					ArrayList<Resultstable> results = new ArrayList<Resultstable>();
					results.add(gsmrs.competition.season.round.resultstable);
					Group group = new Group(results);
					groups.add(group);
					params.putParcelableArrayList("result", groups);
				} else {
					params.putParcelableArrayList("result", null);
				}
			}

		} catch (Exception e) {
			// Any exception from parsing or the checks leaves "result" unset, and params are
			// returned as they were.
			e.printStackTrace();
		}
		return params;
	}

	@Override
	public String getUrl(Bundle params) {
		int id = params.getInt("ID");
		mLeague = AppSettings.getLeagueFromRibbonid(id);
		// SEASON fills the id parameter, which the request marks as type=season; ID is only used
		// to look up the league.
		int competitionSeason = params.getInt("SEASON");
		String url = String.format(
				Locale.US,
				URL,
				competitionSeason,
				mContext.getString(R.string.locale_lang));
		return url;
	}

}
