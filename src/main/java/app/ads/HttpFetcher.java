/*
 * Opens an HTTP or HTTPS connection for a request, following 3xx redirects by hand so that each
 * hop's target and scheme are checked. Each hop uses a connect and read timeout read from the flag
 * store. The final non-redirect connection is kept so that close() can disconnect it; close() does
 * nothing before openConnection succeeds.
 */
package app.ads;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;

public final class HttpFetcher implements Closeable {

    public HttpURLConnection connection;
    public FetchRequest request;
    public ValueSupplier retryPolicy;

    @Override
    public final void close() {
        HttpURLConnection connection = this.connection;
        if(connection != null) {
            connection.disconnect();
        }
    }

    public final HttpURLConnection openConnection(FetchRequest request) throws IOException {
        retryPolicy = new StaticSupplier(15, (byte)0);
        this.request = request;
        ((Integer)retryPolicy.supply()).getClass();
        request = this.request;
        request.getClass();
        Set set = ConfigSets.DEFAULT_SET;
        FlagSource flagSource = cc.ApplicationContainer.INSTANCE.flagSource;
        FlagDefinition timeoutFlag = Flags.HTTP_TIMEOUT;
        // The timeout is applied as both the connect and the read timeout on every hop, in the
        // milliseconds URLConnection expects.
        int timeout = (Integer)ads.FlagRegistry.INSTANCE.store.read(timeoutFlag);
        URL url = new URL(request.url);
        int redirects = 0;
        // Follows redirects manually, allowing at most 20 hops.
        while(++redirects <= 20) {
            // The counter increments before the check, so at most 20 connections are opened; if
            // the 20th is also a redirect, the loop exits and throws.
            URLConnection urlConnection = url.openConnection();
            urlConnection.setConnectTimeout(timeout);
            urlConnection.setReadTimeout(timeout);
            if(!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Invalid protocol.");
            }

            HttpURLConnection httpConnection = (HttpURLConnection)urlConnection;
            hc.ConnectionTracer tracer = new hc.ConnectionTracer();
            tracer.logRequest(httpConnection, null);
            // Automatic following is disabled so that each Location can be validated here.
            httpConnection.setInstanceFollowRedirects(false);
            int responseCode = httpConnection.getResponseCode();
            tracer.logResponse(httpConnection, responseCode);
            // Any 3xx status counts as a redirect, e.g. 302 / 100 = 3.
            if(responseCode / 100 == 3) {
                String location = httpConnection.getHeaderField("Location");
                if(location == null) {
                    throw new IOException("Missing Location header in redirect");
                }
                // A relative Location such as "/next" is resolved against the current URL and
                // keeps its host.
                url = new URL(url, location);
                String protocol = url.getProtocol();
                if(protocol == null) {
                    throw new IOException("Protocol is null");
                }
                if(!protocol.equals("http") && !protocol.equals("https")) {
                    throw new IOException("Unsupported scheme: ".concat(protocol));
                }
                hc.AppLogger.debug("Redirecting to ".concat(location));
                // Each redirect hop is disconnected before the next one is opened.
                httpConnection.disconnect();
                continue;
            }
            // Any non-3xx status, errors included, is returned unchanged for the caller to
            // inspect.
            connection = httpConnection;
            return httpConnection;
        }
        throw new IOException("Too many redirects (20)");
    }
}
