/*
 * Downloads a category tree as XML and parses it with a SAX reader into a Categories value stored
 * under "result". The string passed to parseJson is parsed as XML despite the method's name.
 * BaseXmlHandler gets a factory callback that turns element attributes into a Categories instance,
 * and the handler's result is read only after parse has returned.
 */
package com.galvimex.andbein.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.bo.categories.Categories;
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

public class GetCategoriesWorker extends BaseWorker {
	
	public static final String URL = "http://www.en.beinsports.net/xml/categoryTree";

	public GetCategoriesWorker(final Context context) {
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
					// Returning an empty source makes each external entity or DTD reference
					// resolve to no content, so nothing is loaded beyond the response text itself.
					return new InputSource(new StringReader(""));
				}
			});
			/** Create handler to handle XML tags */
			BaseXmlHandler<Categories> myXMLHandler = new BaseXmlHandler<Categories>(new BaseXmlHandler.CreateElementInterface<Categories>() {
				@Override
				public Categories createInstance(Attributes attributes) {
					return new Categories(attributes);
				}
			});
			xr.setContentHandler(myXMLHandler);
			InputSource inStream = new InputSource();
			inStream.setCharacterStream(new StringReader(json));
			xr.parse(inStream);
			// getResult is called only after parse has consumed the whole document, so the handler
			// has seen every element.
			Categories result = myXMLHandler.getResult();
			bundle.putParcelable("result", result);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// When an IO, SAX or parser-configuration exception is caught, it is only printed, no
		// "result" entry is added, and the bundle goes back as it was received.
		return bundle;
	}
	
	@Override
	public String getUrl(Bundle params) {
		// The address is fixed, and params are not read.
		return URL;
	}

}
