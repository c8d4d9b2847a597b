/*
 * Suspends the calling coroutine for 15000 milliseconds without blocking its thread.
 */
package app.sync

import kotlinx.coroutines.delay

class DelayCoroutine {
    suspend operator fun invoke(){
        delay(15000L)
    }
}
