package work.space.superapp.presentation.viewModels.dashbaord

import java.util.Calendar

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import kotlin.comparisons.compareValues
import kotlin.jvm.internal.Ref

import core.DashboardData
import core.DashboardDetails
import core.EventInfo
import core.EventTracker
import core.SortableItem
import core.TrackingEvent

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val useCase: PaymentUseCase
) : BaseViewModel() {

    /**
     * One tracking event is sent for each top-level menu entry whose own identifier, or any
     * child's identifier, equals element.
     */
    fun Ref.ObjectRef<String>.selectMenuItem(){
        getMenuState().menu?.list?.forEach { mainmenu->

            if (mainmenu.identifier == element ||
                mainmenu.childMenu?.any { it.identifier == element } == true ){

                EventTracker.invoke(
                    TrackingEvent(
                        EventInfo.sessionId(),
                        "",
                        "",
                        "",
                        EventInfo.invoke(),
                        element,
                        "",
                        ""
                    )
                )
            }
        }
    }

    /**
     * Each emitted result is passed to handleResult, which balances the loader count and then
     * handles the error or success result.
     */
    internal inner class ResultCollector<T>(
        private val showLoader: Boolean,
        private val showDialog: Boolean
    ) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

        override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
            handleResult(value)
        }

        suspend fun handleResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
            if (showLoader) {
                // Each result with showLoader balances one increment made in collectLoader.
                loaderCount--

                logE("$loaderCount", "currentCount_")

                // Clamping at zero keeps extra completions from pushing the count negative and
                // leaving later loaders unbalanced.
                if (loaderCount <= 0) {
                    loaderCount = 0
                    hideLoading()

                } else {
                    // after 15 s, hide the loader if no request has started since then
                    launchOnIOWithMainCompletion({ delay(15000L) }) {
                        val currentCount_ = Calendar.getInstance().timeInMillis
                        logE("$currentCount_ - $timeInLong ${currentCount_ - timeInLong > 15000}","currentCount_")
                        // timeInLong is stamped whenever a load starts, so this hides the loader
                        // only if no load started during the wait; e.g. start at 0 and check at
                        // 16000 ms gives 16000 > 15000, so it hides.
                        if (currentCount_ - timeInLong > 15000 ) {
                            loaderCount = 0
                            hideLoading()
                        }
                    }
                }
            }
            when (result) {
                is BaseResult.Error -> {
                    // A missing response code is replaced with "0" here and in the dialog call.
                    CodeDescription(result.cacheResponse.responseCode
                        ?: "0",result.cacheResponse.responseDesc)
                    if (showDialog) {
                        ErrorDialogHandler.errorHandle(
                            result.cacheResponse.responseCode ?: "0",
                            result.cacheResponse,
                            showLoader
                        )
                    }
                    // Even an error result can carry cached dashboard data, so the notification
                    // count is still refreshed from it.
                    result.cacheResponse.data?.let {
                        (it as DashboardData).let { dashboardData ->
                            dashboardData.notificationCount?.let { count ->
                                _notificationCountsFlow.update { count }
                            }
                        }
                    }
                }

                is BaseResult.Success -> {
                    CodeDescription(result.responseData.responseCode ?: "0",result.responseData.responseDesc)

                    if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        result.responseData.responseCode ?: "0",
                        result.responseData,
                        showLoader
                    )}

                    result.responseData.responseCode == "993"

                        result.responseData.data?.let {
                        (it as DashboardData).let { dashboardData ->
                            dashboardData.notificationCount?.let { count ->
                                _notificationCountsFlow.update { count }
                            }
                        }
                    }
                }
            }

        }

    }

}

internal class DashboardLoader(private val showLoader: Boolean) {

    suspend fun collectLoader(collector: FlowCollector<BaseResult<WrappedResponse<DashboardData>, WrappedResponse<DashboardData>>>) {
        // The start time is stamped even when showLoader is false, so any start postpones the
        // delayed hide.
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}
internal class LoaderTracker(private val showLoader: Boolean) {

    suspend fun collectLoader(collector: FlowCollector<BaseResult<WrappedResponse<DashboardDetails>, WrappedResponse<DashboardDetails>>>) {
        timeInLong = Calendar.getInstance().timeInMillis
        if (showLoader) {
            loaderCount++
            setLoading()
        }
    }
}
/**
 * Gives the reverse of AscendingBySortOrder's ordering.
 */
object DescendingBySortOrder : Comparator<SortableItem> {
    override fun compare(a: SortableItem, b: SortableItem): Int =

        compareValues(b.sortOrder(), a.sortOrder()) // higher sort order first

}
object AscendingBySortOrder : Comparator<SortableItem>{
    override fun compare(a: SortableItem, b: SortableItem): Int =
        compareValues(a.sortOrder(), b.sortOrder()) // lower sort order first

}
