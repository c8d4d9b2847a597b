/*
 * Collects ApiResult values from request flows and routes each one by the branch number fixed at
 * construction. Each emission first decrements SessionClock.count, the counter
 * CounterUpdateLambda2 raises. The loading indicator is hidden once that count reaches zero;
 * otherwise a two-step follow-up sequence starts. Next the response code is reported through
 * PaymentErrors, falling back to "0". Finally the data payload is cast to the type for that branch
 * and passed to a view-model update. Success and error results follow the same steps, so data
 * carried by an error response is still used.
 */
package app.home

import app.analytics4.SessionClock
import app.api.ApiBase
import app.api.ApiModel
import app.api.ApiSchema
import app.base.second.ThirdBaseNode
import app.forms.hideLoading
import app.lists.ListUtils
import app.model.orders.ManageFavouriteListResponse
import app.payload.Payload
import app.plans.PlanListBody
import app.recharge.DigitalWalletSavedCardResponse
import app.remote2.PaymentErrors
import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult
import app.tasks.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The branch number selects the payload type: 0 is a saved-card list, 1 is favourite accounts, 2
 * is ApiBase, 3 is ApiModel, 4 is ApiSchema and any other value is ThirdBaseNode.
 */
class EmitHandler(
    private val viewModel: IxrorixAccountViewModel,
    val branch: Int
) : FlowCollector<Any?> {
    /**
     * Any emitted value that is not an ApiResult fails the cast and throws, which ends the
     * collection.
     */
    override suspend fun emit(value: Any?) {
        // Used whenever responseCode is null, so showError always receives a non-null code.
        val fallbackCode = "0"
        when (branch) {
            0 -> {
                val result = value as ApiResult
                // The counter drops on every emission, whether the result is a success or an
                // error, so each request started against it is counted down once.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    // Clamping keeps the counter from going negative. With a count of 1, it falls
                    // to 0 and loading hides. A stray extra emission at 0 gives -1, which is reset
                    // to 0 here.
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Other requests are still counted, so loading stays up and this sequence runs
                    // instead of hiding it.
                    CoroutineLauncher.runSequence(CacheExpiryCheck(1), CacheExpiryDispense(1))
                }
                // A result that is neither SuccessResult nor ErrorResult has already updated the
                // counter but is otherwise ignored.
                when (result) {
                    is SuccessResult -> {
                        val response = result.response
                        PaymentErrors.showError(
                            response.responseCode ?: fallbackCode,
                            response,
                            true
                        )
                        // The payload must be a DigitalWalletSavedCardResponse; any other
                        // PlanListBody subtype throws on the next cast.
                        val responseBody = response.data as PlanListBody?
                        if (responseBody != null) {
                            responseBody as DigitalWalletSavedCardResponse
                            responseBody.list?.let {
                                // The list is ordered with SortComparator(1) before merging. If
                                // sortedWith returns null, the merge is skipped.
                                val list = ListUtils.sortedWith(it, SortComparator(1))
                                if (list != null) {
                                    CoroutineLauncher.launchTask(
                                        null,
                                        ItemsMergeLambda(list, null, viewModel)
                                    )
                                }
                            }
                        }
                    }

                    is ErrorResult -> {
                        // This mirrors the success path, so a card list included in an error
                        // response still reaches ItemsMergeLambda.
                        val response2 = result.response
                        val code = response2.responseCode
                        PaymentErrors.showError(code ?: fallbackCode, response2, true)
                        val resObj = response2.data
                        val isWarning = response2.responseCode?.equals("993") == true
                        val data = resObj as PlanListBody?
                        if (data != null) {
                            val list2 = (data as DigitalWalletSavedCardResponse).list
                            if (list2 != null) {
                                val sorted = ListUtils.sortedWith(list2, SortComparator(1))
                                if (sorted != null) {
                                    CoroutineLauncher.launchTask(null, ItemsMergeLambda(sorted, null, viewModel))
                                }
                            }
                        }
                    }
                }
            }

            // Favourite accounts follow the same counter and error steps as branch 0.
            1 -> {
                val response3 = value as ApiResult
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // This branch uses its own delay and idle-check pair for the follow-up
                    // sequence.
                    CoroutineLauncher.runSequence(DelayLambda2(), IdleTimeoutCheckC())
                }
                when (response3) {
                    is SuccessResult -> {
                        val r = response3.response
                        PaymentErrors.showError(
                            r.responseCode ?: fallbackCode,
                            r,
                            true
                        )
                        val data3 = r.data as Payload?
                        if (data3 != null) {
                            // processItems is called directly in the collecting coroutine rather
                            // than launched. The next emission is handled only after it returns.
                            val favAccounts = (data3 as ManageFavouriteListResponse).favoriteAccounts
                            if (favAccounts != null) {
                                viewModel.processItems(favAccounts)
                            }
                        }
                    }

                    is ErrorResult -> {
                        val r2 = response3.response
                        val code2 = r2.responseCode
                        PaymentErrors.showError(code2 ?: fallbackCode, r2, true)
                        val dataObj = r2.data
                        val isWarning2 = r2.responseCode?.equals("993") == true
                        val data2 = dataObj as Payload?
                        if (data2 != null) {
                            // An error response that carries a favourites list updates the view
                            // model in the same way as a success.
                            val favAccounts2 = (data2 as ManageFavouriteListResponse).favoriteAccounts
                            if (favAccounts2 != null) {
                                viewModel.processItems(favAccounts2)
                            }
                        }
                    }
                }
            }

            // Here the payload is handed over even when it is null, so
            // SubscriptionFilterContinuation must handle a missing body.
            2 -> {
                val response5 = value as ApiResult
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.runSequence(DelayWaiter(1), IdleTimeoutChecker())
                }
                when (response5) {
                    is SuccessResult -> {
                        val r5 = response5.response
                        PaymentErrors.showError(
                            r5.responseCode ?: fallbackCode,
                            r5,
                            true
                        )
                        // A new Main-dispatcher scope is created for each result, so emit returns
                        // without waiting for the update to finish.
                        val apphomebBase = r5.data as ApiBase?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = SubscriptionFilterContinuation(apphomebBase, viewModel)
                        )
                    }

                    is ErrorResult -> {
                        val r6 = response5.response
                        val code6 = r6.responseCode
                        PaymentErrors.showError(code6 ?: fallbackCode, r6, true)
                        val dataObj6 = r6.data
                        val isWarning6 = r6.responseCode?.equals("993") == true
                        val apphomebBase4 = dataObj6 as ApiBase?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = SubscriptionFilterContinuation(apphomebBase4, viewModel)
                        )
                    }
                }
            }

            // Follows the same pattern as branch 2, but with ApiModel data and ResultStateUpdater
            // as the handler.
            3 -> {
                val response4 = value as ApiResult
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.runSequence(DelayFifteenSeconds(), SessionTimeoutCheck(1))
                }
                when (response4) {
                    is SuccessResult -> {
                        val r3 = response4.response
                        PaymentErrors.showError(
                            r3.responseCode ?: fallbackCode,
                            r3,
                            true
                        )
                        // A null payload is passed through unchanged to ResultStateUpdater.
                        val apphomeBase2 = r3.data as ApiModel?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = ResultStateUpdater(apphomeBase2, viewModel)
                        )
                    }

                    is ErrorResult -> {
                        val r4 = response4.response
                        val code4 = r4.responseCode
                        PaymentErrors.showError(code4 ?: fallbackCode, r4, true)
                        val dataObj4 = r4.data
                        val isWarning4 = r4.responseCode?.equals("993") == true
                        val apphomeBase3 = dataObj4 as ApiModel?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = ResultStateUpdater(apphomeBase3, viewModel)
                        )
                    }
                }
            }

            // ChartDataBuilder takes an extra flag. It is false on success, and on error it is
            // true unless the code is "993".
            4 -> {
                val response6 = value as ApiResult
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.runSequence(IdleDelayThird(), StaleCounterReset2())
                }
                when (response6) {
                    is SuccessResult -> {
                        val r7 = response6.response
                        PaymentErrors.showError(
                            r7.responseCode ?: fallbackCode,
                            r7,
                            true
                        )
                        val apphomeBase5 = r7.data as ApiSchema?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = ChartDataBuilder(false, apphomeBase5, viewModel)
                        )
                    }

                    is ErrorResult -> {
                        val r8 = response6.response
                        val code8 = r8.responseCode
                        PaymentErrors.showError(code8 ?: fallbackCode, r8, true)
                        val dataObj8 = r8.data
                        val isWarning8 = r8.responseCode?.equals("993") == true
                        // A null responseCode makes the comparison false, so isWarning8 is false
                        // and the flag passed on is true. A code of "993" passes false instead.
                        val apphomeBase6 = dataObj8 as ApiSchema?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = ChartDataBuilder(!isWarning8, apphomeBase6, viewModel)
                        )
                    }
                }
            }

            else -> {
                // The fallback branch handles ThirdBaseNode payloads. Its flag rule is the same as
                // branch 4, but SelectDropdownLambda takes the flag first and the view model
                // second.
                val result = value as ApiResult
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.runSequence(Delay15sBackoffLambda(), ClockResetTask())
                }
                when (result) {
                    is SuccessResult -> {
                        val response = result.response
                        val code5 = response.responseCode
                        PaymentErrors.showError(code5 ?: fallbackCode, response, true)
                        val respData = response.data as ThirdBaseNode?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = SelectDropdownLambda(false, viewModel, respData)
                        )
                    }

                    is ErrorResult -> {
                        val r9 = result.response
                        val code9 = r9.responseCode
                        PaymentErrors.showError(code9 ?: fallbackCode, r9, true)
                        val dataObj9 = r9.data
                        val isWarning9 = r9.responseCode?.equals("993") == true
                        // Any payload type other than ThirdBaseNode throws here, before the
                        // dropdown update is launched.
                        val thirBase: ThirdBaseNode? = dataObj9 as ThirdBaseNode?
                        CoroutineScope(Dispatchers.Main).launch(
                            block = SelectDropdownLambda(!isWarning9, viewModel, thirBase)
                        )
                    }
                }
            }
        }
    }
}
