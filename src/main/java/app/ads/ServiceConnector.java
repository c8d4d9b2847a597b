/*
 * Builds a connect request that names this app's package, with mode 2 and a payload holding the
 * given string, and hands it to a ConnectionMonitor that checks availability and connects. Each
 * call creates a new monitor, so the connectRequested guard only prevents repeats on that same
 * monitor.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

public final class ServiceConnector {

    public final Context context;
    public final Looper looper;

    public ServiceConnector(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public final void connectClient(String bundleV) {
        ProtoBuilder requestBuilder = ConnectRequest.newBuilder();
        String packageName = context.getPackageName();
        // prepareMutation runs before every setter on the builder's instance.
        requestBuilder.prepareMutation();
        ((ConnectRequest)requestBuilder.instance).setPackageName(packageName);
        requestBuilder.prepareMutation();
        ((ConnectRequest)requestBuilder.instance).setMode(2);
        ProtoBuilder payloadBuilder = RequestPayload.newBuilder();
        payloadBuilder.prepareMutation();
        ((RequestPayload)payloadBuilder.instance).setValue(bundleV);
        payloadBuilder.prepareMutation();
        ((RequestPayload)payloadBuilder.instance).setMode(2);
        requestBuilder.prepareMutation();
        ((ConnectRequest)requestBuilder.instance).setPayload((RequestPayload)payloadBuilder.build());
        // The payload is built and attached before the outer request is built, so it is part of
        // the request.
        ConnectRequest request = (ConnectRequest)requestBuilder.build();
        app.db.ConnectionMonitor monitor = new app.db.ConnectionMonitor(this.context, this.looper, request);
        // The flag is checked and set under the monitor's lock, so only one connect is started per
        // monitor.
        synchronized(monitor.lock) {
            if(!monitor.connectRequested) {
                monitor.connectRequested = true;
                ((AvailabilityClient)monitor.client).checkAvailabilityAndConnect();
            }
        }
    }
}
