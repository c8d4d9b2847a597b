@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import app.offers4.OfferTypeViewModel
import eo.e0_2
import z0.y8_2
import z0.*

class ResetSuspendLambda(
    val source: y8_2,
    val holder: OfferTypeViewModel,

    ) :
    suspend (e0_2) -> Unit {
    /**
     * Like ConnectionSuspendLambda but without navigation; a null onOfferSelected is skipped.
     */
    override suspend fun invoke(p1: e0_2) {
        source.b()
        holder.onOfferSelected?.invoke(false)
    }
}
