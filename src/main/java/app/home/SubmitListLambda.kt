/*
 * Saves a favourites list through the account repository currently held by the view model. A null
 * list is saved as empty, and ViewModelActionHandler branch 4 receives the outcome.
 */
package app.home

import app.model.orders.ManageFavouriteListItemResponse
import app.toggle.ViewModelActionHandler

class SubmitListLambda(
    private val viewModel: IxrorixAccountViewModel,
    private val items: List<ManageFavouriteListItemResponse>?
) {
    suspend operator fun invoke() {
        // The repository is read at call time, so whichever source the view model holds then is
        // the one used.
        val repo = viewModel.accountRepositorySource.value
        val list = items ?: emptyList()
        val handler = ViewModelActionHandler(viewModel, 4)
        repo.saveFavouriteList(list, handler)
    }
}
