/*
 * Collects API results and pushes them into BillingViewModel's state, with a private mode chosen
 * by the public constructor: the one taking the view model second gives mode 1, the one taking
 * typeRef second gives mode 0. Every emission first decrements SessionClock.count, the in-flight
 * counter that saveTimestampCoroutine raises. At zero it hides the loader; otherwise it schedules
 * a stale check after 15 s. The response code is written into statusRef for the caller, and
 * typeRef decides whether the view model's flows change. Mode 0 reads a BarringResponse; mode 1
 * reads a ProvisionResponse and may fetch the "provision" offer listing.
 */
package app.billing

import ixsavex.response.OfferInnerResponseItem
import app.billing.pricing.DisplayState
import app.billing.pricing.PricingPlaneState
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.coroutines.DelayedRunner
import app.remote2.PaymentErrors
import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import offers2.GetOfferListingModel
import caltetia.BarringResponse
import caltetia.ProvisionResponse
import kotlin.jvm.internal.Ref
import ui2.hideLoading

/**
 * statusRef and typeRef are cells shared with the caller: the caller can read the code written
 * here, and typeRef is read at each emission, so a later change made by the caller still takes
 * effect.
 */
class PaymentResultHandler private constructor(
    private val statusRef: Ref.ObjectRef<String>,
    private val vm: BillingViewModel,
    private val typeRef: Ref.ObjectRef<String>,
    private val scope: CoroutineScope,
    private val mode: Int
) : FlowCollector<ApiResult<*>> {

    /**
     * Gives mode 1.
     */
    constructor(
        statusRef: Ref.ObjectRef<String>,
        vm: BillingViewModel,
        typeRef: Ref.ObjectRef<String>,
        scope: CoroutineScope
    ) : this(statusRef, vm, typeRef, scope, 1)

    /**
     * Same parameter types as the other constructor in a different order; that order is what
     * selects mode 0.
     */
    constructor(
        statusRef: Ref.ObjectRef<String>,
        typeRef: Ref.ObjectRef<String>,
        vm: BillingViewModel,
        scope: CoroutineScope
    ) : this(statusRef, vm, typeRef, scope, 0)

    override suspend fun emit(value: ApiResult<*>) {
        when (mode) {
            0 -> {
                // The count is clamped back to 0 if more results arrive than starts were counted.
                // Example: count 1 drops to 0 and hides the loader; count 3 drops to 2 and
                // schedules the check.
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    // Other requests are still counted, so the loader stays up.
                    // hideLoadingIfStaleCoroutine then hides it only if the last start was more
                    // than 15 s ago.
                    DelayedRunner.runAfter(
                        { fifteenSecondDelayCoroutine() },
                        { hideLoadingIfStaleCoroutine() }
                    )
                }
                when (value) {
                    is SuccessResult -> {
                        val response = value.response
                        val code = response.responseCode
                        // A missing code is recorded and reported as "0".
                        statusRef.element = code ?: "0"
                        PaymentErrors.showError(code ?: "0", response, true)
                        // The cast is nullable, so null data gives status false instead of
                        // failing.
                        val barred = response.data as BarringResponse?
                        if (typeRef.element == "231" || typeRef.element == "230" || typeRef.element == "200") {
                            vm.setLimitState(PricingPlaneState(status = barred?.status == "active"))
                            vm.launchRefresh(scope)
                        }
                    }
                    is ErrorResult -> {
                        val response = value.response
                        val code = response.responseCode
                        statusRef.element = code ?: "0"
                        PaymentErrors.showError(code ?: "0", response, true)
                        // Unlike the success branch, code "993" skips the state update even for
                        // these types.
                        val blocked = response.responseCode == "993"
                        val barred = response.data as BarringResponse?
                        if (!blocked && (typeRef.element == "231" || typeRef.element == "230" || typeRef.element == "200")) {
                            vm.setLimitState(PricingPlaneState(status = barred?.status == "active"))
                            vm.launchRefresh(scope)
                        }
                    }
                }
            }
            else -> {
                // dialogFlow is the holder; its value is read again when copy runs.
                val dialogFlow = vm.dialog
                val provisionFlow = vm.subtitleState
                SessionClock.count--
                if (SessionClock.count <= 0) {
                    SessionClock.count = 0
                    hideLoading()
                } else {
                    DelayedRunner.runAfter(
                        { fifteenSecondDelayCoroutineAlt() },
                        { hideLoadingIfStaleCoroutine() }
                    )
                }
                when (value) {
                    is SuccessResult -> {
                        val response = value.response
                        val code = response.responseCode
                        statusRef.element = code ?: "0"
                        PaymentErrors.showError(code ?: "0", response, true)
                        val barred = response.data as ProvisionResponse?
                        provisionFlow.value = barred
                        // amountPlus gets the credit limit, or "0" when there is none.
                        vm.setDialogState(dialogFlow.value.copy(amountPlus = barred?.creditLimit ?: "0"))
                        // Only type "200" fetches the listing and applies the updates below.
                        if (typeRef.element == "200") {
                            // onStart calls saveTimestampCoroutine, which raises
                            // SessionClock.count and shows the loader for this nested request. An
                            // ErrorResult from it leaves messageState unchanged.
                            CoroutineLauncher.launch(scope) {
                                vm.provisionService.getIxsaVex(GetOfferListingModel("", "provision", ""))
                                    .onStart { saveTimestampCoroutine(this) }
                                    .collect { item ->
                                        when (item) {
                                            is SuccessResult -> {
                                                // Unchecked cast of the response data to the offer
                                                // list.
                                                vm.messageState.value = item.response.data as List<OfferInnerResponseItem?>?
                                            }
                                            is ErrorResult -> {}
                                        }
                                    }
                            }
                            // Uses userStatus here, while mode 0 uses BarringResponse's status.
                            vm.setLimitState(PricingPlaneState(status = barred?.userStatus == "active"))
                            // toBoolean on a nullable String is true only for "true", ignoring
                            // case; null or any other text gives false.
                            vm.setPaymentState(DisplayState(isActive = barred?.iddStatus.toBoolean()))
                            vm.launchRefresh(scope)
                            // Runs after subtitleState was set above, so offers are matched
                            // against this response's package names.
                            vm.updateSelectedCard()
                        }
                    }
                    is ErrorResult -> {
                        val response = value.response
                        val code = response.responseCode
                        statusRef.element = code ?: "0"
                        PaymentErrors.showError(code ?: "0", response, true)
                        val blocked = response.responseCode == "993"
                        // The error response's data is applied just as on success, so null data
                        // clears subtitleState too.
                        val barred = response.data as ProvisionResponse?
                        provisionFlow.value = barred
                        vm.setDialogState(dialogFlow.value.copy(amountPlus = barred?.creditLimit ?: "0"))
                        // Same updates as the success branch when the type is "200".
                        if (typeRef.element == "200") {
                            CoroutineLauncher.launch(scope) {
                                vm.provisionService.getIxsaVex(GetOfferListingModel("", "provision", ""))
                                    .onStart { saveTimestampCoroutine(this) }
                                    .collect { item ->
                                        when (item) {
                                            is SuccessResult -> {
                                                vm.messageState.value = item.response.data as List<OfferInnerResponseItem?>?
                                            }
                                            is ErrorResult -> {}
                                        }
                                    }
                            }
                            vm.setLimitState(PricingPlaneState(status = barred?.userStatus == "active"))
                            vm.setPaymentState(DisplayState(isActive = barred?.iddStatus.toBoolean()))
                            vm.launchRefresh(scope)
                            vm.updateSelectedCard()
                        }
                    }
                }
            }
        }
    }
}
