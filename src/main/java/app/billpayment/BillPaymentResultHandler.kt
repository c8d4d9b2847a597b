package app.billpayment

import app.bills.BillDetailsResponse
import app.launcher.CoroutineLauncher
import app.recharge.BridavexRechargeResponse
import app.remote2.AppSession
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.result.ApiResult
import app.result.ErrorResult
import app.result.SuccessResult
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import appstate.LoaderCounter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Collects payment results and writes the outcome into the shared refs, so the caller can read
 * them once collect returns.
 */
class BillPaymentResultHandler(
    private val successFlag: Ref.BooleanRef,
    private val errorMessage: Ref.ObjectRef<String>,
    private val proceedFlag: Ref.BooleanRef,
    private val viewModel: BillPaymentViewModel
) : FlowCollector<ApiResult<WrappedResponse>> {
    /**
     * Error and success results take the same steps; only the response code decides the outcome.
     */
    override suspend fun emit(result: ApiResult<WrappedResponse>) {
        // One request finished; the loader is hidden once none are pending
        LoaderCounter.release()
        when (result) {
            is ErrorResult -> {
                val resp = result.response
                val code = resp.codeField ?: "0"
                val msg = resp.messageField

                // Only code "200" counts as success; a missing code becomes "0" and so counts as
                // failure.
                successFlag.element = (code == "200")
                errorMessage.element = msg ?: ""

                PaymentErrors.handle(code, resp, true)

                // The nullable cast lets null data through, but data of any other type throws
                // ClassCastException.
                val data = resp.data as BridavexRechargeResponse?

                // If flag is true → continue success flow
                if (proceedFlag.element) {
                    AnalyticsTracker.logEvent("Bill Payment")
                    AnalyticsTracker.trackLogin("Bill Payment")

                    // Fields are applied in a separate coroutine, so this may finish after emit
                    // returns.
                    data?.let { CoroutineLauncher.launch { viewModel.applyBillFields(it) } }

                    // Both sides are lowercased, so "ptcl" or "Ptcl" picks the ptcl dashboard; any
                    // other network, including empty, tracks bridavex.
                    val trackUrl = if (AppSession.network.lowercase(Locale.ROOT) == "PTCL".lowercase(Locale.ROOT)) {
                        "3scale_dashboard/dashboard/get/ptcl"
                    } else {
                        "3scale_dashboard/dashboard/get/bridavex"
                    }
                    viewModel.requestTracker.track(trackUrl, "")
                }
            }

            is SuccessResult -> {
                val resp = result.response
                val code = resp.codeField ?: "0"
                val msg = resp.messageField

                successFlag.element = (code == "200")
                errorMessage.element = msg ?: ""

                PaymentErrors.handle(code, resp, true)

                // Same nullable cast as the error branch: null passes, another type throws.
                val data = resp.data as BridavexRechargeResponse?
                val skip = code == "993"

                if (proceedFlag.element) {
                    // success
                    AnalyticsTracker.logEvent("Bill Payment")
                    AnalyticsTracker.trackLogin("Bill Payment")

                    data?.let { CoroutineLauncher.launch { viewModel.applyBillFields(it) } }

                    val trackUrl = if (AppSession.network.lowercase(Locale.ROOT) == "PTCL".lowercase(Locale.ROOT)) {
                        "3scale_dashboard/dashboard/get/ptcl"
                    } else {
                        "3scale_dashboard/dashboard/get/bridavex"
                    }
                    viewModel.requestTracker.track(trackUrl, "")
                }
            }
        }
    }
}

class BillDetailsResultHandler(
    private val successFlag: Ref.BooleanRef,
    private val errorMessage: Ref.ObjectRef<String>,
    private val viewModel: BillPaymentViewModel,
    private val proceedFlag: Ref.BooleanRef
) : FlowCollector<ApiResult<WrappedResponse>> {
    /**
     * Shows an error dialog for any non-200 code. It clears the bill text when proceedFlag is
     * false, otherwise finishes loading.
     */
    override suspend fun emit(result: ApiResult<WrappedResponse>) {
        // One request finished; the loader is hidden once none are pending
        LoaderCounter.release()
        when (result) {
            is ErrorResult -> {
                val resp = result.response
                val code = resp.codeField ?: "0"
                val msg = resp.messageField

                successFlag.element = (code == "200")
                errorMessage.element = msg ?: ""

                // Any other code shows the error dialog with the server message
                if (!code.equals("200", ignoreCase = true)) {
                    // The dialog flag and message are set before onBillDetailsError is launched,
                    // and that call may run after emit returns.
                    viewModel.showErrorDialog.update { true }
                    viewModel.errorDialogMessage.update { msg ?: "" }
                    CoroutineLauncher.launch { viewModel.onBillDetailsError() }
                }

                val data = resp.data as BillDetailsResponse?

                if (!proceedFlag.element) {
                    viewModel.billDetailsText.value = ""
                    AppUtils.billLoadFailed.value = true
                    return
                }
            }

            is SuccessResult -> {
                val resp = result.response
                val code = resp.codeField ?: "0"
                val msg = resp.messageField

                successFlag.element = (code == "200")
                errorMessage.element = msg ?: ""

                // Any other code shows the error dialog with the server message
                if (!code.equals("200", ignoreCase = true)) {
                    viewModel.showErrorDialog.update { true }
                    viewModel.errorDialogMessage.update { msg ?: "" }
                    CoroutineLauncher.launch { viewModel.onBillDetailsError() }
                }

                val skip = code == "993"
                val data = resp.data as BillDetailsResponse?

                if (!proceedFlag.element) {
                    viewModel.billDetailsText.value = ""
                    AppUtils.billLoadFailed.value = true
                    return
                }
            }
        }
        // Reached only when proceedFlag is true, from either result type.
        viewModel.isFetchingBill.value = false
        viewModel.onBillDetailsLoaded()
    }
}
