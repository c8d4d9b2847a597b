package app.session4

import app.biometric3.ApiHelper
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.wallet.BridavexRechargeModel
import kotlinx.coroutines.flow.firstOrNull
import payment.PaymentCall
import recharge.request.BridavexRechargeRequest
import work.space.superapp.config.constants.ApiResult
import kotlinx.serialization.json.JsonElement

/** Recharges with a scratch card (payment/voucher/recharge). */
class ClientHolder(private val api: ApiHelper) {
    /** Loads [cardNumber] onto [number] (the session's selected number); the answer's code and message, or null with no answer. */
    suspend fun digitalScratchCard(cardNumber: String, number: String = AppSession.secondaryMsisdn): CodeDescription? {
        val result = PaymentCall(
            api, "3scale_payment/payment/voucher/recharge", BridavexRechargeModel(number, cardNumber),
            BridavexRechargeRequest.serializer(), JsonElement.serializer(), Environment2()
        )().firstOrNull() as? ApiResult<*> ?: return null
        val answer = result.response as WrappedResponse<*>
        return CodeDescription(answer.responseCode ?: "", answer.responseDesc)
    }
}
