package subscription

import app.apiresult.ApiResult
import app.apiresult.SuccessResult
import app.base.first.SecondBaseNode
import app.dto.dashboard.GetWidgetListItemResponse
import app.dto.dashboard.GetWidgetsListResponse
import app.remote2.WrappedResponse
import app.subscription.ListingUpdateCoroutine
import app.subscription.VasListingViewModel
import bravator.GetWidgetsModel
import carousel.RequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The VAS main screen's load (VasComposables: `LoadWidgetsTask(viewModel, "VAS", null)`), written from its caller, no
 * file holds it: the page's widgets (getWidgets with the page as its showingOption), then the carousels of its
 * carousel widgets (the types WidgetUpdater's list branch sends as primary ids), stored in the view model's
 * activeState by ListingUpdateCoroutine, as WidgetUpdater's info branch does. WidgetUpdater builds but is not joined here (README, package widgets).
 */
class LoadWidgetsTask(
    private val viewModel: VasListingViewModel,
    private val page: String,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.accountService.value
        (repository.fetchWidgetPreview(GetWidgetsModel(page)) as Flow<ApiResult<WrappedResponse<Any?>>>).collect { result ->
            if (result !is SuccessResult) return@collect
            val widgets = (result.response.data as GetWidgetsListResponse?)?.widgets ?: return@collect
            val carousels = widgets.filter { (it as GetWidgetListItemResponse?)?.widgetType in CAROUSEL_TYPES }
            viewModel.primaryIdsBuilder.clear()
            VasListingViewModel.appendPrimaryIds(viewModel, carousels as List<GetWidgetListItemResponse?>)
            val ids = viewModel.primaryIdsBuilder.toString()
            if (ids.isBlank()) return@collect
            (repository.fetchWidgetInfo(RequestBody(ids)) as Flow<ApiResult<WrappedResponse<Any?>>>).collect { info ->
                if (info is SuccessResult) ListingUpdateCoroutine(viewModel, info.response.data as SecondBaseNode?)()
            }
        }
    }

    private companion object {
        val CAROUSEL_TYPES = setOf(
            "Generic carousel widget-Games", "Specific widget for watch-shows", "Specific widget for apps",
            "Specific widget for service", "Generic carousel widget-Games-Inner", "Generic carousel widget-Banner-title",
            "Generic carousel widget-Banner"
        )
    }
}
