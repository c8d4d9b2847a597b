package work.space.superapp.presentation.activities.user.managefavorites

import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse as FavoriteListState
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong
import work.space.superapp.presentation.widgets.showSnackBar

class ManageFavoritesResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: ManageFavoritesViewModel,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Each emitted result with showLoader ends one request that showed the loader, so the
            // shared count drops once per emit.
            loaderCount--
            logE("$loaderCount","currentCount_")
            if (loaderCount <= 0){
                // Reset to zero so extra emits can't leave a negative count that keeps the loader
                // up later.
                loaderCount = 0
                hideLoading()
            }
            else {
                // Hide the loader anyway if no request has refreshed it within 15 seconds
                launchOnIOWithMainCompletion({
                    delay(15000)
                },{
                    val currentTime = Calendar.getInstance().timeInMillis
                    logE("$currentTime - $timeInLong ${(currentTime-timeInLong)>15000}","currentCount_")
                    // Strictly greater than: with timeInLong at 1000 ms and a check at 17000 ms,
                    // 16000 > 15000 hides the loader, while a gap of exactly 15000 keeps it.
                    if ((currentTime-timeInLong)>15000){
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        when (value) {
            is BaseResult.Error -> {
                // An Error still carries its payload in cacheResponse; anything other than a
                // WrappedResponse there throws ClassCastException.
                val result = value.cacheResponse as WrappedResponse<T>
                logE(CodeDescription(
                    result.responseCode ?: "0",
                    result.responseDesc
                ).toString(),"showLi")
                if (showDialog) {
                    // A missing responseCode is passed on as "0".
                    ErrorDialogHandler.errorHandle(
                        result.responseCode ?: "0",
                        result,
                        showLoader
                    )
                }

                // A null data maps to an empty list, so the favorites are cleared rather than left
                // as they were.
                val response = result.data as FavoriteListState?

                showSnackBar(
                    message = viewModel.resourceProvider().getString("COMMON_SCREEN_lbl_record_is_deleted")
                )
                viewModel.publishFavoritesOf(
                    favorites = response?.toResponse()?.favoriteAccounts ?: emptyList())

            }

            is BaseResult.Success -> {
                logE(CodeDescription(
                    value.responseData.responseCode ?: "0",
                    value.responseData.responseDesc
                ).toString(),"showLi")

                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData,
                        showLoader
                    )
                }
                val response = value.responseData.data as FavoriteListState?
                when (value.responseData.responseCode) {
                    "993" -> {

                    }
                    else -> {

                    }
                }
                showSnackBar(
                    message = viewModel.resourceProvider().getString("COMMON_SCREEN_lbl_record_is_deleted")
                )
                viewModel.publishFavoritesOf(
                    favorites = response?.toResponse()?.favoriteAccounts ?: emptyList())

            }
        }
    }
}
