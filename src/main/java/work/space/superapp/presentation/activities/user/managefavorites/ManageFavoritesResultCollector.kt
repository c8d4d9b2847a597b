/*
 * Collects the results of favorites requests and turns them into loader, dialog, snackbar and
 * favorites-list updates on ManageFavoritesViewModel. Each collector first takes one off the
 * shared loaderCount that LoaderStartAction increments. It hides the loader when the count reaches
 * zero, and otherwise schedules a 15-second check of timeInLong. The list collector writes the
 * response code and description into the caller's Ref holders and publishes favorites from either
 * the cached error payload or the success payload. The delete collector shows a snackbar for both
 * error and success results; on success it publishes the returned list, or an empty one.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse as FavoriteAccountsState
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
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListResponse as FavoriteListState

/**
 * Error and Success are handled alike, except that Error reads cacheResponse and Success reads
 * responseData. apiMessage and apiCode are written for the caller, while apiMessageSnack and
 * apiCodeSnack are only read, so the caller must fill them for a snackbar to appear.
 */
class ManageFavoritesResultCollector<T : Any> (
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val apiMessage: Ref.ObjectRef<String>,
    private val apiCode: Ref.ObjectRef<String>,
    private val viewModel: ManageFavoritesViewModel,
    private val apiMessageSnack: Ref.ObjectRef<String>,
    private val apiCodeSnack: Ref.ObjectRef<String>,
) : FlowCollector<BaseResult<WrappedResponse<T>,WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            // Each emission balances one earlier increment; with two requests pending, the count
            // goes from 2 to 1 and the else branch schedules the check instead of hiding.
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                // Clamped so that an emission without a matching increment leaves the count at
                // zero rather than below it.
                loaderCount = 0
                hideLoading()
            } else {
                // Wait 15 s on IO, then hide a loader that has been shown for too long
                launchOnIOWithMainCompletion({
                    delay(15000)
                }, {
                    val currentInstant = Calendar.getInstance().timeInMillis
                    logE(currentInstant.toString() + " - " + timeInLong + " " + (currentInstant - timeInLong > 15000).toString(), "currentCount_")
                    // The check uses timeInLong rather than the time of this emission, so a
                    // request started during the wait moves timeInLong and keeps the loader. With
                    // timeInLong at 0 and the current time at 15001, the loader is reset.
                    if (currentInstant - timeInLong > 15000) {
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        when (value) {
            is BaseResult.Error -> {
                // A missing response code becomes "0" before CodeDescription is built, and a null
                // description becomes an empty string.
                apiMessage.element = CodeDescription(value.cacheResponse.responseCode ?: "0" ,value.cacheResponse.responseDesc).description ?: ""
                apiCode.element = CodeDescription(value.cacheResponse.responseCode ?: "0" ,value.cacheResponse.responseDesc).code
                if(showDialog) ErrorDialogHandler.errorHandle(value.cacheResponse.responseCode ?: "0", value.cacheResponse,showLoader)
                // The nullable cast passes null through, but a non-null payload of another type
                // throws ClassCastException here.
                val cachedData = value.cacheResponse.data as FavoriteAccountsState?
                viewModel.loadingState.value = false
                // The favorites are published only when the payload and its favoriteAccounts are
                // both non-null; otherwise the view model keeps its previous list. loadingState is
                // cleared in either case.
                if (cachedData != null && cachedData.favoriteAccounts != null) {
                    viewModel.publishFavoritesOf(cachedData.toResponse().favoriteAccounts)
                    // The snackbar needs a non-empty message and a code equal to "200", compared
                    // ignoring case.
                    if(apiMessageSnack.element.isNotEmpty() && "200".equals(apiCodeSnack.element, ignoreCase = true)){
                        showSnackBar(message = apiMessageSnack.element)
                    }
                }
            }
            is BaseResult.Success -> {
                apiMessage.element = CodeDescription(value.responseData.responseCode ?: "0" ,value.responseData.responseDesc).description ?: ""
                apiCode.element = CodeDescription(value.responseData.responseCode ?: "0" ,value.responseData.responseDesc).code
                if(showDialog) ErrorDialogHandler.errorHandle(value.responseData.responseCode ?: "0", value.responseData,showLoader)
                // Code 993 is compared but the result is not used
                value.responseData.responseCode == "993"
                val successData = value.responseData.data as FavoriteAccountsState?
                viewModel.loadingState.value = false
                if (successData != null && successData.favoriteAccounts != null) {
                    viewModel.publishFavoritesOf(successData.toResponse().favoriteAccounts)
                    if(apiMessageSnack.element.isNotEmpty() && "200".equals(apiCodeSnack.element, ignoreCase = true)){
                        showSnackBar(message = apiMessageSnack.element)
                    }
                }
            }
        }
    }
}

/**
 * Unlike the list collector, T has no Any bound and no Ref holders are taken; the outcome is
 * reported only by a snackbar and by publishing the list again.
 */
class ManageFavoritesDeleteResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val viewModel: ManageFavoritesViewModel,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE("$loaderCount","currentCount_")
            if (loaderCount <= 0){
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
                    if ((currentTime-timeInLong)>15000){
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        when (value) {
            is BaseResult.Error -> {
                val result = value.cacheResponse as WrappedResponse<T>
                logE(CodeDescription(
                    result.responseCode ?: "0",
                    result.responseDesc
                ).toString(),"showLi")
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseCode ?: "0",
                        result,
                        showLoader
                    )
                }

                // A null data leaves the favorites as they were.
                val response = result.data as FavoriteListState?

                showSnackBar(
                    message = CodeDescription(result.responseCode ?: "0", result.responseDesc).description ?: ""
                )
                // The error snackbar is shown before publishing, with the error description or an
                // empty string, even when a dialog was also raised.
                response?.toResponse()?.favoriteAccounts?.let {
                    viewModel.publishFavoritesOf(favorites = it) }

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
                // Success handling is the same for every response code, "993" included.
                val response = value.responseData.data as FavoriteListState?
                when (value.responseData.responseCode) {
                    "993" -> {

                    }
                    else -> {

                    }
                }
                // The success text comes from the deleted-record resource key, not from the server
                // description.
                showSnackBar(
                    message = viewModel.resourceProvider().getString("COMMON_SCREEN_lbl_record_is_deleted")
                )
                // Unlike the error branch, a null payload or list publishes an empty list, which
                // clears the favorites shown.
                viewModel.publishFavoritesOf(
                    favorites = response?.toResponse()?.favoriteAccounts ?: emptyList())

            }
        }
    }
}
