package app.navigation

import app.offers2.OffersViewModel

/**
 * Passes the message straight to the view model's sorting selection.
 */
class SetSearchAction (private val model: OffersViewModel) {
    suspend operator fun invoke(message: String) {
        model.selectSorting(message)
    }
}
