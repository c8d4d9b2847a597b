package app.otp

import android.content.Context
import android.os.RemoteException
import android.util.Log
import app.keyboard.AttachListener
import app.lifecycle.MapLifecycleCallback
import app.map.ComposeTag
import app.map.MapComponentCallbacks
import app.maps.MapsApiException
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapsApiSettings
import app.ui.compose.MapView

/**
 * The lambda R8 had merged into OtpCallbackLambda from maps-compose: type 5 is GoogleMap's AndroidView factory
 * (MapView, its ComponentCallbacks and lifecycle observer kept in the view's tag, the attach listener). Nothing in
 * the app constructs OtpCallbackLambda with type 5, so this file stays out of the build (build/left-out.txt);
 * OtpCallbackLambda keeps the app's types.
 */
class OtpCallbackLambdaLibraryMembers(
    private val onCallback: (() -> Any?)?,
    private val callbackType: Int
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        when (callbackType) {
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
        }
        return kotlin.Unit
    }
}
