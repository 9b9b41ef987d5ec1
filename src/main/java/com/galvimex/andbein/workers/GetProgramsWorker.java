/*
 * Downloads an EPG XML feed and parses it into a Programs value stored under "result". A SAX
 * reader is set up with an entity resolver that yields empty input. A BaseXmlHandler is then given
 * a callback that builds Programs from element attributes, and the response string is fed through
 * a StringReader.
 */
package com.galvimex.andbein.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.Programs;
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

public class GetProgramsWorker extends BaseWorker {
	
	public static final String URL = "http://www.beinsports.tv/dynamicxml/beINSPORT/usepg/epg.xml";

	public GetProgramsWorker(final Context context) {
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
					// Each external entity reference resolves to empty content, so nothing is
					// fetched beyond the given text.
					return new InputSource(new StringReader(""));
				}
			});
			/** Create handler to handle XML tags */
			BaseXmlHandler<Programs> myXMLHandler = new BaseXmlHandler<Programs>(new BaseXmlHandler.CreateElementInterface<Programs>() {
				@Override
				public Programs createInstance(Attributes attributes) {
					return new Programs(attributes);
				}
			});
			xr.setContentHandler(myXMLHandler);
			InputSource inStream = new InputSource();
			inStream.setCharacterStream(new StringReader(json));
			xr.parse(inStream);
			// The handler's result is read only after parse returns, once every element has been
			// handled.
			Programs result = myXMLHandler.getResult();
			bundle.putParcelable("result", result);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// After a caught IO, SAX or configuration exception, the stack trace is printed and no
		// "result" key is written. The bundle is returned as received.
		return bundle;
	}
	
	@Override
	public String getUrl(Bundle params) {
		// The feed address is constant, and params are not consulted.
		return URL;
	}

}
