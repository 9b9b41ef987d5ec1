/*
 * Fetches motorsport championship tables for either teams or drivers and parses the XML reply into
 * a ranking list. One "STANDINGS_TYPE" int in the params bundle, compared with STANDINGS_TYPES
 * ordinals, picks both the tabletype value in getUrl and the Gsmrs model family built in
 * parseJson. The same bundle therefore has to carry the same type through both calls, or the reply
 * is parsed with the wrong model. The id comes from the "competition" int, and the year comes from
 * the all-motorsports league's standing season. parseJson stores the ranking list, or null, under
 * "result".
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GetStandingsMotorSportsWorker extends BaseWorker {

    public final static String URL = "http://api.core.optasports.com/motorsports/get_tables?id=%d&type=championship&year=%d&tabletype=%s&username=sample_user&authkey=YOUR_AUTH_KEY";

    public final static String STANDINGS = "standings";
    /**
     * TEAM and DRIVER are the tabletype query values that getUrl chooses between.
     */
    public final static String TEAM = "team";
    public final static String DRIVER = "driver";
    public final static String BLOCK = "block";

    public GetStandingsMotorSportsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String data, Bundle params) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();

            XMLReader xr = sp.getXMLReader();
            // Only a TEAMS value selects the team model; every other value, DRIVERS included,
            // falls through to the driver model.
            if (params.getInt("STANDINGS_TYPE") == RequestManagerHelper.STANDINGS_TYPES.TEAMS.ordinal()) {
                // The team and driver models share the class name Gsmrs in separate packages, so
                // each branch spells out the full type.
                BaseXmlHandler<com.galvimex.andbein.bo.opta.motorsports_team.Gsmrs> handler = new BaseXmlHandler<com.galvimex.andbein.bo.opta.motorsports_team.Gsmrs>(new BaseXmlHandler.CreateElementInterface<com.galvimex.andbein.bo.opta.motorsports_team.Gsmrs>() {
                    @Override
                    public com.galvimex.andbein.bo.opta.motorsports_team.Gsmrs createInstance(Attributes attributes) {
                        return new com.galvimex.andbein.bo.opta.motorsports_team.Gsmrs(attributes);
                    }
                });
                xr.setContentHandler(handler);

                InputSource inStream = new InputSource();
                inStream.setCharacterStream(new StringReader(data));
                xr.parse(inStream);
                com.galvimex.andbein.bo.opta.motorsports_team.Gsmrs result = handler.getResult();
                // When the table or ranking is missing, an explicit null is stored, so "result" is
                // present but null. This differs from the exception path, where the key is never
                // set.
                if (result != null && result.resultstable != null && result.resultstable.ranking != null) {
                    params.putParcelableArrayList("result", result.resultstable.ranking);
                } else {
                    params.putParcelableArrayList("result", null);
                }


            } else {
                BaseXmlHandler<com.galvimex.andbein.bo.opta.motorsports_driver.Gsmrs> handler = new BaseXmlHandler<com.galvimex.andbein.bo.opta.motorsports_driver.Gsmrs>(new BaseXmlHandler.CreateElementInterface<com.galvimex.andbein.bo.opta.motorsports_driver.Gsmrs>() {
                    @Override
                    public com.galvimex.andbein.bo.opta.motorsports_driver.Gsmrs createInstance(Attributes attributes) {
                        return new com.galvimex.andbein.bo.opta.motorsports_driver.Gsmrs(attributes);
                    }
                });
                xr.setContentHandler(handler);

                InputSource inStream = new InputSource();
                inStream.setCharacterStream(new StringReader(data));
                xr.parse(inStream);
                com.galvimex.andbein.bo.opta.motorsports_driver.Gsmrs result = handler.getResult();
                // The driver branch uses the same null handling, so callers treat both table types
                // alike.
                if (result != null && result.resultstable != null && result.resultstable.ranking != null) {
                    params.putParcelableArrayList("result", result.resultstable.ranking);
                } else {
                    params.putParcelableArrayList("result", null);
                }
            }
        } catch (Exception e) {
            // Parse failures are printed and swallowed, so params comes back as received, possibly
            // without a "result" key.
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String getUrl(Bundle params) {
        // An absent "competition" key gives 0, which is then sent as the championship id.
        int id = params.getInt("competition");
        String type = null;
        // DRIVERS maps to "driver" and TEAMS to "team". With any other value, type stays null and
        // %s writes the text "null" into the tabletype parameter.
        if (params.getInt("STANDINGS_TYPE") == RequestManagerHelper.STANDINGS_TYPES.DRIVERS.ordinal()) {
            type = DRIVER;

        } else if (params.getInt("STANDINGS_TYPE") == RequestManagerHelper.STANDINGS_TYPES.TEAMS.ordinal()) {
            type = TEAM;
        }

        // The year comes from the league settings and not from params, so it is the same whatever
        // the bundle holds; %d requires both id and season to be integral values.
        return String.format(Locale.US, URL, id, AppSettings.LEAGUES.ALL_MOTORSPORTS.getStandingSeason(mContext), type);
    }
}
