/*
 * Downloads an EPG XML feed and parses it through a context-aware BaseXmlHandler into a Programs
 * value. It then builds a ChannelPrograms from that value and the context and stores it under
 * "result". The entity resolver yields empty input, and the response string is fed through a
 * StringReader.
 */
package com.galvimex.andbein.workers.fr;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.fr.epg.ChannelPrograms;
import com.galvimex.andbein.bo.fr.epg.Programs;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetEPGWorker extends BaseWorker {
	
	public static final String URL = "http://www.beinsports.fr/dynamicxml/beINSPORT/epg/epg.xml";

	public GetEPGWorker(final Context context) {
        super(context);
    }
	
	@Override
	public Bundle parseJson(String json, Bundle bundle) {
		SAXParserFactory spf;
		SAXParser sp = null;
		try {
			spf = SAXParserFactory.newInstance();
			sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// Ignore external entities
			xr.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Any external entity resolves to empty content, so only the response text is
					// parsed.
					return new InputSource(new StringReader(""));
				}
			});
			/** Create handler to handle XML tags */
			BaseXmlHandler<Programs> myXMLHandler = new BaseXmlHandler<Programs>(mContext, new BaseXmlHandler.CreateElementInterface<Programs>() {
				@Override
				public Programs createInstance(Attributes attributes) {
					return new Programs(attributes);
				}
			});
			xr.setContentHandler(myXMLHandler);
			InputSource inStream = new InputSource();
			inStream.setCharacterStream(new StringReader(json));
			xr.parse(inStream);
			// The handler's result is taken only after parse has consumed the complete document.
			Programs programs = myXMLHandler.getResult();
			
			// ChannelPrograms is built only after a successful parse, so a parse failure skips it
			// and leaves "result" unset.
			ChannelPrograms result = new ChannelPrograms(mContext, programs);
			
			bundle.putParcelable("result", result);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// Caught IO, SAX and configuration exceptions are only printed, and the bundle is returned
		// without a "result" entry.
		return bundle;
	}
	
	@Override
	public String getUrl(Bundle params) {
		// Fixed feed address; params are ignored.
		return URL;
	}

}
