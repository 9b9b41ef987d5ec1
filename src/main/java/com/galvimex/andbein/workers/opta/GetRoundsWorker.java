/*
 * Fetches the rounds of a basketball season and splits them into playoff and regular rounds for
 * the league mapped to the bundle's ID. getUrl must run first on the same instance, since it
 * stores the league whose playoff id list parseJson uses. The XML response is parsed into a Gsmrs
 * tree, and a nested bundle holding "PLAYOFFS" and "REGULAR" lists is put under "result".
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.bo.opta.basket_rounds.Gsmrs;
import com.galvimex.andbein.bo.opta.basket_rounds.Round;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GetRoundsWorker extends BaseWorker {

	public static final String URL = "http://api.core.optasports.com/basketball/get_rounds?season_id=%d&lang=%s&username=demo_user&authkey=YOUR_AUTH_KEY";
	private boolean mIsArabic;
	private AppSettings.LEAGUES mLeagueFromRibbonId;

	public GetRoundsWorker(Context context) {
		super(context);
		// Fixed at construction, so a later language change does not affect this instance.
		mIsArabic = ActivityHelper.isArabic(context);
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
			if (gsmrs != null && gsmrs.competition != null && gsmrs.competition.season != null) {
				int[] playOffs = mLeagueFromRibbonId.getPlayOffs(mContext);
				ArrayList<Round> playoffsRound = new ArrayList<Round>();
				ArrayList<Round> regularRound = new ArrayList<Round>();
				for (Round round : gsmrs.competition.season.round) {
					// A round counts as a playoff round when its round_id appears in the league's
					// playoff id array; every other round is regular.
					if (ActivityHelper.contains(round.round_id, playOffs)) {
						playoffsRound.add(round);
					} else {
						regularRound.add(round);
					}
				}
				// Only the regular list is reversed for Arabic; the playoff rounds keep the feed's
				// order.
				if (mIsArabic) {
					Collections.reverse(regularRound);
				}
				Bundle result = new Bundle();

				result.putParcelableArrayList("PLAYOFFS", playoffsRound);
				result.putParcelableArrayList("REGULAR", regularRound);

				params.putBundle("result", result);

			} else {
				// A response missing its competition or season still yields a "result" key,
				// holding null; a parse error leaves the key unset instead.
				params.putBundle("result", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	@Override
	public String getUrl(Bundle params) {
		int id = params.getInt("ID");
		mLeagueFromRibbonId = ActivityHelper.getLeagueFromRibbonId(id);
		// SEASON, not ID, fills season_id, and the request language comes from the locale_lang
		// resource.
		int competitionSeason = params.getInt("SEASON");
		return String.format(Locale.US,
				URL,
				competitionSeason,
				mContext.getString(R.string.locale_lang));
	}

}
