/*
 * Binder interface type that adds no methods to IInterface.
 */
package app.util4;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
