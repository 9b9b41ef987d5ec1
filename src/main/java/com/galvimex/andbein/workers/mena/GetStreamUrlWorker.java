/*
 * Fetches stream details for one event from the streaming service and turns the response into
 * bundle entries. getUrl puts the partner and event ids into URL and appends a timestamp.
 * getHeaders sends the referrer and auth key read from string resources, a bearer token when one
 * is stored, and the device id. parseJson either flags the response as geoblocked or SAX-parses it
 * into an EventInfo stored under EVENT_INFO.
 */
package com.galvimex.andbein.workers.mena;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.helpers.TimeAgoHelper;
import com.galvimex.andbein.bo.mena.stream.EventInfo;
import com.galvimex.andbein.helpers.PrefsHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetStreamUrlWorker extends BaseMenaWorker {

    public static final String URL = "https://secure.stream-host.example/streaming/wab/multiformat/index.html?partnerId=%s&eventId=%s&xmlerrs=true";

    public static final String AUTHORIZATION = "Authorization";

    public static final String CLIENT_DEVICE_ID = "client-device-id";

    public static final String GEOBLOCKED = "geoblocked";

    /**
     * The trailing space separates the scheme from the token, so a token "abc" yields the header
     * value "Bearer abc".
     */
    public static final String BEARER = "Bearer ";

    public GetStreamUrlWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        try {
            // This is a plain substring test on the raw response text. Any occurrence of
            // "geoblocked", whether in a tag, an attribute or text, sets GEO_BLOCKED and skips XML
            // parsing, so EVENT_INFO is never set in that case.
            if (json.contains(GEOBLOCKED)) {
                bundle.putBoolean("GEO_BLOCKED", true);
            } else {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();

                // The callback builds each EventInfo from an element's attributes, and
                // handler.getResult() is read only after parse returns.
                BaseXmlHandler<EventInfo> handler = new BaseXmlHandler<EventInfo>(
                        new BaseXmlHandler.CreateElementInterface<EventInfo>() {
                            @Override
                            public EventInfo createInstance(Attributes attributes) {
                                return new EventInfo(attributes);
                            }
                        });

                xr.setContentHandler(handler);

                InputSource inStream = new InputSource();
                inStream.setCharacterStream(new StringReader(json));

                xr.parse(inStream);

                EventInfo data = handler.getResult();
                bundle.putParcelable("EVENT_INFO", data);
            }
        } catch (IOException e) {
            // Parse and configuration failures are only logged. The bundle then comes back without
            // EVENT_INFO, so a bundle with neither key means the response could not be read.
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
        final String partnerId = "YOUR_PARTNER_ID";
        // A missing "ID" yields null, which String.format writes into the query as the text
        // "null".
        final String eventId = bundle.getString("ID");

        String url = String.format(URL, partnerId, eventId);
        // The timestamp makes each request URL differ from the previous one, so a cache between
        // the app and the server cannot answer with an earlier response.
        url += "&antiCache=" + TimeAgoHelper.getCurrentTimestamp();
        return url;
    }

    @Override
    public List<Header> getHeaders(String url, Bundle bundle, List<NameValuePair> post) {
        final ArrayList<Header> headers = new ArrayList<Header>();

        headers.add(new BasicHeader("Referer", mContext.getString(R.string.perform_referrer)));
        headers.add(new BasicHeader("AuthKey", mContext.getString(R.string.perform_auth_key)));
        final String authToken = PrefsHelper.getAuthToken(mContext);
        // Authorization is added only for a non-empty stored token, while client-device-id is
        // always sent. The url and post arguments do not affect the headers.
        if (!TextUtils.isEmpty(authToken)) {
            headers.add(new BasicHeader(AUTHORIZATION, BEARER + authToken));
        }
        headers.add(new BasicHeader(CLIENT_DEVICE_ID, PrefsHelper.getUUID(mContext)));
        return headers;
    }

}
