/*
 * Fetches step details from session.paymentRequest. On success it passes them to fetchOptions,
 * sets the caller's shared BooleanRef to true and starts the timer. Failures are ignored.
 */
package app.billpay.ui

import flows.OnStartFlow
import kotlin.jvm.internal.Ref

class ResendStepFlow(private val session: PaymentViewModel, private val flag: Ref.BooleanRef) {

    suspend fun run() {
        val apiService = session.paymentRequest
        val stepFlow = apiService.fetchDetails()
        OnStartFlow(StepStartAction(), stepFlow).collect(LoginResultMapper(
            onSuccess = { stepData ->
                session.fetchOptions(stepData)
                flag.element = true
                session.startTimer()
            },
            onFailure = { _, _ -> }
        ))
    }

}
