package app.offers2

import kotlinx.coroutines.delay

internal class DelayedFlagSetter2(
    val `$vm`: OffersViewModel2
)  {
    suspend fun run() {
        // Waits 50 ms first. A cancellation during the delay leaves loading unchanged.
        delay(50L)
        `$vm`.loading.value = true
    }
}
