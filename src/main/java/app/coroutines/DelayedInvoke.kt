/*
 * Suspends 100 ms, then invokes the action once with an empty string.
 */
package app.coroutines

import kotlinx.coroutines.delay

suspend fun delayedInvoke(action: (String) -> Unit) {
    delay(100)
    action("")
}
