/*
 * Fetches offers and collects each emitted value into a dashboard action handler, with
 * TimestampStore recording the start time before collection begins.
 */
package app.offers4

import app.dashboard.DashboardActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class CyleBexBuilder(val viewModel: OfferTypeViewModel) : suspend CoroutineScope.() -> Unit {

    override suspend fun CoroutineScope.invoke() {
        viewModel.offerRepository.fetchOffers().onStart(TimestampStore()).collect(DashboardActionHandler(viewModel, 22))
    }
}
