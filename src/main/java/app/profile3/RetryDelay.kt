package app.profile3

import kotlinx.coroutines.delay

// Waits 15 seconds before the loader timeout is checked.
class RetryDelay {

    suspend operator fun invoke() {
        // Matches the 15000 ms threshold checked by RetryTimeoutCheck.
        delay(15000L)
    }
}
