package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.bo.opta.basket_matches.Gsmrs;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Requests the basketball matches for one round from the sports data API as XML. It SAX-parses the
 * reply into a Gsmrs tree and stores the round list under "result". The round number comes from
 * the int "ROUND" and the language from the locale_lang string resource.
 */
public class GetResultsBasketWorker extends BaseWorker {

    public static final String URL = "http://api.core.optasports.com/basketball/get_matches?type=round&id=%s&lang=%s&username=YOUR_USERNAME&authkey=YOUR_AUTH_KEY";

    private AppSettings.LEAGUES mLeagueFromRibbonId;

    public GetResultsBasketWorker(Context mContext) {
        super(mContext);
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();

            // The callback builds each Gsmrs from an element's attributes. handler.getResult() is
            // read after parse returns and may be null.
            BaseXmlHandler<Gsmrs> handler = new BaseXmlHandler<Gsmrs>(new BaseXmlHandler.CreateElementInterface<Gsmrs>() {
                @Override
                public Gsmrs createInstance(Attributes attributes) {
                    return new Gsmrs(attributes);
                }
            });

            xr.setContentHandler(handler);

            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(json));

            xr.parse(inStream);

            Gsmrs game = handler.getResult();

            // The checks short-circuit from the root down to round. A null at any level stores an
            // explicit null under "result", so the key is present even when no rounds were found.
            if (game == null || game.competition == null || game.competition.season == null || game.competition.season.round == null) {
                bundle.putParcelableArrayList("result", null);
            } else {
                bundle.putParcelableArrayList("result", game.competition.season.round);
            }
        } catch (Exception e) {
            // On a parse exception "result" is not put at all, which differs from the explicit
            // null stored above.
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        // A missing "ROUND" reads as 0, which is sent as id=0. The language fills the second slot.
        int round = bundle.getInt("ROUND");
        String url = String.format(Locale.US, URL, round, mContext.getString(R.string.locale_lang));
        return url;
    }
}
