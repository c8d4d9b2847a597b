/*
 * Loads packages by calling offer-type selection on the offers view model.
 */
package app.sort2

import app.offers2.OffersViewModel

class PackagesLoader(private val viewModel: OffersViewModel) {
    suspend fun load() {
        viewModel.selectOfferType("")
    }
}
