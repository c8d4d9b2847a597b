package app.otp

import android.content.Context
import android.os.RemoteException
import android.util.Log
import app.attribution.AttributionData
import app.keyboard.AttachListener
import app.lifecycle.MapLifecycleCallback
import app.map.ComposeTag
import app.map.MapComponentCallbacks
import app.maps.MapsApiException
import app.parcel.ParcelHelper
import app.sort.TaskResult
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapsApiSettings
import app.ui.compose.MapView

/**
 * callbackType 0, 1, 6 and any unlisted value ignore the argument and require a non-null
 * onCallback. Types 2 to 4 allow it to be null. Type 5 builds a map view.
 */
class OtpCallbackLambda(
    private val onCallback: (() -> Any?)?,
    private val callbackType: Int
) : (Any?) -> Any? {
    
    override fun invoke(result: Any?): Any? {
        when (callbackType) {
            0 -> {
                val exception = result as Throwable?
                onCallback!!.invoke()
            }
            1 -> {
                val taskSnapshot = result as TaskResult?
                onCallback!!.invoke()
            }
            2 -> {
                val error = result as Throwable?
                error?.toString()
                onCallback?.invoke()
            }
            3 -> {
                val result = result as Throwable?
                result?.toString()
                onCallback?.invoke()
            }
            4 -> {
                val providerInfo = result as Throwable?
                onCallback?.invoke()
            }
            5 -> {
                val context = result as Context
                // Here onCallback is required and supplies the map options, which may be null.
                val options = onCallback!!.invoke() as GoogleMapOptions?
                val mapView = MapView(context, options)
                // A failed attribution is only logged, and the map view is still built and
                // returned.
                try {
                    // Registers the maps-compose usage attribution id with the maps SDK
                    MapsApiSettings.addInternalUsageAttributionId(context, "gmp_git_androidmapscompose_v6.6.0")
                } catch (e: MapsApiException) {
                    Log.e("k", "Failed to add internal usage attribution id.", e)
                } catch (e: RemoteException) {
                    Log.e("k", "Failed to add internal usage attribution id.", e)
                }
                
                // Registered on the given context and kept in the view's tag together with the
                // lifecycle callback.
                val componentCallbacks = MapComponentCallbacks(mapView)
                context.registerComponentCallbacks(componentCallbacks)
                val lifecycleCallback = MapLifecycleCallback(mapView)
                
                mapView.tag = ComposeTag(componentCallbacks, lifecycleCallback)
                // Ties the lifecycle callback to the view being attached and detached.
                mapView.addOnAttachStateChangeListener(AttachListener(lifecycleCallback))
                
                return mapView
            }
            6 -> {
                val exception = result as Throwable?
                onCallback!!.invoke()
            }
            else -> {
                val exception = result as Throwable?
                onCallback!!.invoke()
            }
        }
        // Every type except 5 returns Unit, whatever onCallback returned.
        return kotlin.Unit
    }
}
