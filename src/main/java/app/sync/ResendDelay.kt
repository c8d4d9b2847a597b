/*
 * Suspends the caller for 15000 ms; cancelling its coroutine ends the wait early.
 */
package app.sync

import kotlinx.coroutines.delay

class ResendDelay  {
    suspend operator fun invoke(){
        delay(15000)
    }
}
