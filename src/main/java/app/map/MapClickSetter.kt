/*
 * Adapts GoogleMapHolder's map-click listener setter into a two-argument function reference.
 * invoke writes either a null callback or the listener wrapped in MapListenerWrapper into a
 * parcel, then sends it under transaction code 28 on the map's delegate. RemoteException surfaces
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

class MapClickSetter(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(
    arity, owner, name, signature, flags
), Function2<GoogleMapHolder, OnMapClickListener?, Unit> {
    override fun invoke(map: GoogleMapHolder, listener: OnMapClickListener?): Unit {
        val delegate: MapDelegate = map.delegate
        try {
            if (listener == null) {
                val parcel = delegate.obtainParcel()
                ParcelHelper.writeCallback(parcel, null)
                delegate.transact(28, parcel)
            } else {
                val wrapper = MapListenerWrapper(listener)
                val parcel = delegate.obtainParcel()
                ParcelHelper.writeCallback(parcel, wrapper)
                delegate.transact(28, parcel)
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
        val INSTANCE = MapClickSetter(
            2, GoogleMapHolder::class.java, "setOnMapClickListener",
            "setOnMapClickListener(Lcom/google/android/gms/maps/GoogleMap\$OnMapClickListener;)V", 0
        )
    }
}
