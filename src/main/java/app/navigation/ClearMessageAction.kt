/*
 * Forwards the value to the view model's offer-type selection through a suspend callable object.
 */
package app.navigation

import app.offers2.OffersViewModel

class ClearSearchAction (private val model: OffersViewModel) {
    suspend operator fun invoke(value: String) {
        model.selectOfferType(value)
    }
}
