/*
 * Routes every offerGroups emission into OffersCollector's mode-1 list rebuild.
 */
package app.offers2

class OffersFlowCollector(private val viewModel: OffersViewModel2) {

    suspend fun start() {
        viewModel.offerGroups.collect(OffersCollector(viewModel,1))
    }
}
