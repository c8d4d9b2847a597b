/*
 * Requests an OTP for the selected operator's MSISDN through the payment view model's config
 * provider. It then collects the flow that ho.r_2 builds from a TimeRecordJob block and the
 * responses into an OrderFlowContinuation.
 */
package app.home

import android.content.Context
import app.loyalty.OrderFlowContinuation
import app.otp4.GenerateOtpRequestModel
import kotlin.jvm.internal.Ref

class PaymentRequestLambda(val viewModel: PaymentViewModel, val
context: Context)
{
    suspend operator fun invoke()
    {
        // Fresh holders are made on each call: the flag starts false and the result starts null,
        // and each is passed twice to the continuation.
        val flag = Ref.BooleanRef()
        val resultRef = Ref.ObjectRef<Any?>()

        val repository = viewModel.configProvider

        val profile = viewModel.selectedOperatorFlow.value
        val msisdn = profile?.msisdn

        // With no selected operator or no MSISDN, the request goes out with an empty login id.
        val loginId = msisdn?:""

        val request = GenerateOtpRequestModel(
            useCase = "ixrorix",
            loginId = loginId)

        val responses = repository.search(request)

            ho.r_2({ TimeRecordJob(this) }, responses)
                .collect(
                    OrderFlowContinuation(
                        flag,
                        viewModel,
                        resultRef,
                        flag,
                        context,
                        resultRef,
                        9))
    }
}
