/*
 * Turns HTTP responses into strings and reads typed values out of org.json objects without
 * throwing. The request overloads forward to CommunicationHelper, always asking it to install the
 * cookie handler. They either return the raw URLConnectionResponse or pass it to
 * getObjectFromHttpResponse for the body text. The manage readers return a default when a key or
 * an intermediate object is missing or unreadable, and their varargs forms walk a path of nested
 * object keys before reading the last one. The list helpers map JSON arrays to ArrayLists and give
 * an empty list when the array is missing.
 */
package com.foxykeep.datadroid.helpers;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataUtil {

    public static final String TAG = "DataUtil";

    public static final String OPENING_BRACKET = "{";
    public static final String OPENING_CHAR = "[";
    public static final String BAD_RESPONSE_CODE = "Bad response code: ";

    public static final String CACHED_RENDER_TIME = "<!-- Cached Render Time";
    public static final String TABLE = "/*<table";
    public static final String NULL_STRING = "null";

    private static String cleanDebug(String pResponse) {
        String response = pResponse;
        int openingBrakcet = response.indexOf(OPENING_BRACKET);

        if (openingBrakcet > 0) {
            int openingChar = response.indexOf(OPENING_CHAR);
            if (openingChar > 0) {
                response = response.substring(Math.min(openingBrakcet, openingChar));
            } else if (openingChar == -1) {
                response = response.substring(openingBrakcet);
            }
        }

        int cachedRender = response.lastIndexOf(CACHED_RENDER_TIME);
        if (cachedRender >= 0) {
            response = response.substring(0, cachedRender);
        }

        int table = response.indexOf(TABLE);
        if (table >= 0) {
            response = response.substring(0, table);
        }

        return response;
    }

    /**
     * Returns the response text for any status code; codes outside 200 to 299 differ only by an
     * error log tagged with the context's class name. isMore runs cleanDebug on the text.
     * Exceptions while reading or cleaning are swallowed, leaving whatever value object already
     * held.
     */
    public static String getObjectFromHttpResponse(URLConnectionResponse httpResponse,
                                                   Context pContext,
                                                   boolean isMore) {
        String object = null;
        int statusCode = httpResponse.responseCode;
        if (statusCode >= 200 && statusCode < 300) {
            try {
                object = httpResponse.responseMessage;
                if (isMore) {
                    object = cleanDebug(object);
                }
            } catch (Exception e) {
            }
        } else {
            try {
                object = httpResponse.responseMessage;
                if (isMore) {
                    object = cleanDebug(object);
                }
            } catch (Exception e) {
            }
            Log.e(pContext.getClass().getName(), BAD_RESPONSE_CODE + statusCode);
        }
        return object;
    }

    /**
     * The shorter request forms funnel into this overload. It always installs the persistent
     * cookie handler, passes isCertificate on as CommunicationHelper's isNoCertificate flag, and
     * returns the body without cleaning.
     */
    public static String request(Context pContext, String pUrl, CommunicationHelper.REQUEST_TYPE pRequestType,
                                 List<Header> pHeaders, HttpEntity pHttpEntity,
                                 String username, String password, boolean isCertificate) throws CommunicationHelper.ApiException {
        URLConnectionResponse httpResponse = CommunicationHelper.request(pContext, pUrl, pRequestType,
	        	 pHeaders, pHttpEntity, username, password, isCertificate, true);

        return getObjectFromHttpResponse(httpResponse, pContext, false);
    }

    /**
     * Returns the raw response, so the caller handles the status and body itself.
     */
    public static URLConnectionResponse requestMore(Context pContext, String pUrl, CommunicationHelper.REQUEST_TYPE pRequestType,
                                                    List<Header> pHeaders, HttpEntity pHttpEntity,
                                                    String username, String password, boolean isCertificate) throws CommunicationHelper.ApiException {
        return CommunicationHelper.request(pContext, pUrl, pRequestType, pHeaders, pHttpEntity, username, password,
        		 isCertificate, true);
    }

    /**
     * Same as requestMore, but the connection goes out with an empty User-Agent.
     */
    public static URLConnectionResponse requestMoreWithOutUserAgent(Context pContext, String pUrl, CommunicationHelper.REQUEST_TYPE pRequestType,
                                                                    List<Header> pHeaders, HttpEntity pHttpEntity,
                                                                    String username, String password, boolean isCertificate) throws CommunicationHelper.ApiException {
        return CommunicationHelper.requestWithOutUserAgent(pContext, pUrl, pRequestType, pHeaders, pHttpEntity, username, password,
        		 isCertificate, true);
    }

    /**
     * The overloads from here on fill any omitted headers, entity or credentials with null, which
     * the private request skips. request passes false for the certificate flag and
     * requestNoCertificate passes true.
     */
    public static String request(Context pContext, String pUrl, CommunicationHelper.REQUEST_TYPE pRequestType)
            throws CommunicationHelper.ApiException {
        return request(pContext, pUrl, pRequestType, null, null, null, null, false);
    }

    public static String request(Context pContext, String pUrl, CommunicationHelper.REQUEST_TYPE pRequestType, String username, String password)
            throws CommunicationHelper.ApiException {
        return request(pContext, pUrl, pRequestType, null, null, username, password, false);
    }

    public static String request(Context pContext, String pUrl, CommunicationHelper.REQUEST_TYPE pRequestType, List<Header> pHeaders)
            throws CommunicationHelper.ApiException {
        return request(pContext, pUrl, pRequestType, pHeaders, null, null, null, false);
    }

    public static String request(Context pContext, String pUrl, CommunicationHelper.REQUEST_TYPE pRequestType, HttpEntity pHttpEntity)
            throws CommunicationHelper.ApiException {
        return request(pContext, pUrl, pRequestType, null, pHttpEntity, null, null, false);
    }

    public static String request(Context pContext, String pUrl, CommunicationHelper.REQUEST_TYPE pRequestType,
                                 List<Header> pHeaders, HttpEntity pHttpEntity) throws CommunicationHelper.ApiException {
        return request(pContext, pUrl, pRequestType, pHeaders, pHttpEntity, null, null, false);
    }

    public static String requestNoCertificate(Context pContext, String pUrl,
                                              CommunicationHelper.REQUEST_TYPE pRequestType) throws CommunicationHelper.ApiException {
        return request(pContext, pUrl, pRequestType, null, null, null, null, true);
    }

    public static String requestNoCertificate(Context pContext, String pUrl, CommunicationHelper.REQUEST_TYPE pRequestType,
                                              String username, String password)
            throws CommunicationHelper.ApiException {
        return request(pContext, pUrl, pRequestType, null, null, username, password, true);
    }

    public static String requestNoCertificate(Context pContext, String pUrl,
                                              CommunicationHelper.REQUEST_TYPE pRequestType, List<Header> pHeaders)
            throws CommunicationHelper.ApiException {
        return request(pContext, pUrl, pRequestType, pHeaders, null, null, null, true);
    }

    public static String requestNoCertificate(Context pContext, String pUrl,
                                              CommunicationHelper.REQUEST_TYPE pRequestType, HttpEntity pHttpEntity)
            throws CommunicationHelper.ApiException {
        return request(pContext, pUrl, pRequestType, null, pHttpEntity, null, null, true);
    }

    public static String requestNoCertificate(Context pContext, String pUrl,
                                              CommunicationHelper.REQUEST_TYPE pRequestType, List<Header> pHeaders,
                                              HttpEntity pHttpEntity) throws CommunicationHelper.ApiException {
        return request(pContext, pUrl, pRequestType, pHeaders, pHttpEntity, null, null, true);
    }

    /**
     * If the column doesn't exist, return null
     */
    public static String manageString(JSONObject obj, String column) {
        String msg = null;
        try {
            msg = obj.getString(column);
            // A value whose text is null in any letter case also becomes null, so a stored string
            // NULL can never be returned.
            if (msg.equalsIgnoreCase(NULL_STRING)) {
                msg = null;
            }
        } catch (Exception e) {
            // Missing keys and other read failures end up here and leave msg null.
            Log.e("", "");
        }
        return msg;
    }

    /**
     * Walks the path: every key but the last must name a nested object, and the last is read with
     * the single-column manageString. An empty path, or a missing or non-object intermediate,
     * gives null. Example: manageString(o, "user", "name") reads o.user.name; a single key binds
     * to the non-varargs overload instead.
     */
    public static String manageString(JSONObject obj, String... tree) {
        JSONObject objHolder = obj;
        String msg = null;
        try {
            for (int i = 0; i < tree.length; i++) {
                if (i == tree.length - 1) {
                    return manageString(objHolder, tree[i]);
                }
                objHolder = objHolder.getJSONObject(tree[i]);
            }
        } catch (Exception e) {

        }
        return msg;
    }

    /**
     * if the element doesn't exist, return -1
     */
    public static int manageInt(JSONObject obj, String column) {
        return manageInt(obj, column, -1);
    }

    /**
     * Chosen for two or more keys, since a lone key binds to manageInt(obj, column); the default
     * is -1.
     */
    public static int manageInt(JSONObject obj, String... tree) {
        return manageInt(obj, -1, tree);
    }

    /**
     * defVal is returned when the key is missing or getInt cannot turn the value into an int.
     */
    public static int manageInt(JSONObject obj, String column, int defVal) {
        int rVal = defVal;
        try {
            rVal = obj.getInt(column);
        } catch (Exception e) {

        }
        return rVal;
    }

    /**
     * Walks the path like manageString's varargs form, and the default flows into the final read.
     * An empty path or a broken intermediate returns defVal. Example: {"error":{"code":5}} with
     * defVal -1 and path error, code gives 5.
     */
    public static int manageInt(JSONObject obj, int defVal, String... tree) {
        int rVal = defVal;
        JSONObject objHolder = obj;
        try {
            for (int i = 0; i < tree.length; i++) {
                if (i == tree.length - 1) {
                    return manageInt(objHolder, tree[i], rVal);
                }
                objHolder = objHolder.getJSONObject(tree[i]);
            }
        } catch (Exception e) {

        }
        return rVal;
    }

    /**
     * Returns -1 for a missing or unreadable value, so a stored -1 cannot be told apart from
     * absence.
     */
    public static long manageLong(JSONObject obj, String column) {
        long rVal = -1l;
        try {
            rVal = obj.getLong(column);
        } catch (Exception e) {

        }
        return rVal;
    }

    /**
     * Path form of manageLong; an empty path or a broken intermediate gives -1.
     */
    public static long manageLong(JSONObject obj, String... tree) {
        JSONObject objHolder = obj;
        try {
            for (int i = 0; i < tree.length; i++) {
                if (i == tree.length - 1) {
                    return manageLong(objHolder, tree[i]);
                }
                objHolder = objHolder.getJSONObject(tree[i]);
            }
        } catch (Exception e) {

        }
        return -1l;
    }

    /**
     * -1l widens to -1.0, which is returned when the value is missing or not numeric.
     */
    public static double manageDouble(JSONObject obj, String column) {
        double rVal = -1l;
        try {
            rVal = obj.getDouble(column);
        } catch (Exception e) {

        }
        return rVal;
    }

    public static double manageDouble(JSONObject obj, String column, double defValue) {
        double rVal = defValue;
        try {
            rVal = obj.getDouble(column);
        } catch (Exception e) {

        }
        return rVal;
    }

    /**
     * Path form of manageDouble; an empty path or a missing intermediate gives -1.0.
     */
    public static double manageDouble(JSONObject obj, String... tree) {
        JSONObject objHolder = obj;
        try {
            for (int i = 0; i < tree.length; i++) {
                if (i == tree.length - 1) {
                    return manageDouble(objHolder, tree[i]);
                }
                objHolder = objHolder.getJSONObject(tree[i]);
            }
        } catch (Exception e) {

        }
        return -1l;
    }

    /**
     * getBoolean decides what counts as a boolean, and anything it rejects gives def.
     */
    public static boolean manageBoolean(JSONObject obj, String column, boolean def) {
        boolean rval = def;
        try {
            rval = obj.getBoolean(column);
        } catch (Exception e) {

        }
        return rval;
    }

    /**
     * Path form of manageBoolean; defVal passes into the last read and is returned for an empty
     * path or a broken intermediate.
     */
    public static boolean manageBoolean(JSONObject obj, boolean defVal, String... tree) {
        JSONObject objHolder = obj;
        boolean rVal = defVal;
        try {
            for (int i = 0; i < tree.length; i++) {
                if (i == tree.length - 1) {
                    return manageBoolean(objHolder, tree[i], rVal);
                }
                objHolder = objHolder.getJSONObject(tree[i]);
            }
        } catch (Exception e) {

        }
        return rVal;
    }


    /**
     * A missing key or a non-array value makes optJSONArray return null, which the next overload
     * turns into an empty list.
     */
    public static <T extends Parcelable> ArrayList<T> manageTypedArrayList(JSONObject obj, String tag, Class<T> target) {
        final JSONArray array = obj.optJSONArray(tag);
        return manageTypedArrayList(array, target);
    }

    /**
     * Builds each element with T's public constructor taking a JSONObject, and a class without one
     * yields an empty list. Elements that are not objects reach the constructor as null. The catch
     * sits outside the loop, so a constructor that throws at index i stops the build, and the list
     * keeps only elements 0 to i-1.
     */
    public static <T extends Parcelable> ArrayList<T> manageTypedArrayList(JSONArray array, Class<T> clazz) {
        ArrayList<T> values = new ArrayList<T>();

        try {
            Constructor<T> constructor = clazz.getConstructor(JSONObject.class);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    values.add(constructor.newInstance(array.optJSONObject(i)));
                }
            }
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }

        return values;
    }

    public static <T> ArrayList<T> manageTypedArrayList(JSONObject obj, String tag, Function<T> function) {
        final JSONArray array = obj.optJSONArray(tag);
        return manageTypedArrayList(array, function);
    }

    /**
     * Applies function to each element, passing null for entries that are not objects. Unlike the
     * reflective version, nothing is caught, so an exception from function reaches the caller.
     */
    public static <T> ArrayList<T> manageTypedArrayList(JSONArray array, Function<T> function) {
        ArrayList<T> values = new ArrayList<T>();

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                values.add(function.get(array.optJSONObject(i)));
            }
        }

        return values;
    }

    /**
     * Each element is read with optString, which gives text even for number elements; a missing
     * key or a non-array value gives an empty list.
     */
    public static ArrayList<String> manageStringArrayList(JSONObject obj, String tag) {
        ArrayList<String> stringList = new ArrayList<String>();

        final JSONArray array = obj.optJSONArray(tag);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                stringList.add(array.optString(i));
            }
        }
        return stringList;
    }

    /**
     * Same as above for an array already in hand; a null array gives an empty list.
     */
    public static ArrayList<String> manageStringArrayList(JSONArray array) {
        ArrayList<String> stringList = new ArrayList<String>();

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                stringList.add(array.optString(i));
            }
        }

        return stringList;
    }


    /**
     * Converts one array element to T, and may receive null when the element is not a JSON object.
     */
    public interface Function<T> {
        public T get(JSONObject o);
    }

}
