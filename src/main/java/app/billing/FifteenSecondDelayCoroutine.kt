/*
 * Suspends for 15 seconds through Delays, before the stale-loading check.
 */
package app.billing

import app.coroutines.Delays

suspend fun fifteenSecondDelayCoroutine(){
    Delays.delay(15000L)
}
