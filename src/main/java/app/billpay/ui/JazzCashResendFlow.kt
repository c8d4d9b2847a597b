/*
 * Clears the view model's payment state, requests an OTP for AppSession.secondaryMsisdn and
 * collects the resulting flow. A response whose status is true starts the timer, becomes
 * AppSession.activeTransaction, and then the OTP verification screen opens. Any other response, or
 * a failure, leaves the current screen as it is.
 */
package app.billpay.ui

import android.content.Context
import app.billing.ActionHandler
import app.otp4.GenerateOtpRequestModel
import app.remote2.AppSession
import flows.OnStartFlow

class JazzCashResendFlow(private val session: PaymentViewModel, private val context: Context) {

    suspend fun run() {
        var sentFlag = false
        session.resetPaymentState()
        // This is assigned before the request is built because orderNumber below reads its value
        // back from this field.
        session.cardNumberInput = "jazzcash_resend"
        val orderService = session.accountProfileService.value
        val orderRequest = GenerateOtpRequestModel(
            orderId = 12,
            orderNumber = session.cardNumberInput,
            msisdn = AppSession.secondaryMsisdn,
            null
        )
        val orderFlow = orderService.search(orderRequest)
        OnStartFlow(ResultMapper(), orderFlow).collect(ActionHandler(
            onSuccess = { response ->
                if (response.status == true) {
                    sentFlag = true
                    session.startTimer()
                    AppSession.activeTransaction = response
                    context.decryptTransactionObject()
                    SynchronousRouter.navigate(Screen.OtpVerification)
                }
            },
            onFailure = { _, _ -> }
        ))
    }

}
