/*
 * Submits an OTP request made of the secondary MSISDN, the entered cvv and the OTP code through
 * the SearchController held by tokenStore, then collects the resulting flow. Each emission passes
 * through FetchBillResultTransformer before reaching BillPaymentResultHandler, which receives
 * flagRef twice, along with resultRef and the view model.
 */
package app.billpayment

import kotlinx.coroutines.CoroutineScope
import app.otp.OtpRequestData
import app.remote2.AppSession
import app.search.SearchController
import flows.FlowCollector2
import kotlin.jvm.internal.Ref

internal class FetchBillLambda(
    private val viewModel: BillPaymentViewModel,
    private val flagRef: Ref.BooleanRef,
    private val resultRef: Ref.ObjectRef<*>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val searchControllerLazy = viewModel.tokenStore
        val request = OtpRequestData(
            AppSession.secondaryMsisdn,
            viewModel.cvv.value,
            viewModel.otpCode,
            null,
        )
        val call = (searchControllerLazy.value as SearchController).submit(request)
        val transformed = FlowCollector2(FetchBillResultTransformer(2), call)

        val handler = BillPaymentResultHandler(flagRef, resultRef, viewModel, flagRef)
        transformed.collect(handler)
    }
}
