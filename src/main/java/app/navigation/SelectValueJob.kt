/*
 * Stores the given sort option through setSortOption when run.
 */
package app.navigation

import app.offers2.OffersViewModel2

class SelectValueJob(
    private val viewModel: OffersViewModel2,
    private val sortOption: String,
) {
    suspend fun invokeSuspend() {
    viewModel.setSortOption(sortOption)
    }
}
