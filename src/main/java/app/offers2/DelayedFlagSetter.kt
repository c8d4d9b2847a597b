/*
 * Waits 50 milliseconds, then sets the owner's loading value to true.
 */
package app.offers2

import kotlinx.coroutines.delay

internal class DelayedFlagSetter(private val owner: OffersViewModel) {
    suspend operator fun invoke() {
        delay(50L)
        owner.loading.value = true
    }
}
