/*
 * Requests a new OTP for the selected operator under the product name "ixrorix_resend". It sets
 * viewModel.productName, searches configProvider with a GenerateOtpRequestModel, and collects the
 * resulting flow into an ActionHandler2, using CounterIncrement as the start hook.
 */
package app.home

import android.content.Context
import app.billing.ActionHandler2
import app.otp4.GenerateOtpRequestModel
import flows.FlowCollector2
import kotlin.jvm.internal.Ref

public class IxrorixResendCoroutine(
    private val viewModel: IxrorixAccountViewModel,
    private val context: Context,
) {
    suspend fun run() {
        val flag = Ref.BooleanRef()
        viewModel.productName = "ixrorix_resend"
        val searchController = viewModel.configProvider
        val profile = viewModel.selectedOperatorFlow.value
        // With no selected operator, the request is sent with an empty msisdn instead of failing.
        val msisdn = profile?.msisdn ?: ""
        val request = GenerateOtpRequestModel("ixrorix_resend", msisdn)
        val results = searchController.search(request)
        val onStart = CounterIncrement()
        val collector = FlowCollector2({ onStart(it) }, results)
        val handler = ActionHandler2(flag, viewModel, flag, context, 10)
        collector.collect(handler)
    }
}
