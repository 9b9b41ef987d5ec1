/*
 * Builds the request URL from the handball season id in the app settings, and turns the XML reply
 * into the group list that the caller reads from the request bundle. getUrl needs only the
 * settings object. parseJson runs a SAX parse with a generic handler that builds Gsmrs models from
 * element attributes, then walks competition, season, round and group. Only a non-empty group list
 * is stored under "result". When the chain is incomplete or parsing fails, the bundle comes back
 * without that key.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.handball_table.Gsmrs;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GetStandingsHandBallWorker extends BaseWorker {

    public final static String URL = "http://api.core.optasports.com/handball/get_tables?id=%s&type=season&username=sample_user&authkey=YOUR_AUTH_KEY";

    public GetStandingsHandBallWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String data, Bundle params) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();

            XMLReader xr = sp.getXMLReader();
            // The factory tells the generic handler which root model to build from element
            // attributes, and getResult later returns what the handler assembled.
            BaseXmlHandler<Gsmrs> handler = new BaseXmlHandler<Gsmrs>(new BaseXmlHandler.CreateElementInterface<Gsmrs>() {
                @Override
                public Gsmrs createInstance(Attributes attributes) {
                    return new Gsmrs(attributes);
                }
            });
            xr.setContentHandler(handler);

            // The reply body is already a String, so it is wrapped in a StringReader for the
            // parser.
            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(data));
            xr.parse(inStream);
            Gsmrs result = handler.getResult();
            // Every level is checked because any of them may be absent from the reply, and an
            // empty group list is treated like a missing one, so "result" is either a non-empty
            // list or not set at all.
            if (result != null && result.competition != null && result.competition.season != null
                    && result.competition.season.round != null && result.competition.season.round.group != null
                    && result.competition.season.round.group.size() > 0) {
                params.putParcelableArrayList("result", result.competition.season.round.group);
            }
        } catch (Exception e) {
            // Any parse or configuration exception is printed and swallowed, so the caller gets
            // params back unchanged rather than an error.
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String getUrl(Bundle params) {
        Settings init = NetcoApplication.getInit(mContext);

        // Locale.US keeps the formatted id free of locale-specific digits, and %s accepts whatever
        // type getHandBallSeasonId returns.
        return String.format(Locale.US, URL, (init.getHandBallSeasonId()));
    }
}
