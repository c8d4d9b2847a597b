/*
 * Two drag helpers work on a TextStyleHolder. CurrentPageObserver passes the current page to a
 * callback under a temporarily swapped scope. DragDeltaHandler turns a drag delta into a clamped
 * position change, keeps sub-pixel remainders between calls and returns how much of the delta was
 * used.
 */
package text2

import app.screens.totalPixelBytes
import bd.ScrollAnchor
import c1.LazyListState
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToLong
import m0.DragCallback
import m2.RemeasureHandle
import n1.ScopeNode
import n1.ScopeTracker
import o2.ScrollRefreshable

class CurrentPageObserver(val state: TextStyleHolder) : Lambda<Unit>(1), (DragCallback) -> Unit {

    override fun invoke(callback: DragCallback) {
        // Reports the current page without recording the read in the active scope.
        val scope: ScopeNode? = ScopeTracker.current()
        val observer = scope?.readObserver()
        val previous = ScopeTracker.makeCurrent(scope)
        try {
            callback.onPage(state.currentPage)
        } finally {
            // Runs in finally so the previous scope is restored even if onPage throws.
            ScopeTracker.restore(scope, previous, observer)
        }
    }
}

class DragDeltaHandler(val state: TextStyleHolder) : Lambda<Float>(1), (Float) -> Float {

    override fun invoke(delta: Float): Float {
        var result = delta
        val startPosition = totalPixelBytes(state)

        // Example: a remainder of 0.3 plus delta 1.4 gives 1.7, which rounds to 2 and leaves -0.3
        // for the next call.
        val totalOffset = state.offsetRemainder + delta
        val roundedOffset = totalOffset.roundToLong()

        // truncate fractional pixels and save them for the next drag operation.
        state.offsetRemainder = totalOffset - roundedOffset

        // If delta is zero, then we do not need to perform scrolling at all.
        if (!(abs(delta) < 0.0001f)) {
            val desiredPosition = startPosition + roundedOffset

            // With start 99, duration 100 and a step of 2, the position stops at 100 and only 1 is
            // consumed.
            val positionInRange = desiredPosition.coerceIn(
                state.decoderPosition,
                state.duration
            )

            val isOverscrolled = desiredPosition != positionInRange
            val currentPosition = positionInRange - startPosition
            val consumed = currentPosition.toFloat()

            state.scrollToBeConsumed = consumed

            // Direction flags change only when some movement survived clamping.
            if (abs(currentPosition) != 0L) {
                state.isManuallyScrolledForward = consumed > 0f
                state.isManuallyScrolledBackwards = consumed < 0f
            }

            val layout = state.runningProcesses.value as FeedState
            val deltaInt = currentPosition.toInt()
            val newSample = layout.shiftedBy(-deltaInt)

            var outPutSample: FeedState? = null
            // The shifted layout is used only if the reversed sub-list, when present, can be
            // shifted by the same amount.
            if (newSample != null) {
                val subList = state.reverseOrderSamplesSubList
                if (subList != null) {
                    val newList = subList.shiftedBy(-deltaInt)
                    if (newList != null) {
                        state.reverseOrderSamplesSubList = newList
                        outPutSample = newSample
                    }
                } else {
                    outPutSample = newSample
                }
            }
            if (outPutSample != null) {
                state.setPosition(outPutSample, state.isLookahead, true)
                state.resetScrollStateFlows.value = Unit
            } else {
                // Fallback when shifting fails: the anchor fraction grows by deltaInt divided by
                // page size, so 30 over 300 adds 0.1. Nothing is added when page size is zero.
                val anchor: ScrollAnchor = state.scrollAnchor
                val owner = anchor.owner as TextStyleHolder
                val fractionState = anchor.fraction as LazyListState
                val fraction = if (owner.pageSize() != 0) deltaInt.toFloat() / owner.pageSize() else 0f
                fractionState.write(fractionState.read() + fraction)

                val remeasureHandle = state.lazyListFlingState.value as RemeasureHandle?
                if (remeasureHandle != null) {
                    (remeasureHandle as ScrollRefreshable).refresh()
                }
            }
            // Returns the clamped movement after overscroll and otherwise the unrounded input
            // delta. A near-zero delta comes back unchanged with only the remainder updated.
            result = if (isOverscrolled) currentPosition.toFloat() else delta
        }
        return result
    }
}
