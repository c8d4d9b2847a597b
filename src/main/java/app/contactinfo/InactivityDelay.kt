package app.contactinfo

import kotlinx.coroutines.delay

/** Waits for the 15-second inactivity interval. */
class InactivityDelay {
    suspend fun await() {
        delay(15_000L)
    }
}
