/*
 * Collects a flow of response results for the dashboard's favorite accounts: each emission first
 * winds down the shared loader counter, then optionally routes the response to the error dialog
 * handler, and then hands any favorite accounts in the payload to the view model. Error and
 * Success emissions are handled alike, reading the cached response or the response data
 * respectively.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlinx.coroutines.flow.FlowCollector

import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse as PreparedSelection

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.hideLoading

/**
 * showLoader should be true only when the matching request incremented loaderCount, since each
 * emission decrements it once.
 */
class FavoriteAccountsCollector<T : Any>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: DashboardPaymentViewModel,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {








    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE("$loaderCount", "currentCount_")
            // Clamped to zero so extra emissions cannot leave the counter negative; for example a
            // count of 1 becomes 0 and the loader is hidden.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests still hold the loader, so instead of hiding it now, wait 15
                // seconds and then hide it only if no loader was shown in the meantime.
                launchOnIOWithMainCompletion(
                    backgroundBlock = { RetryLoaderResetDelay() },
                    mainBlock = { RetryLoaderTimeoutCheck() }
                )
            }
        }







        when (value) {



            is BaseResult.Error -> {



                val code = CodeDescription(value.cacheResponse.responseCode ?: "0", value.cacheResponse.responseDesc)
                code



                if (showDialog)
                    ErrorDialogHandler.errorHandle(value.cacheResponse.responseCode ?: "0", value.cacheResponse, showLoader)


                // The payload is cast to the favourite list response; a null payload or null
                // favoriteAccounts skips the view model update.
                val preparedSelection = value.cacheResponse.data as PreparedSelection?



                if (preparedSelection?.favoriteAccounts != null) {
                    viewModel.applyFavoriteAccounts(preparedSelection.toResponse().favoriteAccounts!!)
                }
            }







            is BaseResult.Success -> {



                val code = CodeDescription(value.responseData.responseCode ?: "0", value.responseData.responseDesc)
                code



                if (showDialog)
                    ErrorDialogHandler.errorHandle(value.responseData.responseCode ?: "0", value.responseData, showLoader)


                val data = value.responseData.data
                val waitMessage = if (value.responseData.responseCode == "993") {

                            true
                        } else {
                            false

                        }

                val responseData = data as PreparedSelection?

                if (responseData?.favoriteAccounts != null) {
                    viewModel.applyFavoriteAccounts(responseData.toResponse().favoriteAccounts!!)
                }
            }


        }
    }



}
