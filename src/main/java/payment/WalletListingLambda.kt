/*
 * Fetches saved wallet cards through ApiHelper's cached-response call and sends a success or error
 * result into the producer channel. The body is unwrapped twice: first as WrappedResultResponse to
 * reach responseString, then as DigitalWalletSavedCardResponse.
 */
package payment

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.recharge.DigitalWalletSavedCardResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.result.ErrorResult
import app.result.SuccessResult
import kotlinx.coroutines.channels.ProducerScope

suspend fun ProducerScope<Any?>.WalletListingLambda(it: ApiHelper) {
    try {
        val response = it.getCachedResponse(
            endPoint = "3scale_payment/payment/epayment/wallet/listing",
            identifier = "",
            screenMode = ScreenMode.NORMAL
        )
        val json = it.getJson()
        val parsed = json.decodeFromString(WrappedResultResponse.serializer(), response).responseString

        // A null responseString and any exception lead to the same ErrorResult, which has no data
        // and responseDesc "995".
        if (parsed != null) {
            val cardList = json.decodeFromString(DigitalWalletSavedCardResponse.serializer(), parsed)
            // Every result that is sent carries the endpoint string as its request tag.
            send(
                SuccessResult(
                    WrappedResponse(
                        request = "3scale_payment/payment/epayment/wallet/listing",
                        data = cardList
                    )
                )
            )
        } else
            send(ErrorResult(WrappedResponse<DigitalWalletSavedCardResponse>(request = "3scale_payment/payment/epayment/wallet/listing", data = null, responseDesc = "995")))
    } catch (e: Exception) {
        e.toString()
        send(ErrorResult(WrappedResponse<DigitalWalletSavedCardResponse>(request = "3scale_payment/payment/epayment/wallet/listing", data = null, responseDesc = "995")))
    }
}
