/*
 * Fetches the US EPG feed inherited from GetEPGWorker and reduces it to the next upcoming
 * programme on each channel. The XML is parsed with SAX into Programs, and the first future
 * Program seen for each channel is kept. The kept programmes are then sorted and stored as a list
 * under "result".
 */
package com.galvimex.andbein.workers.us;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.bo.fr.epg.Programs;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetNextEPGWorker extends GetEPGWorker {

    public GetNextEPGWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();

            XMLReader xr = sp.getXMLReader();

            // do not resolve external entities; ignored where the parser does not support it
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }

            // Unlike the news feed parser, this handler receives the context as well as the
            // factory that builds Programs from element attributes.
            BaseXmlHandler<Programs> baseXmlHandler = new BaseXmlHandler<Programs>(mContext, new BaseXmlHandler.CreateElementInterface<Programs>() {

                @Override
                public Programs createInstance(Attributes attrs) {
                    return new Programs(attrs);
                }
            });
            xr.setContentHandler(baseXmlHandler);

            InputSource inStream = new InputSource();

            inStream.setCharacterStream(new StringReader(json));

            xr.parse(inStream);

            Programs schedule = baseXmlHandler.getResult();

            ArrayList<Program> programs = new ArrayList<Program>();

            HashMap<String, Program> nextProgramsMap = new HashMap<String, Program>();

            // Programmes are scanned in feed order and only the first future one per channel is
            // kept. If channel A lists future shows at 20:00 and then 18:00, the 20:00 show is
            // kept, so the result is the soonest show only when the feed lists each channel in
            // time order.
            for (Program program : schedule.program) {
                if (program.isInFuture()) {
                    if (!nextProgramsMap.containsKey(program.channel)) {
                        nextProgramsMap.put(program.channel, program);
                    }
                }
            }

            // HashMap key order is arbitrary, so the list is sorted afterwards by Program's own
            // ordering to give a predictable result.
            Set<String> strings = nextProgramsMap.keySet();
            for (String key : strings) {
                Program program = nextProgramsMap.get(key);
                programs.add(program);
            }

            Collections.sort(programs);

            bundle.putParcelableArrayList("result", programs);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

        return bundle;

    }
}
