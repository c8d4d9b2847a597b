/*
 * Suspends the calling coroutine for fifteen seconds, then returns.
 */
package app.login.coroutines

import kotlinx.coroutines.delay

 suspend fun DelayLambda2() {
    delay(15000L)

}
