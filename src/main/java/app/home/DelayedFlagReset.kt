package app.home

import kotlinx.coroutines.delay

/**
 * Waits a fixed delay before clearing the tutorial flag.
 */
internal class DelayedFlagReset(private val owner: HomeViewModel2) {

    /**
     * Sleeps for a second then sets the tutorial flag to false.
     */
    suspend operator fun invoke() {
        // If cancelled during this one-second wait, the tutorial flag stays unchanged.
        delay(1000)
        owner.tutorialState.value = false
    }
}
