/*
 * Clears the owner's isRefreshing flag, then starts owner.refresh() in a new IO-dispatcher
 * coroutine and returns without waiting for it.
 */
package app.offers2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FlagResetLauncher(private val owner: OffersViewModel) {
    suspend operator fun invoke() {
        owner.isRefreshing = false
        CoroutineScope(Dispatchers.IO).launch { owner.refresh() }
    }
}
