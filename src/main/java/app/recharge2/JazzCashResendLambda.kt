/*
 * Sends a fresh request for AppSession.secondaryMsisdn. It resets view-model state, stores a fixed
 * provider key in defaultProvider, and passes a GenerateOtpRequestModel built from that key to the
 * session manager's search. CounterUpdater runs as the flow starts, and ResultCollector receives
 * each emitted value.
 */
package app.recharge2

import android.content.Context
import app.otp4.GenerateOtpRequestModel
import app.remote2.AppSession
import app.search.SearchController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart

internal class JazzCashResendLambda(
    private val viewModel: RechargeViewModel,
    private val context: Context
) : suspend () -> Unit {

    override suspend fun invoke() {
        val isSourceCall = Ref.BooleanRef().apply {
            element = false
        }

        viewModel.resetState()
        viewModel.defaultProvider = "jazzcash_resend"

        val searchController = viewModel.sessionManager
        val model = GenerateOtpRequestModel(viewModel.defaultProvider, AppSession.secondaryMsisdn)

        val flow = searchController.search(model)

        val mapper = CounterUpdater(2)
        val mappedFlow = flow.onStart(mapper)

        val collector = ResultCollector(isSourceCall, viewModel, isSourceCall, context, 1)

        mappedFlow.collect(collector)
    }
}
