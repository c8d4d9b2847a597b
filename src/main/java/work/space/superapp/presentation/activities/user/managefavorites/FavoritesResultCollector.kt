/*
 * Handles each result emitted by a favorites request flow. It first lowers the shared loader
 * count, then reports the response code, and finally pushes any favorites list in the payload to
 * ManageFavoritesViewModel. Both collectors accept success and error results; on error they read
 * the cached response, so a cached favorites list is still published. The count they lower is the
 * one LoaderStartCollector and LoaderStartTracker raise at flow start, so a collector built with
 * showLoader true must pair with a start action also built with showLoader true. The two classes
 * differ in the follow-up jobs they schedule while other requests still hold the loader.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse as FavoriteAccountsDto
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse as FavoriteAccountsState

/**
 * Its follow-up runs DelayFifteenSeconds and then HideStaleLoader, so a loader left up by a lost
 * result is cleared once the newest start stamp is over fifteen seconds old.
 */
internal class InternalFavoritesResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val model: ManageFavoritesViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader){
            // Each emission with showLoader releases one count. For example, two loading requests
            // give a count of 2: the first result leaves 1 and schedules the stale check, and the
            // second reaches 0 and hides the loader.
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                // Clamps counts below zero, as when HideStaleLoader has already reset the count to
                // 0 and a late result then decrements it to -1.
                loaderCount = 0
                hideLoading()
            }else {
                // Other requests are still pending: hide the loader later if it has gone stale.
                launchOnIOWithMainCompletion(
                    {
                        DelayFifteenSeconds().run()
                    },
                    {
                        HideStaleLoader().run()
                    }
                )
            }
        }
        when (value) {
            is BaseResult.Error -> {
                CodeDescription(value.cacheResponse.responseCode ?: "0", value.cacheResponse.responseDesc)
                if (showDialog) {
                    // A missing response code is passed as "0", and showLoader is handed on to the
                    // handler.
                    ErrorDialogHandler.errorHandle(
                        value.cacheResponse.responseCode ?: "0",
                        value.cacheResponse,
                        showLoader
                    )
                }
                (value.cacheResponse.data as FavoriteAccountsDto?)?.let { selection ->
                    if (selection.favoriteAccounts != null) {
                        // The cast requires the payload to be a favorites list response or null,
                        // since another type would throw. publishFavoritesOf is called only when
                        // the account list is non-null.
                        model.publishFavoritesOf(
                            selection.toResponse().favoriteAccounts
                        )
                    }
                }
            }

            is BaseResult.Success -> {
                CodeDescription(value.responseData.responseCode ?: "0", value.responseData.responseDesc)
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData,
                        showLoader
                    )
                }
                (value.responseData.data as FavoriteAccountsDto?).let {
                    val isNoData = value.responseData.responseCode == "993"
                    if (it != null) {
                        if (it.favoriteAccounts != null)
                            model.publishFavoritesOf(
                                it.toResponse().favoriteAccounts
                            )
                    }
                }
            }
        }
    }
}

/**
 * Handles results the same way as the internal collector, but while other requests still hold the
 * loader its follow-up runs LoaderDelayAction and then LoaderTimeoutCheck.
 */
class FavoritesResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: ManageFavoritesViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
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
                    if (it.favoriteAccounts != null) {
                        viewModel.publishFavoritesOf(it.toResponse().favoriteAccounts)
                    }
                }
            }
        }
    }
}
