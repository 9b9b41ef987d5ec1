package ptv.bein.handball.standalone;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.Permission;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;

/**
 * JVM-wide URLStreamHandlerFactory (settable only once per JVM, so its state lives in system
 * properties, not in statics of this class, which exists once per Robolectric sandbox class loader).
 * While system property localredirect.port is set, every http/https URL whose host is not
 * localhost/127.0.0.1 is sent as plain HTTP to 127.0.0.1:port, proxy-style: request line
 * "GET http://some.host/path?query", Host header = original host. https URLs get an
 * HttpsURLConnection (wrapper), so app code casting to HttpsURLConnection keeps working.
 * Without the property everything passes through to the JDK's own handlers (Robolectric itself
 * may download android-all jars over https).
 * Install before the app creates its URL objects: a URL keeps the handler it was created with.
 */
public final class LocalRedirect {
    /**
     * Read on every connection, so clearing it, as Host.after does, sends all later connections
     * back to the JDK handlers; its value must parse as an int, or openConnection throws
     * NumberFormatException.
     */
    public static final String PORT_PROPERTY = "localredirect.port";
    /**
     * Only its presence is checked, never its value.
     */
    private static final String INSTALLED_PROPERTY = "localredirect.installed";

    private LocalRedirect() {}

    /**
     * synchronized locks this class loader's copy of the class only, and each sandbox loads its
     * own, so it cannot order calls across sandboxes; the property check below is what turns later
     * calls away.
     */
    public static synchronized void install() throws MalformedURLException {
        // A second setURLStreamHandlerFactory call in the same JVM throws an Error, so every call
        // after the first one returns here.
        if (System.getProperty(INSTALLED_PROPERTY) != null) return;
        // URLs created before the factory is set carry the JDK's default handlers; new URL(ctx, spec)
        // with the same protocol inherits ctx's handler, which bypasses the factory (no recursion).
        final URL httpCtx = new URL("http://localhost/");
        final URL httpsCtx = new URL("https://localhost/");
        // A null handler for any protocol other than http and https leaves that protocol to the
        // JDK's own handler.
        URL.setURLStreamHandlerFactory(protocol -> {
            if (!"http".equals(protocol) && !"https".equals(protocol)) return null;
            // The protocol and its context URL are captured once per handler, so openConnection
            // knows which protocol it serves without looking at the URL.
            final boolean https = "https".equals(protocol);
            final URL ctx = https ? httpsCtx : httpCtx;
            return new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    // Passing a null proxy makes both overloads go through the same routing.
                    return openConnection(u, null);
                }

                @Override
                protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                    String port = System.getProperty(PORT_PROPERTY);
                    String host = u.getHost();
                    if (port == null || "127.0.0.1".equals(host) || "localhost".equals(host)) {
                        // Building the URL on ctx gives it the JDK's default handler for the same
                        // protocol, so opening it does not come back into this handler.
                        URL real = new URL(ctx, u.toExternalForm());
                        return p == null ? real.openConnection() : real.openConnection(p);
                    }
                    URL plain = new URL(httpCtx, "http://" + u.getAuthority() + u.getFile());
                    // Through an HTTP proxy the JDK writes the absolute URL in the request line
                    // and the original host in the Host header, and ContentServer picks its answer
                    // by that header.
                    HttpURLConnection c = (HttpURLConnection) plain.openConnection(new Proxy(Proxy.Type.HTTP,
                            new InetSocketAddress("127.0.0.1", Integer.parseInt(port))));
                    // Plain http connections are returned as they are. https ones are wrapped, so
                    // the result is still an HttpsURLConnection and getURL reports the original
                    // https URL.
                    return https ? new RedirectedHttpsConnection(u, c) : c;
                }

                @Override
                protected int getDefaultPort() {
                    // URLs with no explicit port report these through getDefaultPort, the same
                    // numbers the JDK's handlers give.
                    return https ? 443 : 80;
                }
            };
        });
        // The marker is set only after setURLStreamHandlerFactory returns, so an install that
        // throws there leaves it unset.
        System.setProperty(INSTALLED_PROPERTY, "true");
    }

    /** HttpsURLConnection facade over a plain-HTTP connection to the local server. */
    static final class RedirectedHttpsConnection extends HttpsURLConnection {
        /**
         * The plain connection that does all the I/O; the wrapper keeps no request or response
         * state of its own apart from the connected flag.
         */
        private final HttpURLConnection d;

        RedirectedHttpsConnection(URL original, HttpURLConnection delegate) {
            super(original);
            this.d = delegate;
        }

        /**
         * Fixed values, since no TLS session exists on the plain connection underneath.
         */
        @Override public String getCipherSuite() { return "TLS_NULL_WITH_NULL_NULL"; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
        /**
         * connected is set so the inherited checks treat the wrapper as connected; stream and
         * response calls go straight to d, which connects on its own when first asked.
         */
        @Override public void connect() throws IOException { d.connect(); connected = true; }
        @Override public void disconnect() { d.disconnect(); }
        /**
         * Reports no proxy, as a direct https connection would, even though d goes through one.
         */
        @Override public boolean usingProxy() { return false; }
        @Override public InputStream getInputStream() throws IOException { return d.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return d.getOutputStream(); }
        @Override public InputStream getErrorStream() { return d.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return d.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return d.getResponseMessage(); }
        /**
         * Request settings go to d, because d is what sends the request; setting the wrapper's
         * inherited fields alone would change nothing that is sent.
         */
        @Override public void setRequestMethod(String m) throws java.net.ProtocolException { d.setRequestMethod(m); }
        @Override public String getRequestMethod() { return d.getRequestMethod(); }
        @Override public void setRequestProperty(String k, String v) { d.setRequestProperty(k, v); }
        @Override public void addRequestProperty(String k, String v) { d.addRequestProperty(k, v); }
        @Override public String getRequestProperty(String k) { return d.getRequestProperty(k); }
        @Override public Map<String, List<String>> getRequestProperties() { return d.getRequestProperties(); }
        /**
         * Response accessors read d, so the app sees the local server's status, headers and body
         * unchanged.
         */
        @Override public String getHeaderField(String n) { return d.getHeaderField(n); }
        @Override public String getHeaderField(int n) { return d.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return d.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return d.getHeaderFields(); }
        @Override public int getHeaderFieldInt(String n, int def) { return d.getHeaderFieldInt(n, def); }
        @Override public long getHeaderFieldLong(String n, long def) { return d.getHeaderFieldLong(n, def); }
        @Override public long getHeaderFieldDate(String n, long def) { return d.getHeaderFieldDate(n, def); }
        @Override public String getContentType() { return d.getContentType(); }
        @Override public int getContentLength() { return d.getContentLength(); }
        @Override public long getContentLengthLong() { return d.getContentLengthLong(); }
        @Override public String getContentEncoding() { return d.getContentEncoding(); }
        @Override public long getDate() { return d.getDate(); }
        @Override public long getExpiration() { return d.getExpiration(); }
        @Override public long getLastModified() { return d.getLastModified(); }
        @Override public Object getContent() throws IOException { return d.getContent(); }
        @Override public Permission getPermission() throws IOException { return d.getPermission(); }
        /**
         * Connection options are forwarded too, so timeouts, caching and streaming modes set by
         * the app apply to the real request.
         */
        @Override public void setDoInput(boolean b) { d.setDoInput(b); }
        @Override public boolean getDoInput() { return d.getDoInput(); }
        @Override public void setDoOutput(boolean b) { d.setDoOutput(b); }
        @Override public boolean getDoOutput() { return d.getDoOutput(); }
        @Override public void setUseCaches(boolean b) { d.setUseCaches(b); }
        @Override public boolean getUseCaches() { return d.getUseCaches(); }
        @Override public void setDefaultUseCaches(boolean b) { d.setDefaultUseCaches(b); }
        @Override public void setAllowUserInteraction(boolean b) { d.setAllowUserInteraction(b); }
        @Override public void setIfModifiedSince(long t) { d.setIfModifiedSince(t); }
        @Override public void setConnectTimeout(int t) { d.setConnectTimeout(t); }
        @Override public int getConnectTimeout() { return d.getConnectTimeout(); }
        @Override public void setReadTimeout(int t) { d.setReadTimeout(t); }
        @Override public int getReadTimeout() { return d.getReadTimeout(); }
        @Override public void setInstanceFollowRedirects(boolean b) { d.setInstanceFollowRedirects(b); }
        @Override public boolean getInstanceFollowRedirects() { return d.getInstanceFollowRedirects(); }
        @Override public void setChunkedStreamingMode(int n) { d.setChunkedStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(int n) { d.setFixedLengthStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(long n) { d.setFixedLengthStreamingMode(n); }
    }
}
