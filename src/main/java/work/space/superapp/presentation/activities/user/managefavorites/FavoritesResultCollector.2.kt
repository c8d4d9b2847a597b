package work.space.superapp.presentation.activities.user.managefavorites

import favorites.FavoriteAccountsState
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * Same loader bookkeeping as LoaderResultCollector. However, it publishes favorites from both
 * Success and cached Error responses, never refreshes the presentation and ignores code "993".
 */
class FavoritesResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: ManageFavoritesViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Balances the increment in onStart, and is skipped when showLoader is false.
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Another request still holds the loader. After 15 s it is hidden only if no
                // request started since.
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
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData,
                        showLoader
                    )
                }
                val isError = value.responseData.responseCode == "993"
                (value.responseData.data as FavoriteAccountsState?)?.let {
                    if (it.favoriteAccounts != null) {
                        viewModel.publishFavoritesOf(it.toResponse().favoriteAccounts)
                    }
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
                (value.cacheResponse.data as FavoriteAccountsState?)?.let {
                    // Cached favorites from a failed request are still published.
                    if (it.favoriteAccounts != null) {
                        viewModel.publishFavoritesOf(it.toResponse().favoriteAccounts)
                    }
                }
            }
        }
    }
}
