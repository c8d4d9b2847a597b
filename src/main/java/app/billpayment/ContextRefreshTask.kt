/*
 * Sends a search through the owner's token store and collects the resulting flow. The request is
 * built from the owner's OTP code and the session's secondary number.
 */
package app.billpayment

import android.content.Context
import app.loyalty.OrderFlowCollector
import app.otp4.GenerateOtpRequestModel
import app.remote2.AppSession
import app.search.SearchController
import flows.FlowCollector2
import kotlin.jvm.internal.Ref
import unnamed.RuntimeUtils

/**
 * The same flag and result holders are passed twice to the collector. Any write through either
 * slot therefore lands in one shared object.
 */
internal class ContextRefreshTask(private val owner: BillPaymentViewModel, private val context: Context) {
    // The collector shares the flag and result holders; 7 selects its variant
    suspend fun run(o: Any?) { val handled = RuntimeUtils.createBooleanRef(o); val result = Ref.ObjectRef<Any?>(); val controller: SearchController = owner.tokenStore.value; val flow = controller.search(GenerateOtpRequestModel(12, owner.otpCode, AppSession.secondaryMsisdn, null)); FlowCollector2(RefreshFlowAction(), flow).collect(OrderFlowCollector(handled, owner, result, handled, context, result, 7)) }
}
