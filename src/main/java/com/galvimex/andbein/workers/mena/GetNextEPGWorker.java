/*
 * Fetches the same short Mena schedule as the live worker and reduces it to one upcoming program
 * per channel. After the SAX parse yields a Schedule, each channel's events become Program objects
 * in document order and the first one for which isInFuture holds is kept. Channels with no such
 * event add nothing. The kept programs are sorted by Program's natural order and stored as a list
 * under "result".
 */
package com.galvimex.andbein.workers.mena;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.epg.Channel;
import com.galvimex.andbein.bo.epg.Event;
import com.galvimex.andbein.bo.epg.Schedule;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetNextEPGWorker extends BaseMenaWorker {

    public static final String URL = "http://www.%s.tvchannel.example/dynamicxml/channel/mena/schedule-short-%s.xml";

    public GetNextEPGWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String jsonString, Bundle bundle) {
        // IO, SAX and configuration errors leave the bundle without "result"; other runtime
        // exceptions propagate to the caller.
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // do not resolve external entities from the remote document
            xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            BaseXmlHandler<Schedule> handler = new BaseXmlHandler<Schedule>(mContext, new BaseXmlHandler.CreateElementInterface<Schedule>() {
                @Override
                public Schedule createInstance(Attributes attributes) {
                    return new Schedule(attributes);
                }
            });
            xr.setContentHandler(handler);

            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(jsonString));

            xr.parse(inStream);
            Schedule parsedResult = handler.getResult();
            ArrayList<Program> result = new ArrayList<Program>();

            // i is the channel's 1-based position in the document and counts every channel, even
            // those that add no program. For example, a third channel whose first future event is
            // kept gets position 3.
            int i = 1;
            for(Channel channel: parsedResult.epg.channel) {
                for (Event event : channel.event) {
                    Program currentProgram = new Program(
                            mContext,
                            channel.name,
                            channel.id,
                            i,
                            channel.logo,
                            event
                    );
                    if (currentProgram.isInFuture()) {
                        result.add(currentProgram);
                        // Only the first future event in document order is kept per channel; later
                        // ones are skipped.
                        break;
                    }
                }
                i++;
            }
            // Sorting uses Program's compareTo, so the result need not follow channel order.
            Collections.sort(result);

            bundle.putParcelableArrayList("result", result);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        return String.format(URL, ActivityHelper.getLanguage(), ActivityHelper.getLanguage());
    }
}
