/*
 * Loops over pointer batches. Type 1 reports the first change's position packed into a
 * PackedOffset, type 2 reports null, and any other type is ignored.
 */
package app.chart.coroutines

import app.screens.packOffset
import gn.ListUtils
import h7.ConcatHelper
import hl.PackedOffset
import i2.DetailsText
import v1.Event

suspend fun DetailsText.collectScrollInput(callback: (Any?) -> Unit) {
    // There is no break, so this returns only when the awaiting call throws or the coroutine is
    // cancelled.
    while (true) {
        val batch = ConcatHelper.awaitPointerEvent(this)
        when (batch.type) {
            1 -> {
                val pos = ListUtils.first(batch.changes).position
                callback(PackedOffset(packOffset(Event.getX(pos), Event.getY(pos))))
            }
            2 -> callback(null)
        }
    }
}
