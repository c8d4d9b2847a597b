package app.refresh

import kotlinx.coroutines.delay

/** Suspends for 15 seconds. */
internal suspend fun sleepFifteenSeconds() { delay(15000L) }
