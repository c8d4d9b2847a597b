/*
 * Tracks a pinch gesture. After a first down, it multiplies the span ratio of each pointer batch
 * into a running scale until that change passes the touch slop. From then on it sends each frame's
 * scale factor and the centroid to onScale, and it consumes the pointers that moved. The loop ends
 * when a change arrives already consumed or no pointer is still pressed.
 */
package app.chart.coroutines

import e0.FrameClock
import e0.PointerMetrics
import h7.ConcatHelper
import i2.DetailsText
import i2.PointerUtils
import kotlin.math.abs
import v1.Event
import compose.ComposableLambda

suspend fun DetailsText.animateScroll(onScale: ComposableLambda) {
    val touchSlopPx = viewConfiguration().touchSlop()
    var gestureCommitted = false
    var accumulatedScale = 1f
    FrameClock.awaitFirstDown(this, 2)
    while (true) {
        val batch = ConcatHelper.awaitPointerEvent(this)
        // Any consumed change means another handler took the input, so this batch is skipped and
        // the loop exits below.
        val canceled = batch.changes.any { it.isConsumed() }
        if (!canceled) {
            val currentSpan = PointerMetrics.calculateSpan(batch, true)
            val prevSpan = PointerMetrics.calculateSpan(batch, false)
            // Ratio of the current span to the previous one: 120px over 100px gives 1.2, and a
            // zero span on either side gives 1, which avoids dividing by zero.
            val frameScale = if (currentSpan == 0f || prevSpan == 0f) 1f else currentSpan / prevSpan
            if (!gestureCommitted) {
                accumulatedScale *= frameScale
                val span = PointerMetrics.calculateSpan(batch, false)
                // Commit once the scaled span change exceeds the touch slop.
                if (abs(1 - accumulatedScale) * span > touchSlopPx) {
                    // Example: with an 8px slop, a 100px span and an accumulated scale of 1.1, the
                    // change is 10px, which commits the gesture.
                    gestureCommitted = true
                }
            }
            if (gestureCommitted) {
                val centroid = PointerMetrics.calculateCentroid(batch, false)
                // A factor of exactly 1 is skipped, so onScale only receives real scale changes.
                if (frameScale != 1f) {
                    onScale(Event(centroid), frameScale)
                }
                for (event in batch.changes) {
                    // Only pointers whose position changed are consumed; stationary ones stay
                    // unconsumed.
                    if (!Event.areEqual(PointerUtils.positionChange(event, false), 0L)) {
                        event.consume()
                    }
                }
            }
        }
        // Stop when the event was consumed elsewhere or no pointer is pressed anymore.
        if (canceled || batch.changes.isEmpty() || batch.changes.none { it.pressed }) break
    }
}
