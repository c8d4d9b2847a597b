package app.core.network;

/** Readies HttpURLConnection for a one-off request: no pooled keep-alive connection is reused. */
public class ConnectionHelper {
    public static void prepare() {
        System.setProperty("http.keepAlive", "false");
    }
}
