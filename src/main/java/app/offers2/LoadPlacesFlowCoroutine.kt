/*
 * Fetches products for the current plan's package name, or an empty name when there is no plan.
 * LoadingStartCoroutine runs on start, and each emission goes to a type 0 PlacesCollector.
 */
package app.offers2

import app.requests.ProductRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class LoadPlacesFlowCoroutine(
	private val viewModel: OffersViewModel
) : suspend (CoroutineScope) -> Unit {
	public override suspend fun invoke(scope: CoroutineScope) {
		viewModel.api().fetch(
			ProductRequest(
				"1", "all",
					viewModel.planState.value?.packageName
						?: ""
			)
		).onStart(LoadingStartCoroutine()).collect(PlacesCollector(viewModel, 0))
	}
}
