/*
 * Calls b on the held sheet state, then passes false to the offer view model's onOfferSelected if
 * it is set; no navigation follows.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import app.offers4.OfferTypeViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class ResetSuspendLambda(
    val source: SheetState,
    val holder: OfferTypeViewModel,

    ) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        source.b()
        holder.onOfferSelected?.invoke(false)
    }
}
