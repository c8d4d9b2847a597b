/*
 * Sends attribution requests across a binder by packing arguments into a parcel and transacting
 * with a per-method code: 2 for request, 8 for requestWithData and 4 for requestFallback. Each
 * reply is turned into an AttributionResult by AppUtils.readBinderInterface. A RemoteException
 * from the transaction passes to the caller.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import app.ads.MapDelegate;
import app.util.helpers.AppUtils;
import kd.AttributionData;
import kd.AttributionResult;
import td.ParcelUtils;

public final class ServiceProxyV1
        extends MapDelegate
{
    public ServiceProxyV1(IBinder binder, String descriptor, int value)
    {
        super(binder, descriptor, value);
    }

    public final AttributionResult request(AttributionData data, String name, int value)
            throws RemoteException
    {
        Parcel localParcel = obtainParcel();
        // Parcel fields are read back by position, so this write order of data, name and value
        // must match the remote side's reads.
        ParcelUtils.writeParcelable(localParcel, data);
        localParcel.writeString(name);
        localParcel.writeInt(value);
        return AppUtils.readBinderInterface(transact(2, localParcel));
    }

    public final AttributionResult requestWithData(AttributionData data, String name, int value, AttributionData extra)
            throws RemoteException
    {
        Parcel localParcel = obtainParcel();
        ParcelUtils.writeParcelable(localParcel, data);
        localParcel.writeString(name);
        localParcel.writeInt(value);
        ParcelUtils.writeParcelable(localParcel, extra);
        return AppUtils.readBinderInterface(transact(8, localParcel));
    }

    public final AttributionResult requestFallback(AttributionData data, String name, int value)
            throws RemoteException
    {
        Parcel localParcel = obtainParcel();
        ParcelUtils.writeParcelable(localParcel, data);
        localParcel.writeString(name);
        localParcel.writeInt(value);
        return AppUtils.readBinderInterface(transact(4, localParcel));
    }
}
