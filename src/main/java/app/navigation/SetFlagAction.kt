/*
 * Sets only the ascending flag; copy keeps the other sorting fields unchanged.
 */
package app.navigation

import app.offers2.OffersViewModel

class SetFlagAction (private val model: OffersViewModel) {
    suspend operator fun invoke(flag: Boolean) {
        model.sortingState.value = model.sortingState.value.copy(isAscending = flag)
    }
}
