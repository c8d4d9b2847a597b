/*
 * Resets sorting to Default in ascending order before selecting the given offer type.
 */
package app.navigation

import app.offers2.OffersViewModel

class ResetDefaultAction (private val model: OffersViewModel) {
    suspend operator fun invoke(value: String) {
            model.selectSorting("Default")
            model.sortingState.value = model.sortingState.value.copy(isAscending = true)
            model.selectOfferType(value)
        }
    }
