/*
 * Parses the same XML programme schedule as the live guide and, for each channel, keeps the first
 * programme in document order that reports itself as in the future, giving an "up next" list. The
 * request address comes from the inherited GetEPGWorker; only the parsing is replaced here. The
 * chosen programmes are sorted and stored under "result" in the Bundle that was passed in, and
 * that Bundle is returned.
 */
package com.galvimex.andbein.workers.fr;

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

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetNextEPGWorker extends GetEPGWorker {

    public GetNextEPGWorker(Context context) {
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
            // The map is keyed by channel name, and the containsKey check skips later entries, so
            // the first future programme met for a channel wins. For example, if a channel lists
            // future programmes A then B, only A is kept.
            HashMap<String, Program> channels = new HashMap<>();
            for (Program p : schedule.program) {
                if (p.isInFuture() && !channels.containsKey(p.channel)) {
                    channels.put(p.channel, p);
                }
            }
            // HashMap iteration order is arbitrary, so the sort that follows is what fixes the
            // final order of the list.
            for (String key : channels.keySet()) {
                Program p = channels.get(key);
                programs.add(p);
            }
            Collections.sort(programs);
            old.putParcelableArrayList("result", programs);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        return old;
    }
}
