/*
 * A ScrollableState that sends scroll and raw deltas to an inner ScrollableState built from
 * DispatchFunction with this instance. Alongside that, it keeps a position in Compose float state
 * and notifies the registered listeners on every setPosition.
 */
package app.scroll

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.mutableFloatStateOf
import app.lambda.DispatchFunction
import positions.FavoriteItemClickHandler

class ScrollState : ScrollableState {


    var isDragging = false

    /**
     * Compose snapshot state, so composables that read the position recompose when it changes.
     */
    val _position = mutableFloatStateOf(0f)
    val _target = mutableFloatStateOf(0f)

    // A set of listeners interested in position changes
    val listeners = LinkedHashSet<FavoriteItemClickHandler>()



    /**
     * isScrollInProgress, scroll and dispatchRawDelta all forward to this inner state, so its
     * progress flag is the one reported.
     */
    val scrollableState = ScrollableState(DispatchFunction(this, 12))
    override val isScrollInProgress: Boolean
        get() {
            return scrollableState.isScrollInProgress
        }
/**
 * Returns _position, the value last stored by setPosition.
 */
fun getPosition(): Float {
    return _position.floatValue
}
    /**
     * Listeners are called in insertion order with the old and new values, even when they are
     * equal. For example, calling setPosition(5f) twice gives (0, 5) and then (5, 5).
     */
    fun setPosition(position: Float) {
        val previous = _position.floatValue
        _position.floatValue = position
        for (listener in listeners) {
           listener.onPositionChanged(previous, position)
        }
    }
    /**
     * Both directions always report true, so scroll containers never treat this state as being at
     * an end.
     */
    override val canScrollForward: Boolean
        get() {
            return true
        }
    override val canScrollBackward: Boolean
        get() {
            return true
        }

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        scrollableState.scroll(scrollPriority, block)
    }


   override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }




}
