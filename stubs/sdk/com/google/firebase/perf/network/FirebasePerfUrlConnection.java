// Stand-in for Firebase Performance Monitoring's URL connection wrapper (com.google.firebase:firebase-perf; no
// registry here serves it). Plain: nothing is measured, the connection is handed back as it is.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
