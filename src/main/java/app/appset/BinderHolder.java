/*
 * Wraps an IBinder as an IInterface, so asBinder hands back exactly the binder given to the
 * constructor.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderHolder implements IInterface {
    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    @Override  // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
