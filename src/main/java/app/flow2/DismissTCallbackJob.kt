/*
 * Suspend job run with a coroutine scope: it calls disableFlag on the sheet state, then reports
 * false through onOfferSelected.
 */
package app.flow2

import repository.*
import app.offers2.OffersViewModel
import androidx.compose.material3.SheetState

class DismissTCallbackJob(
    private val service: SheetState,
    private val owner: OffersViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        service.disableFlag()
        // When onOfferSelected is null, nothing is reported and only the flag is cleared.
        owner.onOfferSelected?.invoke(false)
    }
}
