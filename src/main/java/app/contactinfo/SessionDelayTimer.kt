package app.contactinfo

import kotlinx.coroutines.delay

/** Simple delay timer for session timeout. */
class SessionDelayTimer {
    /**
     * This is the same wait as SessionDelayTask; both follow INACTIVITY_TIMEOUT_MS if it changes.
     */
    suspend fun run() = delay(SessionTimeoutWatcher.INACTIVITY_TIMEOUT_MS)
}
