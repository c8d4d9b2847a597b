/*
 * Collects recharge and plan-list API results and records the outcome in state shared with the
 * caller and the view model. Mode 0 expects a BridavexRechargeResponse result, and any other mode
 * expects a PlanListBody result. Both release one unit of SessionClock.count and hide loading at
 * zero, as RechargeEventCollector does. Both store whether the response code was "200" into the
 * caller's isSuccess ref and report the code through PaymentErrors.showError. The isRechargeFlow
 * ref then decides whether the follow-up work runs: analytics, state update and a dashboard fetch
 * for mode 0, and a sorted plan-list replacement or a clear for other modes.
 */
package app.recharge2

import apiresult.ApiResult
import apiresult.ErrorResult
import apiresult.SuccessResult
import app.offers2.ItemComparator
import app.recharge.DigitalWalletSavedCardResponse
import app.recharge.BridavexRechargeResponse
import app.remote2.PaymentErrors
import app.analytics4.AnalyticsTracker
import app.analytics4.SessionClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import launcher.CoroutineLauncher
import plan.PlanListBody
import ui2.hideLoading
import launcher.launchPair

/**
 * isSuccess and isRechargeFlow are mutable boxes owned by the caller, so the flag written here can
 * be read by the caller after collection, and changes the caller makes to isRechargeFlow are seen
 * on the next emission.
 */
internal class RechargeResultCollector(private val isSuccess: Ref.BooleanRef, private val isRechargeFlow: Ref.BooleanRef, private val viewModel: RechargeViewModel, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(mode) {
            0 -> {
                val apiResult: ApiResult<BridavexRechargeResponse> = value as ApiResult<BridavexRechargeResponse>
                --SessionClock.count
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    CoroutineLauncher.launchPair(RechargeDelayLambda(1), SessionTimeoutLambda2())
                }
                when(apiResult) {
                    is SuccessResult -> {
                        // isSuccess is true only for a literal "200"; a null code becomes "0" and
                        // so gives false.
                        this.isSuccess.element = (apiResult.response.responseCode ?: "0") == "200"
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        val data: BridavexRechargeResponse? = apiResult.response.data
                        // When the recharge flag is false, nothing beyond the success flag and
                        // error reporting happens for this result.
                        if (this.isRechargeFlow.element) {
                            val instance: AnalyticsTracker = AnalyticsTracker
                            instance.logEvent("Recharge")
                            instance.trackLogin("Recharge")
                            if (data != null) {
                                // RechargeStateUpdater is launched only when data is present, but
                                // the dashboard request below runs either way.
                                CoroutineLauncher.launch(null, RechargeStateUpdater(data, viewModel))
                            }
                            viewModel.billRepository().get("3scale_dashboard/dashboard/get/bridavex", "")
                        }
                    }
                    is ErrorResult -> {
                        this.isSuccess.element = (apiResult.response.responseCode ?: "0") == "200"
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        apiResult.response.responseCode == "993"
                        // Error results go through the same recharge follow-up as successes,
                        // including analytics events and the dashboard request.
                        val data: BridavexRechargeResponse? = apiResult.response.data as BridavexRechargeResponse?
                        if (this.isRechargeFlow.element) {
                            val instance: AnalyticsTracker = AnalyticsTracker
                            instance.logEvent("Recharge")
                            instance.trackLogin("Recharge")
                            if (data != null) {
                                CoroutineLauncher.launch(null, RechargeStateUpdater(data, viewModel))
                            }
                            viewModel.billRepository().get("3scale_dashboard/dashboard/get/bridavex", "")
                        }
                    }
                }
            }
            else -> {
                val apiResult: ApiResult<PlanListBody?> = value as ApiResult<PlanListBody?>
                --SessionClock.count
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // For plan lists the delay and timeout lambdas are built with argument 1.
                    CoroutineLauncher.launchPair(PlanListDelayLambda(1), PlanListTimeoutLambda(1))
                }
                when(apiResult) {
                    is SuccessResult -> {
                        this.isSuccess.element = (apiResult.response.responseCode ?: "0") == "200"
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        val data: PlanListBody? = apiResult.response.data as PlanListBody?
                        val planList = viewModel.planList
                        if (this.isRechargeFlow.element) {
                            // Non-null data must also be a DigitalWalletSavedCardResponse, or this
                            // cast throws ClassCastException.
                            val savedCards: DigitalWalletSavedCardResponse? = data as DigitalWalletSavedCardResponse?
                            val sortedList = savedCards?.let { it ->
                                val list = it.list
                                if (list != null) {
                                    // sortedWith returns a new list ordered by ItemComparator(13)
                                    // and leaves the response's list unchanged.
                                    list.sortedWith(ItemComparator(13))
                                } else {
                                    null
                                }
                            }
                            // A missing response body or a null list takes the else path, where
                            // the plan list is emptied and updatePlanList is called; a non-null
                            // list, even an empty one, goes to ReplaceList instead.
                            if (sortedList != null) {
                                CoroutineLauncher.launch(null, ReplaceList(viewModel, sortedList))
                            } else {
                                planList.update { emptyList() }
                                viewModel.updatePlanList()
                            }
                        } else {
                            // Outside the recharge flow the plan list is emptied without calling
                            // updatePlanList.
                            planList.update { emptyList() }
                        }
                    }
                    is ErrorResult -> {
                        // The error branch mirrors the success branch, so data in an ErrorResult
                        // can still replace the plan list.
                        this.isSuccess.element = (apiResult.response.responseCode ?: "0") == "200"
                        PaymentErrors.showError(apiResult.response.responseCode ?: "0", apiResult.response, true)
                        apiResult.response.responseCode == "993"
                        val data: PlanListBody? = apiResult.response.data as PlanListBody?
                        val planList = viewModel.planList
                        if (this.isRechargeFlow.element) {
                            val savedCards: DigitalWalletSavedCardResponse? = data as DigitalWalletSavedCardResponse?
                            val sortedList = savedCards?.let { it ->
                                val list = it.list
                                if (list != null) {
                                    list.sortedWith(ItemComparator(13))
                                } else {
                                    null
                                }
                            }
                            if (sortedList != null) {
                                CoroutineLauncher.launch(null, ReplaceList(viewModel, sortedList))
                            } else {
                                planList.update { emptyList() }
                                viewModel.updatePlanList()
                            }
                        } else {
                            planList.update { emptyList() }
                        }
                    }
                }
            }
        }
    }
}
