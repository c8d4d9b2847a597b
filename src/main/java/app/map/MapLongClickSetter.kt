/*
 * Adapts GoogleMapHolder's long-click listener setter into a two-argument function reference.
 * invoke writes either a null callback or the listener wrapped in MapListenerWrapper into a
 * parcel, then sends it under transaction code 29 on the map's delegate. RemoteException surfaces
 * as RemoteCallException.
 */
package app.map

import android.os.RemoteException
import app.ads.MapDelegate
import app.binder.ParcelHelper
import app.errors.RemoteCallException
import app.maps.GoogleMapHolder
import app.maps.MapListenerWrapper
import kotlin.jvm.internal.FunctionReferenceImpl

class MapLongClickSetter(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(
    arity, owner, name, signature, flags
), Function2<GoogleMapHolder, OnMapLongClickListener?, Unit> {
    override fun invoke(map: GoogleMapHolder, listener: OnMapLongClickListener?): Unit {
        val delegate: MapDelegate = map.delegate
        try {
            if (listener == null) {
                val parcel = delegate.obtainParcel()
                ParcelHelper.writeCallback(parcel, null)
                delegate.transact(29, parcel)
            } else {
                val wrapper = MapListenerWrapper(listener)
                val parcel = delegate.obtainParcel()
                ParcelHelper.writeCallback(parcel, wrapper)
                delegate.transact(29, parcel)
            }
            return Unit
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
    }

    /**
     * One shared instance; arity 2 counts the map and the listener, and the name and signature are
     * what the reference reports about itself.
     */
    companion object {
        @JvmField
        val INSTANCE = MapLongClickSetter(
            2, GoogleMapHolder::class.java, "setOnMapLongClickListener",
            "setOnMapLongClickListener(Lcom/google/android/gms/maps/GoogleMap\$OnMapLongClickListener;)V", 0
        )
    }
}
