/*
 * Builds request-signature headers. getHeaders calls getSignature, which joins the URL, the query
 * parameters sorted by name and URL-encoded, optionally a hash of the body, and a client-id
 * suffix, then returns the SHA-1 hex of that whole string. encodeValue, SHA1 and convertToHex
 * supply the encoding and hashing steps. The workers also use encodeValue to build query strings,
 * so parameter values are encoded the same way when signed and when sent.
 */
package com.galvimex.signing;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;

public class SignatureHelper {

    public static final String SPACE_REPLACEMENT = "%20";
    public static final String UTF_8             = "UTF-8";

    public static final String X_API_CLIENT_ID = "X-Api-Client-Id";
    public static final String X_API_SIG       = "X-Api-Sig";
    public static final String IS_LOGGED_OUT   = "IS_LOGGED_OUT";

    /**
     * Orders parameters by name only, case-sensitively via String.compareTo; Collections.sort is
     * stable, so pairs with the same name keep their input order.
     */
    private static Comparator<NameValuePair> comparator = new Comparator<NameValuePair>() {

                                                            @Override
                                                            public int compare(NameValuePair lhs, NameValuePair rhs) {
                                                                return lhs.getName().compareTo(rhs.getName());
                                                            }
                                                        };

    public static String getSignature(String url, List<NameValuePair> params, String clientId, String secretKey) {
        String result = null;
        final StringBuilder rawSignature = new StringBuilder();
        // A URL that already carries a query gets "&" so the sorted parameters continue that
        // query.
        if (url.contains("?")) {
            rawSignature.append(url + "&");
        } else {
            rawSignature.append(url + "?");
        }

        try {
            if (params != null) {
                // Sorts the caller's list in place, so the caller sees the new order afterwards.
                Collections.sort(params, comparator);
                for (final NameValuePair n : params) {
                    rawSignature.append(n.getName());
                    rawSignature.append("=");
                    rawSignature.append(encodeValue(n.getValue()));
                    // Every pair, the last one included, is followed by "&", and the "@" suffix
                    // comes right after it.
                    rawSignature.append("&");
                }
            }

            StringBuffer secretP1 = new StringBuffer();
            secretP1.append("@" + clientId + ":" + SHA1("galvimex" + secretKey));

            rawSignature.append(secretP1);
            result = SHA1(rawSignature.toString());
        } catch (final NoSuchAlgorithmException e) {
        } catch (final UnsupportedEncodingException e) {
        }

        return result;
    }

    /**
     * Works like the other overload, but the SHA-1 hex of the body is inserted between the
     * parameters and the "@" suffix; a null body raises a NullPointerException inside SHA1, which
     * is not caught here.
     */
    public static String getSignature(String url, List<NameValuePair> params, String clientId, String secretKey,
            String body) {
        String result = null;
        final StringBuilder rawSignature = new StringBuilder();
        if (url.contains("?")) {
            rawSignature.append(url + "&");
        } else {
            rawSignature.append(url + "?");
        }

        try {
            if (params != null) {
                Collections.sort(params, comparator);
                for (final NameValuePair n : params) {
                    rawSignature.append(n.getName());
                    rawSignature.append("=");
                    rawSignature.append(encodeValue(n.getValue()));
                    rawSignature.append("&");
                }
            }

            rawSignature.append(SHA1(body));

            StringBuffer secretP1 = new StringBuffer();
            secretP1.append("@" + clientId + ":" + SHA1("galvimex" + secretKey));

            rawSignature.append(secretP1);
            result = SHA1(rawSignature.toString());
        } catch (final NoSuchAlgorithmException e) {
        } catch (final UnsupportedEncodingException e) {
        }

        return result;
    }

    /**
     * URL-encodes a value, using %20 instead of + for spaces.
     */
    public static String encodeValue(final String value) throws UnsupportedEncodingException {
        // Null and "" are returned unchanged, and a null value later shows up as "null" when
        // appended to a string. Example: "a b+c" encodes to "a+b%2Bc" and becomes "a%20b%2Bc"; a
        // literal plus is already %2B, so only spaces change.
        if (!TextUtils.isEmpty(value)) {
            return URLEncoder.encode(value, UTF_8).replaceAll("\\+", SPACE_REPLACEMENT);
        } else {
            return value;
        }
    }

    /**
     * Returns the client-id header and the signature header; the signature value is null when
     * hashing failed.
     */
    public static List<Header> getHeaders(String url, List<NameValuePair> params, String clientId, String secretKey) {
        final List<Header> headers = new ArrayList<Header>();
        headers.add(new BasicHeader(X_API_CLIENT_ID, clientId));
        headers.add(new BasicHeader(X_API_SIG, getSignature(url, params, clientId, secretKey)));
        return headers;
    }

    public static List<Header> getHeaders(String url, List<NameValuePair> params, String clientId, String secretKey,
            String body) {
        final List<Header> headers = new ArrayList<Header>();
        headers.add(new BasicHeader(X_API_CLIENT_ID, clientId));
        headers.add(new BasicHeader(X_API_SIG, getSignature(url, params, clientId, secretKey, body)));
        return headers;
    }

    /*
     * generate a SHA-1 value utilized by getSignature
     */
    private static String SHA1(final String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        final MessageDigest md;
        md = MessageDigest.getInstance("SHA-1");
        final byte[] sha1hash;
        // Hashes the ISO-8859-1 bytes of the text, so characters outside that charset are replaced
        // by the encoder before hashing.
        md.update(text.getBytes("iso-8859-1"), 0, text.length());
        sha1hash = md.digest();
        return convertToHex(sha1hash);
    }

    /*
     * Short helper method which converts binary data to hex
     */
    private static String convertToHex(final byte[] data) {
        final StringBuilder buf = new StringBuilder();
        for (final byte element : data) {
            // Takes the high nibble first; the mask keeps four bits and drops the sign-extended
            // bits of a negative byte. Example: byte -1 (0xFF) gives "ff" and byte 10 gives "0a",
            // so a 20-byte SHA-1 digest becomes 40 lowercase hex characters.
            int halfbyte = element >>> 4 & 0x0F;
            int two_halfs = 0;
            do {
                buf.append(0 <= halfbyte && halfbyte <= 9 ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                // The second pass uses the low nibble; the counter makes the loop run exactly
                // twice per byte.
                halfbyte = element & 0x0F;
            } while ((two_halfs += 1) < 2);
        }
        return buf.toString();
    }
}
