/*
 * Binder marker interface that declares no methods beyond those of IInterface.
 */
package app.ads;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
