/*
 * Handles each result emitted by a favourites request flow, first releasing the shared loader
 * counter and then routing the result by type. loaderCount is a shared counter that the onStart
 * methods in this package increment when their showLoader is true, so each collector must get the
 * same flag for every increment to meet one decrement. Success results update the view model only
 * when the response carries a usable favourites list. Error results are only reported and logged.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse as FavoriteAccountsState
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.config.common.invoke
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

class LoaderResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: ManageFavoritesViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // One emitted result releases one slot. For example, two requests started give a count
            // of 2, so the first emit leaves 1 and the second leaves 0.
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            // Resetting to zero keeps an unmatched decrement from leaving the counter negative;
            // for example, 0 becomes -1 and is set back to 0.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests are still counted, so the loader is not hidden here; this pair of
                // actions is launched instead.
                launchOnIOWithMainCompletion({
                    LoaderDelayAction().delayThenHide()
                }, {
                    LoaderTimeoutCheck().check()
                })
            }
        }
        when (value) {
            is BaseResult.Success<WrappedResponse<T>> -> {
                CodeDescription(
                    value.responseData.responseCode ?: "0",
                    value.responseData.responseDesc
                )
                // A missing response code is passed as "0", both here and in the error branch.
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData,
                        showLoader
                    )
                }
                val isError = value.responseData.responseCode == "993"
                val state = value.responseData.data as FavoriteAccountsState?
                logE("$state -- ${!isError}", "ehosd_")
                // A "993" code, a null payload or a null favoriteAccounts list each leave the view
                // model unchanged.
                if (!isError && state != null && state.favoriteAccounts != null) {
                    viewModel.publishFavoritesOf(state.toResponse().favoriteAccounts)
                    // The refresh runs only after the new list has been published, so the
                    // presentation reads the updated favourites.
                    invoke({ viewModel.presentationRefresh() })
                }
            }

            is BaseResult.Error -> {
                CodeDescription(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse.responseDesc
                )
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.cacheResponse.responseCode ?: "0",
                        value.cacheResponse,
                        showLoader
                    )
                }
                logE("${value.cacheResponse.data.toString()} -- false", "ehosd_")
            }
        }
    }
}
