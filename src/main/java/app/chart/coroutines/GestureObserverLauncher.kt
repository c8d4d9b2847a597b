/*
 * Forwards pointer input to collectScrollInput inside a pointer-event scope; the cast throws
 * ClassCastException for other receivers.
 */
package app.chart.coroutines

import i2.Encoder
import i2.FavoritesViewModel

suspend fun Encoder.launchGestureObserver(block: (Any?) -> Unit) {
    (this as FavoritesViewModel).awaitPointerEventScope { collectScrollInput(block) }
}
