/*
 * Passes true to the owner's onFilterChanged callback, doing nothing when that callback is null.
 */
package app.offers2

import kotlinx.coroutines.CoroutineScope

class CallbackNotifier(
    private val owner: OffersViewModel
) {
    suspend operator fun invoke(cor: CoroutineScope) {
        owner.onFilterChanged?.invoke(true)
    }
}
