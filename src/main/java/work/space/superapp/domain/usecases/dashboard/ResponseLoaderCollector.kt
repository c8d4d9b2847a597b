/*
 * Handles each result a dashboard request emits. When showLoader is set, it releases one loader
 * slot, hides the loader when none remain, and otherwise rechecks staleness after 15 seconds. It
 * then stores in codeInlined whether the code is 200 and, when showDialog is set, passes the
 * response to ErrorDialogHandler. When codeInlined1 is set, it also forwards a dashboard overlay
 * to OverlayUpdater. Error results read cacheResponse and success results read responseData; apart
 * from that, both branches take the same steps.
 */
package work.space.superapp.domain.usecases.dashboard

import java.util.Calendar

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import shared.DashboardResponse
import shared.OverlayUpdater

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

class ResponseLoaderCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val codeInlined: Ref.BooleanRef,
    private val codeInlined1: Ref.BooleanRef
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        if (showLoader) {
            loaderCount--
            logE(loaderCount.toString(), "currentCount_")
            // Clamping to 0 covers an emit with no matching start, such as a count of 0 dropping
            // to -1.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests still hold the loader open. After a 15000 ms delay, it is hidden
                // only if no start has restamped timeInLong within the last 15 seconds, so a
                // stalled request cannot keep it up.
                launchOnIOWithMainCompletion({
                    delay(15000L)
                }, {
                    val currentTime = Calendar.getInstance().timeInMillis
                    logE("$currentTime - $timeInLong ${currentTime - timeInLong > 15000L}", "currentCount_")
                    if (currentTime - timeInLong > 15000L) {
                        loaderCount = 0
                        hideLoading()
                    }
                })
            }
        }
        when (value) {
            is BaseResult.Error -> {
                // A missing responseCode is passed as 0, so the flag is true only when
                // CodeDescription yields 200.
                codeInlined.element = CodeDescription(
                    value.cacheResponse.responseCode ?: "0",
                    value.cacheResponse.responseDesc
                ).code == "200"
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(value.cacheResponse.responseCode ?: "0", value.cacheResponse, showLoader)
                }
                // The payload is read as a nullable DashboardResponse, and a null payload skips
                // the overlay update.
                val data = value.cacheResponse.data as DashboardResponse?
                if (codeInlined1.element && data != null) {
                    // Only an overlay list whose identifier is dashboard is passed on; any other
                    // is ignored.
                    data.screenOverlayLists?.let { overlays ->
                        if (overlays.identifier == "dashboard") {
                            OverlayUpdater.update(overlays)
                        }
                    }
                }
            }
            is BaseResult.Success -> {
                codeInlined.element = CodeDescription(
                    value.responseData.responseCode ?: "0",
                    value.responseData.responseDesc
                ).code == "200"
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(value.responseData.responseCode ?: "0", value.responseData, showLoader)
                }
                val data = value.responseData.data as DashboardResponse?
                if (value.responseData.responseCode == "993") {
                    // Code 993 gets no separate handling here
                }
                if (codeInlined1.element && data != null) {
                    data.screenOverlayLists?.let { overlays ->
                        if (overlays.identifier == "dashboard") {
                            OverlayUpdater.update(overlays)
                        }
                    }
                }
            }
        }
    }
}
