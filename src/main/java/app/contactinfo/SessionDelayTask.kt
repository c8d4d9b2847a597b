package app.contactinfo

import kotlinx.coroutines.delay

/** Task that waits for the inactivity threshold to expire. */
class SessionDelayTask {
    /**
     * Suspends for the shared 15000 ms threshold; cancelling the coroutine ends the wait early.
     */
    suspend fun run() = delay(SessionTimeoutWatcher.INACTIVITY_TIMEOUT_MS)
}
