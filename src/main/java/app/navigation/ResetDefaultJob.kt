/*
 * Restores the "Default" sort option and ascending order, then sets the selected offer type to the
 * query.
 */
package app.navigation

import app.offers2.OffersViewModel2

class ResetDefaultJob(
    private val viewModel: OffersViewModel2,
    private val query: String,
) {
    suspend fun invokeSuspend() {
        viewModel.setSortOption("Default")
        // Copies the state so only isAscending changes.
        viewModel.sortState.value = viewModel.sortState.value.copy(isAscending = true)
        viewModel.setSelectedOfferType(query)
    }
}
