package app.offers2

import kotlinx.coroutines.delay

/** Suspends for 15 seconds. */
class DelayTask {
    suspend fun run() {
        // Takes no other action; returns after 15000 ms of suspension.
        delay(15000)
    }
}
