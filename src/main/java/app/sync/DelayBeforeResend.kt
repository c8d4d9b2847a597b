/*
 * Suspends the calling coroutine for 15000 ms, then returns with no other effect.
 */
package app.sync

import kotlinx.coroutines.delay

class DelayBeforeResend {
    suspend operator fun invoke(){
        delay(15000)
    }
}
