/*
 * Tracks the shared loader counter as each filter result arrives and sends both error and success
 * results through one publishing step. That step writes the filter list, its display values, a
 * default selection and the raw response into the view model's state flows. loaderCount and
 * timeInLong are shared with LoaderCountIncrement, which must run with the same showLoader value
 * before the request so that the decrement here balances it. Error results are read from the
 * response the error carries, so a failed request still publishes whatever filter data that
 * response holds.
 */
package work.space.superapp.presentation.viewModels.rewards

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import work.space.superapp.data.remote.dto.usage_history.response.filter_data.FilterResponse
import models.SelectedFilter

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * Collects a filter result: releases the loader, reports errors and publishes the filters to the view model.
 */
internal class DailyRewardsResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val model: DailyRewardsViewModel,
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {
    override suspend fun emit(
        result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>
    ) {
        // Only requests that raised the counter lower it; for example, two overlapping requests
        // take the count from 2 to 1, and the spinner stays up until the second result arrives.
        if (showLoader) {
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            // Clamping to zero keeps an extra emit from driving the counter negative, which would
            // leave a later increment unable to reach one.
            if (loaderCount <= 0) {
                loaderCount = 0
                hideLoading()
            } else {
                // Hide the loader anyway once no request has started for 15 seconds
                launchOnIOWithMainCompletion(
                    { delay(timeMillis = 15_000L) },
                    {
                        val currentCount = Calendar.getInstance().timeInMillis
                        logE(
                            "$currentCount - $timeInLong ${currentCount - timeInLong > 15000}",
                            "currentCount_"
                        )
                        // timeInLong is reset on every request start, so any start within the last
                        // 15 seconds keeps the loader: a start at 0 ms hides at a check at 15001
                        // ms.
                        if (currentCount - timeInLong > 15000) {
                            loaderCount = 0
                            hideLoading()
                        }
                    },
                )
            }
        }
        when (result) {
            is BaseResult.Error -> {
                val codeDesc = CodeDescription(result.cacheResponse.responseCode?: "0", result.cacheResponse.responseDesc)
                if(showDialog) ErrorDialogHandler.errorHandle(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse,
                    showLoader
                )
                // A null data value passes through as null, while data of another non-null type
                // throws ClassCastException here.
                val response = result.cacheResponse.data as FilterResponse?
                applyFilters(response)
            }
            is BaseResult.Success -> {
                val responseBody = result.responseData
                val codeDesc = CodeDescription(responseBody.responseCode ?: "0", responseBody.responseDesc)
                if(showDialog) ErrorDialogHandler.errorHandle(responseBody.responseCode ?: "0", responseBody, showLoader)
                val response = responseBody.data as FilterResponse?
                val isExpire = responseBody.responseCode == "993"
                applyFilters(response)
            }
        }
    }
    /**
     * A null response or an empty filter list sets both lists to empty but leaves an existing
     * selection untouched.
     */
    private fun applyFilters(response: FilterResponse?) {
        model.filterNames().update {
            val filters = response?.filters ?: emptyList()
            // Null values become empty strings, so the names stay index-aligned with the list in
            // filtersFlow.
            filters.map { it.value ?: "" }
        }
        model.filtersFlow().update {
            response?.filters ?: emptyList()
        }
        val filters = response?.filters ?: emptyList()
        // Preselect the first filter when none is selected yet
        if (filters.isNotEmpty() && model.selectedFilter().value == null) {
            model.selectedFilter().update {
                SelectedFilter(
                    type = filters[0].identifier ?: "",
                    filter = filters[0].value ?: ""
                )
            }
        }
        model.responseData().update {
            response
        }
    }
}
