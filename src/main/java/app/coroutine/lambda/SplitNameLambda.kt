/*
 * Stores the first three underscore-separated parts of the name as the view model's plan, bundle
 * and offer selections.
 */
package app.coroutine.lambda

import app.offers2.OffersViewModel2
import kotlinx.coroutines.CoroutineScope

class SplitNameLambda(
    private val viewModel: OffersViewModel2,
    private val name: String,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // For "p_b" the offer becomes empty, and any parts past the third are ignored.
        val split = name.split("_")
        viewModel.selectedPlan = split.getOrNull(0) ?: ""
        viewModel.selectedBundle = split.getOrNull(1) ?: ""
        viewModel.selectedOffer = split.getOrNull(2) ?: ""
    }
}
