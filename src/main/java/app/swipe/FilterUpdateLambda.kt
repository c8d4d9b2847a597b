/*
 * Replaces the view model's current card with whatever the recommendation service's fetchPackages
 * returns.
 */
package app.swipe

import kotlinx.coroutines.flow.update

class FilterUpdateLambda(

    private val viewModel:
    SwipeViewModel

) {
    suspend fun invoke() {

        viewModel.currentCard.update {

            viewModel.recommendationService
                .fetchPackages()

        }

    }

}
