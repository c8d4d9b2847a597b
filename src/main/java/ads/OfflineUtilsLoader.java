/*
 * Obtains an offline-utils object for the FavoritesActions base in one of two ways: it
 * instantiates a creator class through the remote loader and calls it over a binder, or it asks an
 * AdClientApi directly. The module path returns null on any caught failure, and fallbackResult
 * also returns null.
 */
package ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import adutil.AppLogger;
import adutil.RemoteLoadException;
import app.ads.OfflineUtilsCreator;
import app.ads.OfflineUtilsCreatorProxy;
import app.ads.OfflineUtilsCreatorStub;
import app.ads.ServiceDependency;

public final class OfflineUtilsLoader extends FavoritesActions {
	public final Context context;
	public final ServiceDependency dependency;

	public OfflineUtilsLoader(LoaderHost host, Context context, ServiceDependency dependency) {
		this.context = context;
		this.dependency = dependency;
	}

	@Override
	public final Object fallbackResult() {
		return null;
	}

	@Override
	public final Object loadFromModule() {
		Context context = this.context;
		wrapper.ObjectHandle contextHandle = new wrapper.ObjectHandle(context);
		try {
			OfflineUtilsCreator creator;
			try {
				IBinder binder = (IBinder) AppLogger.remoteLoader(context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
				// Reading the stub's static field makes sure the stub class is initialized.
				int stubMarker = OfflineUtilsCreatorStub.marker;
				// A null binder leaves creator null, so the call below throws NullPointerException
				// and the method returns null.
				if (binder == null) {
					creator = null;
				} else {
					IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
					// An implementation in the same process is used directly; otherwise calls go
					// through a proxy over the binder.
					creator = localInterface instanceof OfflineUtilsCreator ? (OfflineUtilsCreator) localInterface
							: new OfflineUtilsCreatorProxy(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
				}
			} catch (Exception e) {
				// Wrapping lookup failures lets the outer catch treat them like binder errors.
				throw new RemoteLoadException(e);
			}
			return ((OfflineUtilsCreatorProxy) creator).createOfflineUtils(contextHandle, this.dependency);
		} catch (RemoteLoadException | RemoteException | NullPointerException | ClassCastException e) {
			return null;
		}
	}

	@Override
	public final Object loadFromClient(AdClientApi client) {
		// Passes the same wrapped context and dependency plus a fixed integer; there is no catch
		// here, so client exceptions reach the caller.
		return client.newOfflineUtils(new wrapper.ObjectHandle(this.context), this.dependency, 253830000);
	}
}
