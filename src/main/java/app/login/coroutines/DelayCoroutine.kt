/*
 * Suspends the caller for 15000 ms, the same span TimeoutCheckCoroutine uses.
 */
package app.login.coroutines

import kotlinx.coroutines.delay

class DelayCoroutine {

    suspend operator fun invoke() {
        delay(15000)
    }
}
