/*
 * Captures an HTTP response's status code, header map and body text into public fields. The
 * connection constructor reads the status, then reads the body from the input stream or, if that
 * fails, from the error stream or an empty stream. It passes that stream through decompressStream,
 * joins the lines with "\n", and disconnects in a finally block so the connection is released even
 * when reading throws. The string constructor sets only the message and code and leaves the
 * headers null.
 */
package com.foxykeep.datadroid.helpers;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Response class used for {@link HttpURLConnection}s responses.
 *
 */
public class URLConnectionResponse {

    /**
     * Identifier used for the logs.
     */
    public static final String TAG = "URLConnectionResponse";

    public static final String LINE_BREAK = "\n";


    public String responseMessage;
    public int responseCode;
    public Map<String, List<String>> responseHeader ;

    public URLConnectionResponse(String response, int responseCode) {
        this.responseMessage = response;
        this.responseCode = responseCode;
    }

    /**
     * Loads the response
     * @param urlConnection
     * @throws IOException
     */
    public URLConnectionResponse(HttpURLConnection urlConnection) throws IOException {

        try {
            try {
                this.responseCode = urlConnection.getResponseCode();
            }catch (IOException e){
                // A second attempt is made after an IOException, and if that also throws, the
                // exception reaches the caller after the disconnect.
                this.responseCode = urlConnection.getResponseCode();
            }

            this.responseHeader = urlConnection.getHeaderFields();

            Log.d(TAG, "ResponseCode " + String.valueOf(responseCode));

            InputStream is;
            try {
                is = urlConnection.getInputStream(); // error if there is no message
            }catch(IOException e){
                is = urlConnection.getErrorStream(); // for responses from 400 to 500
                // The error stream can be null when there is no body, so an empty stream stands in
                // and the message becomes "".
                if (is == null) {
                    is = new ByteArrayInputStream(new byte[0]);
                }
            }

            is = decompressStream(is);

            BufferedReader responseBuffer = new BufferedReader(new InputStreamReader(is));

            StringBuilder out = new StringBuilder();
            String line;
            // readLine strips line terminators, so "\r\n" and "\n" both come out as LINE_BREAK.
            while ((line = responseBuffer.readLine()) != null) {
                out.append(line);
                out.append(LINE_BREAK);
            }
            // This trims only the trailing separator that was added, so "a", "b" becomes "a\nb".
            if (out.length() != 0) {
                out.setLength(out.length() - LINE_BREAK.length()); // Remove the last line break
            }
            this.responseMessage = out.toString();
        } finally {
            urlConnection.disconnect();
        }
    }

    /**
     * Wraps the stream in a GZIPInputStream if it starts with the gzip signature.
     */
    public static InputStream decompressStream(InputStream inputStream) throws IOException {
        // A pushback capacity of 2 matches the signature length, so both sniffed bytes can be
        // pushed back.
        PushbackInputStream pushbackInputStream = new PushbackInputStream(inputStream, 2);
        byte [] signature = new byte[2];
        // This can read fewer than 2 bytes, or -1 on an empty stream, and such streams are
        // returned unwrapped.
        int read = pushbackInputStream.read(signature);
        if (read > 0) {
            pushbackInputStream.unread(signature, 0, read);
        }
        if (read == 2 && signature[0] == (byte) 0x1f && signature[1] == (byte) 0x8b) {
            return new GZIPInputStream(pushbackInputStream);
        } else {
            return pushbackInputStream;
        }
    }
}
