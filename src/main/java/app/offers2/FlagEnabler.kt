package app.offers2

import kotlinx.coroutines.delay

/** Sets the owner's filter flag after a 100 ms delay. */
class FlagEnabler(private val owner: OffersViewModel2) {
    suspend fun enable() {
        // Suspends first, so the flag is set 100 ms after the call.
        delay(100)
        owner.showFilter.value = true
    }
}
