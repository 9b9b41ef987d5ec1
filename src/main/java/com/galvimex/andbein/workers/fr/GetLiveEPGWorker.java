/*
 * Requests the whole day's programme guide, parses the XML reply into a Programs schedule, keeps
 * only the programmes that report themselves as live, and sorts them. getUrl supplies the
 * day-based address. parseJson then receives the raw response with the request Bundle and writes
 * the list back into that same Bundle under "result". When the Bundle already carries a "channels"
 * list, the result is narrowed to programmes whose channel field equals one of those channel
 * names.
 */
package com.galvimex.andbein.workers.fr;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.bo.fr.epg.Programs;
import com.galvimex.andbein.bo.ssofr.Channel;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetLiveEPGWorker extends BaseWorker {

    public static final String URL = "http://www.sports-channel.example/api/epg/day/%s";

    public static final String GMT = "GMT";

    /**
     * The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens, which is the only value placed into URL. Each worker instance holds its own
     * formatter.
     */
    public SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public GetLiveEPGWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String response, Bundle old) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // External entities are never resolved
            xr.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            // The callback tells the generic handler how to create a Programs object from an
            // element's attributes. getResult then returns the populated schedule once parsing has
            // finished.
            BaseXmlHandler<Programs> handler = new BaseXmlHandler(mContext,
                    new BaseXmlHandler.CreateElementInterface<Programs>() {
                        @Override
                        public Programs createInstance(Attributes attributes) {
                            return new Programs(attributes);
                        }
                    });

            xr.setContentHandler(handler);
            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(response));
            xr.parse(inStream);

            Programs schedule = handler.getResult();
            ArrayList<Program> programs = new ArrayList<>();
            // Filtering comes before sorting, so only live programmes are put in order, using
            // Program's natural ordering.
            for (Program program : schedule.program) {
                if (program.isLive()) {
                    programs.add(program);
                }
            }
            Collections.sort(programs);
            // A programme is added once for every channel entry whose name equals its channel
            // field, so a channel list with repeated names repeats that programme. The sorted
            // order of the live list is kept in the filtered list.
            if (old.containsKey("channels")) {
                ArrayList<Program> programsFiltered = new ArrayList<>();
                ArrayList<Channel> channels = old.getParcelableArrayList("channels");
                for (Program program : programs) {
                    for (Channel channel : channels) {
                        if (channel.name.equals(program.channel)) {
                            programsFiltered.add(program);
                        }
                    }
                }
                old.putParcelableArrayList("result", programsFiltered);
            } else {
                old.putParcelableArrayList("result", programs);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        return old;
    }

    @Override
    public String getUrl(Bundle params) {
        // The current instant plus the GMT zone's offset is formatted with the formatter's default
        // time zone. The resulting day string fills the single %s in URL.
        Date date = new Date();

        TimeZone tz = TimeZone.getTimeZone(GMT);
        int offset = tz.getOffset(date.getTime());

        date.setTime(date.getTime() + offset);

        String today = mSimpleDateFormat.format(date);
        return String.format(URL, today);
    }
}
