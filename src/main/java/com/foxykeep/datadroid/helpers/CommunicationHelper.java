/*
 * Opens and sends HTTP requests over HttpURLConnection using Apache HttpEntity bodies and Header
 * lists, and builds those entities from name-value pairs. The public request methods open a
 * configured connection and may install a cookie handler. They then hand off to the private
 * request, which applies headers and Basic credentials, logs a curl-style line, writes the body
 * and wraps the connection in a URLConnectionResponse. Timeouts and the User-Agent live in static
 * fields that are filled lazily from the Context on first use and shared by every later call.
 * Failures inside the request methods reach callers as an ApiException.
 */
package com.foxykeep.datadroid.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.foxykeep.datadroid.R;
import com.foxykeep.datadroid.cookies.LogoutInterface;
import com.foxykeep.datadroid.cookies.PersistentHttpCookieStore;


import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;



import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunicationHelper {
    protected static final String PROBLEM_COMMUNICATING_WITH_API = "Problem communicating with API";
    protected static final String UTF_8 = "UTF-8";
    public static final String GET_STRING = "GET";
    public static final String POST_STRING = "POST";
    public static final String PUT_STRING = "PUT";
    public static final String DELETE_STRING = "DELETE";
    public static final String AUTHORIZATION = "Authorization";
    public static final String USER_AGENT = "User-Agent";
    public static final String APPLICATION_X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded";
    public static final String CODE = "code";
    public static final String ERROR = "error";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CONTENT_LENGTH = "Content-Length";
    public static final String BASIC = "Basic ";
    public static final String SEPARATOR = ":";
    public static final String HOST = "host";
    public static final String HTTP = "http";
    public static final String HTTPS = "https";

    private static final String DEFAULT_MEDIA_TYPE = "application/octet-stream";
    public static final String TAG = "CommunicationHelper";

    /**
     * Each constant carries the exact method name that is handed to setRequestMethod.
     */
    public enum REQUEST_TYPE {
        POST(POST_STRING),
        GET(GET_STRING),
        PUT(PUT_STRING),
        DELETE(DELETE_STRING);

        public String type;

        REQUEST_TYPE(String type) {
            this.type = type;
        }
    }

    /**
     * Thrown by the request methods with a fixed message; the cause holds the exception that
     * actually occurred.
     */
    public static class ApiException extends Exception {
        private static final long serialVersionUID = 2634965317546922019L;

        public ApiException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public ApiException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * -1 marks a timeout not yet read from resources. Any other value, including one a caller
     * assigns directly to these public fields, is returned as is and resources are never
     * consulted.
     */
    public static int sReadTimeout = -1;
    public static int sConnectTimeout = -1;

    /**
     * using the CommunicationHelper, the timeout parameters is taken from the xml file that can be overwritten by every application
     */
    public static int getReadTimeout(Context context) {
        if (sReadTimeout == -1) {
            sReadTimeout = context.getResources().getInteger(R.integer.datadroid_read_timeout);
        }
        return sReadTimeout;
    }

    /**
     * Uses the same lazy read as getReadTimeout. The first call that sees the sentinel loads the
     * resource value, and later calls reuse it; setConnectTimeout takes it as milliseconds.
     */
    public static int getConnectTimeout(Context context) {
        if (sConnectTimeout == -1) {
            sConnectTimeout = context.getResources().getInteger(R.integer.datadroid_connect_timeout);
        }
        return sConnectTimeout;
    }

    /**
     * Shared User-Agent string. It stays empty until the first getHttpURLConnection call fills it,
     * and that same call also installs the response cache.
     */
    protected static String mUserAgent;

    /**
     * Installs the platform HTTP response cache through reflection, so the class is looked up by
     * name at run time. Any failure, such as the class or method being absent, is only logged, and
     * requests go on without caching. The cache lives in the http folder under the app cache
     * directory and is capped at 10 * 1024 * 1024 = 10485760 bytes.
     */
    private static void enableHttpResponseCache(Context context) {
        long httpCacheSize = 10 * 1024 * 1024; // 10 MiB
        try {
            File httpCacheDir = new File(context.getCacheDir(), "http");
            Class.forName("android.net.http.HttpResponseCache")
                    .getMethod("install", File.class, long.class)
                    .invoke(null, httpCacheDir, httpCacheSize);
        } catch (Exception httpResponseCacheNotAvailable) {
            if (httpResponseCacheNotAvailable != null) {
                String message = httpResponseCacheNotAvailable.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    Log.e(TAG, message);
                }
            }
        }
    }

    public static HttpURLConnection getHttpURLConnection(Context context, String url, REQUEST_TYPE type)
            throws IOException {
        HttpURLConnection urlConnection = null;
        // A malformed url throws MalformedURLException here, and the public request methods wrap
        // it in ApiException.
        URL finalUrl = new URL(url);

        if (null != finalUrl) {
            // User-agent lookup and cache setup run together only while mUserAgent is empty, so
            // normally once per process. If Util.getUserAgent returns an empty value, both run
            // again on the next call.
            if (TextUtils.isEmpty(mUserAgent)) {
                mUserAgent = Util.getUserAgent(context);
                enableHttpResponseCache(context);
            }
            // openConnection does not connect yet, so the method, timeouts and headers can still
            // be set afterwards.
            urlConnection = (HttpURLConnection) finalUrl.openConnection();
            urlConnection.setRequestMethod(type.type);
            urlConnection.setConnectTimeout(getConnectTimeout(context));
            urlConnection.setReadTimeout(getReadTimeout(context));
            addCommonHeader(urlConnection);
        }

        return urlConnection;
    }

    /**
     * Same setup as getHttpURLConnection, except that it never touches mUserAgent or the response
     * cache and sends an empty User-Agent value instead.
     */
    public static HttpURLConnection getHttpURLConnectionWithoutUserAgent(Context context, String url, REQUEST_TYPE type)
            throws IOException {
        HttpURLConnection urlConnection = null;
        URL finalUrl = new URL(url);

        if (null != finalUrl) {
            urlConnection = (HttpURLConnection) finalUrl.openConnection();
            urlConnection.setRequestMethod(type.type);
            urlConnection.setConnectTimeout(getConnectTimeout(context));
            urlConnection.setReadTimeout(getReadTimeout(context));
            urlConnection.setRequestProperty("User-Agent", "");
        }

        return urlConnection;
    }

    /**
     * Delegates straight to getHttpURLConnection, so the connection is configured exactly as
     * there.
     */
    public static HttpURLConnection getHttpURLConnectionNoCertificate(Context context, String url, REQUEST_TYPE type)
            throws IOException {
        HttpURLConnection urlConnection = getHttpURLConnection(context, url, type);
        return urlConnection;
    }

    /**
     * Replaces the process-wide default CookieHandler, so every connection that consults the
     * default handler stores and sends cookies through the persistent store.
     * ACCEPT_ORIGINAL_SERVER rejects cookies whose domain does not match the responding host.
     */
    private static void setCookieStore(Context context) {
        PersistentHttpCookieStore cs = PersistentHttpCookieStore.getInstance(context);
        CookieManager cm = new CookieManager(cs, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cm);
    }

    /**
     * Installs the cookie handler first when asked, picks the connection factory by
     * isNoCertificate, then delegates. Every exception is wrapped again, including an ApiException
     * from the inner call, so the cause the caller sees may itself be an ApiException.
     */
    public static URLConnectionResponse request(Context context,
                                                String url,
                                                REQUEST_TYPE type,
                                                List<org.apache.http.Header> headers,
                                                HttpEntity entity,
                                                String username,
                                                String password,
                                                boolean isNoCertificate,
                                                boolean isSetCookieStore)
            throws ApiException {
        try {
            HttpURLConnection urlConnection;
            if (isSetCookieStore) {
                setCookieStore(context);
            }

            if (isNoCertificate) {
                urlConnection = getHttpURLConnectionNoCertificate(context, url, type);
            } else {
                urlConnection = getHttpURLConnection(context, url, type);
            }
            return request(urlConnection, headers, entity, username, password);
        } catch (Exception e) {
            throw new ApiException(PROBLEM_COMMUNICATING_WITH_API, e);
        }
    }

    /**
     * Opens a connection with an empty User-Agent and installs the cookie handler when asked. It
     * then follows the same private request path and error wrapping as request.
     */
    public static URLConnectionResponse requestWithOutUserAgent(Context context,
                                                                String url,
                                                                REQUEST_TYPE type,
                                                                List<org.apache.http.Header> headers,
                                                                HttpEntity entity,
                                                                String username,
                                                                String password,
                                                                boolean isNoCertificate,
                                                                boolean isSetCookieStore)
            throws ApiException {
        try {
            HttpURLConnection urlConnection = getHttpURLConnectionWithoutUserAgent(context, url, type);
            if (isSetCookieStore) {
                setCookieStore(context);
            }

            return request(urlConnection, headers, entity, username, password);
        } catch (Exception e) {
            throw new ApiException(PROBLEM_COMMUNICATING_WITH_API, e);
        }
    }

    /**
     * The steps are ordered around the moment the connection actually connects. getOutputStream in
     * addEntity connects, and so does getHeaderFields in the log call. After that,
     * getRequestProperties throws IllegalStateException and request properties can no longer
     * change. So headers and credentials must be set, and the curl line logged, before either of
     * those calls.
     */
    private static URLConnectionResponse request(HttpURLConnection urlConnection,
                                                 List<org.apache.http.Header> headers,
                                                 HttpEntity entity,
                                                 String username,
                                                 String password)
            throws ApiException {
        try {
            if (null != headers) {
                // setRequestProperty replaces any earlier value, so if the list holds the same
                // name twice, the later value wins.
                for (org.apache.http.Header h : headers) {
                    Log.i(TAG, "communicationHelper header=" + h.getName() + " value="
                            + (AUTHORIZATION.equalsIgnoreCase(h.getName()) ? "<hidden>" : h.getValue()));
                    addHeader(urlConnection, h);
                }
            }

            // Needs both username and password non-empty. Because it is set after the list, this
            // Basic value replaces any Authorization header passed in. Example: username a and
            // password b give a:b, sent as Basic YTpi. NO_WRAP keeps out the trailing line break
            // that Base64 otherwise appends.
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                urlConnection.setRequestProperty(AUTHORIZATION, BASIC
                        + Base64.encodeToString((username + SEPARATOR + password).getBytes(), Base64.NO_WRAP));
            }
            try {
                // The body is left out of the logged command; any
                // failure while logging is swallowed so logging never stops the request.
                Log.d("curlRequest", toCurlRequest(urlConnection, null));
            } catch (Exception e) {
            }
            // A null entity sends no body, so output is never enabled for it.
            if (null != entity) {
                addEntity(urlConnection, entity);
            }

            // getHeaderFields reads response headers, which forces the request to be sent and the
            // response headers to be read if nothing has connected yet.
            Log.i(TAG, "communicHelper urlConnection method = " + urlConnection.getRequestMethod()
                    + " conn =" + urlConnection + " headers=" + urlConnection.getHeaderFields().entrySet());
            URLConnectionResponse response = new URLConnectionResponse(urlConnection);
            return response;

        } catch (Exception e) {
            throw new ApiException(PROBLEM_COMMUNICATING_WITH_API, e);
        }
    }

    public static String toCurlRequest(HttpURLConnection urlConnection, byte[] body) {
        StringBuilder result = new StringBuilder();

        result.append("curl -D - ");

        result.append("-X ");
        result.append(urlConnection.getRequestMethod());
        result.append("  ");
        Map<String, List<String>> requestProperties = urlConnection.getRequestProperties();
        for (Map.Entry<String, List<String>> entry : requestProperties.entrySet()) {
            result.append("-H \"" + entry.getKey() + ":");
            // credentials are not written out
            if (AUTHORIZATION.equalsIgnoreCase(entry.getKey())) {
                result.append(" <hidden>");
            } else {
                for (String value : entry.getValue()) {
                    result.append(" " + value);
                }
            }
            result.append("\"  ");
        }
        if (body != null) {
            // The body bytes are decoded with the platform default charset.
            String text = new String(body);
            text = text.replace("\"", "\\\"");
            result.append("-d \"");
            result.append(text);
            result.append("\"  ");
        }

        result.append("\"");
        result.append(urlConnection.getURL());
        result.append("\"");

        result.append(" -H \"");
        result.append(CONTENT_TYPE + ": " + "application/json");
        result.append("\"");

        return result.toString();

    }

    /**
     * A null header is skipped, as happens when an entity has no encoding or type. Otherwise any
     * earlier value of the same name is replaced.
     */
    public static void addHeader(HttpURLConnection urlConnection, org.apache.http.Header header) {
        if (null != header) {
            urlConnection.setRequestProperty(header.getName(), header.getValue());
        }
    }

    /**
     * Headers from the entity are set before the output stream is opened, because getOutputStream
     * connects and later header changes would be rejected. Content-Length is the length the entity
     * itself reports, written as text. An exception from writeTo propagates, while one from close
     * is dropped, so only write failures reach the caller.
     */
    public static void addEntity(HttpURLConnection urlConnection, HttpEntity entity)
            throws IOException {
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        addHeader(urlConnection, entity.getContentEncoding());
        addHeader(urlConnection, entity.getContentType());
        urlConnection.setRequestProperty(CONTENT_LENGTH, String.valueOf(entity.getContentLength()));

        OutputStream os = null;
        try {
            os = urlConnection.getOutputStream();
            entity.writeTo(os);
        } finally {
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Builds a UTF-8 form-encoded body; for example, pairs a=1 and b=x y give a=1&b=x+y. Null
     * parameters, or the caught exception, give null, and the request path treats that as no body.
     */
    public static HttpEntity getEntity(List<NameValuePair> parameters) {
        HttpEntity entity = null;

        if (null != parameters) {
            try {
                entity = new UrlEncodedFormEntity(parameters, UTF_8);
            } catch (UnsupportedEncodingException e) {
                Log.i(TAG, "commError");
                Log.e(TAG, e.getMessage());
            }
        }

        return entity;
    }

    /**
     * Each pair becomes a UTF-8 text part in browser-compatible mode, with the boundary generated
     * because none is passed. A pair whose part cannot be built is logged and left out, and the
     * rest are still added. Null parameters give null; an empty list gives an entity with no
     * parts.
     */
    public static HttpEntity getMultipartEntity(List<NameValuePair> parameters) {
        MultipartEntity reqEntity = null;
        if (null != parameters) {
            reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName(UTF_8));

            for (int i = 0; i < parameters.size(); i++) {
                try {
                    reqEntity.addPart(parameters.get(i).getName(), new StringBody(parameters.get(i).getValue(),
                            Charset.forName(UTF_8)));
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }

        return reqEntity;
    }

    /**
     * Always returns an entity. The file part under keyfile comes first, then each value as a
     * UTF-8 text part; a null or empty values list adds only the file.
     */
    public static HttpEntity getMultipartEntity(String keyfile, File file, List<NameValuePair> values) {
        MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset
                .forName(UTF_8));

        ContentBody cbFile = new FileBody(file);
        reqEntity.addPart(keyfile, cbFile);
        if (values != null && values.size() > 0) {
            for (NameValuePair nameValuePair : values) {
                try {
                    reqEntity.addPart(nameValuePair.getName(), new StringBody(nameValuePair.getValue(),
                            Charset.forName(UTF_8)));
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }

        return reqEntity;
    }

    /**
     * Writes the shared mUserAgent, so the value sent depends on whether getHttpURLConnection has
     * already filled it.
     */
    public static void addCommonHeader(HttpURLConnection urlConnection) {
        urlConnection.setRequestProperty(USER_AGENT, mUserAgent);
    }

    /**
     * check if the json contains an error. Error codes 5 and 1005 make the app call the userLoggedOut() method from the application class
     */
    public static boolean manageError(Context context, String responseBody) {
        boolean hasError = false;
        // The substring test only skips parsing for bodies that cannot hold the key; any body
        // containing the text error is parsed.
        if (responseBody != null && responseBody.contains(ERROR)) {
            try {

                JSONObject obj = new JSONObject(responseBody);
                // A two-key call binds to the varargs overload, which reads the nested error.code
                // and defaults to -1. Example: {"error":{"code":1005}} gives 1005, triggers logout
                // and returns true. {"error":{"code":7}} or a missing code returns false.
                int code = DataUtil.manageInt(obj, ERROR, CODE);
                if (code == 5 || code == 1005) {
                    // The logout callback runs only if the application object implements
                    // LogoutInterface, but true is returned either way.
                    if (context.getApplicationContext() instanceof LogoutInterface) {
                        LogoutInterface m = (LogoutInterface) context.getApplicationContext();
                        m.userLoggedOut();
                    }

                    hasError = true;
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
        }

        return hasError;
    }


}
