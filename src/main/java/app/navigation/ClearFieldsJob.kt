/*
 * Clears the plan, bundle and offer selections on the view model, then sets the selected offer
 * type to the query.
 */
package app.navigation

import app.offers2.OffersViewModel2

class ClearFieldsJob(
    private val viewModel: OffersViewModel2,
    private val query: String,
) {
    suspend fun invokeSuspend() {
        viewModel.selectedPlan = ""
        viewModel.selectedBundle = ""
        viewModel.selectedOffer = ""
        viewModel.setSelectedOfferType(query)
    }
}
