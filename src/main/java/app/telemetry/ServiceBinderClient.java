/*
 * Subclass of te_2 that only passes binder, descriptor and code to the superclass constructor.
 */
package app.telemetry;

import android.os.IBinder;

import app.ads.te_2;

public final class ServiceBinderClient extends te_2 {
    public ServiceBinderClient(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
