/*
 * Wraps both callbacks in a ComposableLambda and runs animateScroll with it as the scale handler
 * for each gesture.
 */
package app.chart.coroutines

import e0.ScopeUtils
import i2.Encoder
import compose.ComposableLambda

suspend fun Encoder.launchScopedAction(function: (Any?) -> Unit, action: (Any?, Any?) -> Unit) {
    val onScale = ComposableLambda(2, function, action)
    ScopeUtils.forEachGesture(this, { animateScroll(onScale) })
}
