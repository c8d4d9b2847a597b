/*
 * Relays touches from a source view to a target view's existing handler. On each ACTION_UP, while
 * both views are still reachable, it calls AddNumberClickHandler.handleTouchUp with touchAction
 * and both views. Every event is then forwarded to the delegate, and onTouch returns true only
 * when the delegate handled it.
 */
package app.motion

import android.view.MotionEvent
import android.view.View
import app.autofill.HttpRequest
import app.autofill.TouchListeners
import java.lang.ref.WeakReference

class ViewTouchListener(
    val touchAction: HttpRequest,
    sourceView: View,
    targetView: View,
) : View.OnTouchListener {

    /**
     * Weak references let either view be garbage-collected while this listener is still held.
     */
    val targetRef = WeakReference(targetView)
    val sourceRef = WeakReference(sourceView)
    /**
     * Looked up once at construction; when null, every event is reported as unhandled.
     */
    val delegate: View.OnTouchListener? = TouchListeners.getExistingTouchListener(targetView)
    val isEnabled = true

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val source = sourceRef.get()
        val target = targetRef.get()
        if (source != null && target != null && event.action == MotionEvent.ACTION_UP) {
            AddNumberClickHandler.handleTouchUp(touchAction, source, target)
        }
        return delegate?.onTouch(v, event) == true
    }
}
