/*
 * Sends two attribution requests with extra data over a binder, each packing data, name, value and
 * extra into a parcel in that order. requestWithData uses transaction code 2 and
 * requestWithDataFallback uses code 3; replies become an AttributionResult through
 * AppUtils.readBinderInterface. Code 2 here carries four fields, while ServiceProxyV1 uses code 2
 * for a three-field request, so a code's meaning holds only within one proxy.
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

public final class ServiceProxyV2
        extends MapDelegate
{
    public ServiceProxyV2(IBinder binder, String descriptor, int value)
    {
        super(binder, descriptor, value);
    }

    public final AttributionResult requestWithData(AttributionData data, String name, int value, AttributionData extra)
            throws RemoteException
    {
        Parcel localParcel = obtainParcel();
        ParcelUtils.writeParcelable(localParcel, data);
        localParcel.writeString(name);
        localParcel.writeInt(value);
        ParcelUtils.writeParcelable(localParcel, extra);
        return AppUtils.readBinderInterface(transact(2, localParcel));
    }

    public final AttributionResult requestWithDataFallback(AttributionData data, String name, int value, AttributionData extra)
            throws RemoteException
    {
        Parcel localParcel = obtainParcel();
        ParcelUtils.writeParcelable(localParcel, data);
        localParcel.writeString(name);
        localParcel.writeInt(value);
        ParcelUtils.writeParcelable(localParcel, extra);
        return AppUtils.readBinderInterface(transact(3, localParcel));
    }
}
