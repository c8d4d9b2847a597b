package app.codec

import app.map.ComposeTag
import app.ui.compose.MapView
import com.google.android.gms.maps.model.CameraPosition
import lifecycle.LifecycleState
import mapstate.CameraState

/**
 * The lambdas R8 had merged into LambdaDispatcher from maps-compose internals: id 23 is CameraPositionState's
 * Saver restore (a saved CameraPosition back into a state), 24 and 25 are the MapView AndroidView's update and
 * onRelease in GoogleMap (25 unregisters the view's component callbacks and moves its lifecycle observer to
 * DESTROYED). Nothing in the app constructs LambdaDispatcher with these ids, so this file stays out of the build
 * (build/left-out.txt).
 */
class LambdaDispatcherLibraryMembers(val lambdaId: Int) : (Any?) -> Any? {

    override fun invoke(args: Any?): Any? = when (lambdaId) {
        23 -> {
            val position = args as CameraPosition
            // Each call wraps the position in a new CameraState.
            CameraState(position)
        }
        24 -> {
            val param = args as MapView
Unit}
        25 -> {
            // Releases the map's callbacks and destroys its lifecycle
            val view = args as MapView
            val pair = view.tag as ComposeTag
            val componentCallbacks = pair.componentCallbacks
            val lifecycleCallback = pair.lifecycle
            // The tag is read first because it is cleared at the end of this branch. Callbacks are
            // unregistered before the lifecycle is destroyed.
            view.context.unregisterComponentCallbacks(componentCallbacks)
            // Only a lifecycle that got past INITIALIZED is moved to DESTROYED. One still at
            // INITIALIZED or below is left as it is.
            if ((lifecycleCallback.state as LifecycleState) > LifecycleState.INITIALIZED) {
              lifecycleCallback.moveTo(LifecycleState.DESTROYED)
            }
            // After this the tag is null, so the cast above needs a new ComposeTag on the view
            // before this branch can run for it again.
            view.tag = null
Unit}
        else -> Unit
    }
}
