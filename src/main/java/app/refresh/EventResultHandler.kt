/*
 * Collects FNF list call results, and index picks the branch that handles them. Each branch first
 * lowers the shared pending-request count that SessionStartTimeUpdater raised. It hides the loader
 * once the count reaches zero, and otherwise launches a background wait and check. Then it passes
 * the response code to PaymentErrors.showError and, when the data holds an fnfList, gives a list
 * to FnfListViewModel.updateItems. The branches differ in which wait and check they launch and in
 * what an error coded 993 shows.
 */
package app.refresh

import app.coroutines.CoroutineLauncher
import ui2.hideLoading
import app.analytics4.SessionClock
import app.model.second.FNFListingResponse
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class EventResultHandler(
    private val owner: FnfListViewModel,
    private val index: Int
) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?)
    {
        when (index)
        {
            0 ->
            {
                // A value that is not an ApiResult throws ClassCastException here; the generic
                // argument is not checked.
                val result = value as ApiResult<WrappedResponse<*>>
                (--SessionClock.pendingRequests).toString()
                // The count was just decremented, and clamping keeps it at zero or more: 1 becomes
                // 0 and hides the loader, while 2 becomes 1 and leaves the loader showing.
                if (SessionClock.pendingRequests <= 0)
                {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                }
                else
                {
                    // With requests still pending, the coroutine waits 15 s. If more than 15 000
                    // ms have passed since the last start by then, it zeroes the count and hides
                    // the loader.
                    CoroutineLauncher.launch(null) {
                        // The check receives the wait's result once the wait is over.
                        SessionTimeoutCheck()(SessionTimeoutWait()())
                    }
                }

                when (result)
                {
                    is SuccessResult<*> ->
                    {
                        // The error display is called for successes too, and a null code is sent
                        // as "0".
                        PaymentErrors.showError(result.response.responseCode ?: "0", result.response, true)
                        // The data is cast to a nullable FNFListingResponse, so null data skips
                        // the update, while data of another type throws.
                        val list = (result.response.data as FNFListingResponse?)?.fnfList
                        if (list != null)
                            FnfListViewModel.updateItems(owner, list)
                    }

                    is ErrorResult<*> ->
                    {
                        PaymentErrors.showError(result.response.responseCode ?: "0", result.response, true)
                        val data = result.response.data
                        // For index 0 the 993 path and the other error path are alike: any
                        // non-null fnfList is shown.
                        if (result.response.responseCode == "993")
                        {
                            val list = (data as FNFListingResponse?)?.fnfList
                            if (list != null)
                                FnfListViewModel.updateItems(owner, list)
                        }
                        else
                        {
                            val list = (data as FNFListingResponse?)?.fnfList
                            if (list != null)
                                FnfListViewModel.updateItems(owner, list)
                        }
                    }
                }
            }

            1 ->
            {
                // The counting and loader rule is the same as for index 0; only the launched wait
                // and check differ.
                val result = value as ApiResult<WrappedResponse<*>>
                (--SessionClock.pendingRequests).toString()
                if (SessionClock.pendingRequests <= 0)
                {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                }
                else
                {
                    // SleepFifteenSeconds and SessionExpiryCheck stand where index 0 uses
                    // SessionTimeoutWait and SessionTimeoutCheck.
                    CoroutineLauncher.launch(null) {
                        // The check receives the wait's result once the wait is over.
                        SessionExpiryCheck()(SleepFifteenSeconds()())
                    }
                }

                when (result)
                {
                    is SuccessResult<*> ->
                    {
                        PaymentErrors.showError(result.response.responseCode ?: "0", result.response, true)
                        val list = (result.response.data as FNFListingResponse?)?.fnfList
                        // A success carrying a list shows it (the list left after the delete).
                        if (list != null)
                            FnfListViewModel.updateItems(owner, list)
                    }

                    is ErrorResult<*> ->
                    {
                        PaymentErrors.showError(result.response.responseCode ?: "0", result.response, true)
                        val data = result.response.data
                        val is993 = result.response.responseCode == "993"
                        val list = (data as FNFListingResponse?)?.fnfList
                        // A 993 error that carries a list clears the shown items by passing an
                        // empty list, while a 993 error with no list changes nothing.
                        if (is993)
                        {
                            if (list != null)
                                FnfListViewModel.updateItems(owner, emptyList<Any?>())
                        }
                        else
                        {
                            // Other error codes show the returned list when there is one.
                            val items = list
                            if (items != null)
                                FnfListViewModel.updateItems(owner, items)
                        }
                    }
                }
            }

            else ->
            {
                // This branch serves every index other than 0 and 1, negatives included, and its
                // list handling matches index 1.
                val result = value as ApiResult<WrappedResponse<*>>
                (--SessionClock.pendingRequests).toString()
                if (SessionClock.pendingRequests <= 0)
                {
                    SessionClock.pendingRequests = 0
                    hideLoading()
                }
                else
                {
                    // This branch runs SleepFifteenSecondsLoop and then ExpiryResetCheck.
                    CoroutineLauncher.launch(null) {
                        // The check receives the wait's result once the wait is over.
                        ExpiryResetCheck()(SleepFifteenSecondsLoop()())
                    }
                }

                when (result)
                {
                    is SuccessResult<*> ->
                    {
                        PaymentErrors.showError(result.response.responseCode ?: "0", result.response, true)
                        val list = (result.response.data as FNFListingResponse?)?.fnfList
                        // As with index 1, a successful non-null list is shown.
                        if (list != null)
                            FnfListViewModel.updateItems(owner, list)
                    }

                    is ErrorResult<*> ->
                    {
                        PaymentErrors.showError(result.response.responseCode ?: "0", result.response, true)
                        val data = result.response.data
                        val is993 = result.response.responseCode == "993"
                        val list = (data as FNFListingResponse?)?.fnfList
                        if (is993)
                        {
                            if (list != null)
                                FnfListViewModel.updateItems(owner, emptyList<Any?>())
                        }
                        else
                        {
                            val items = list
                            if (items != null)
                                FnfListViewModel.updateItems(owner, items)
                        }
                    }
                }
            }
        }
    }
}
