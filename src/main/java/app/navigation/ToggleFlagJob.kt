/*
 * Sets only the isAscending field of sortState by writing back a copied value.
 */
package app.navigation

import app.offers2.OffersViewModel2

    class ToggleFlagJob(
        private val viewModel: OffersViewModel2,
        private val selected: Boolean,
    ) {
        suspend fun invokeSuspend() {
            viewModel.sortState.value = viewModel.sortState.value.copy(isAscending = selected)
        }
    }
