/*
 * Loads the shop device offers through the api helper's cached call and reports the outcome as a
 * message on a producer channel. The cached body is first decoded as a wrapper, and its inner
 * string is then decoded as the offer listing. On success the listing is sent tagged with the
 * request path. A missing inner string or any exception sends an error tagged with code 995.
 */
package app.shop.order

import ixsavex.response.GetOfferListingResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import kotlinx.coroutines.channels.ProducerScope
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.result.ErrorResult
import app.result.SuccessResult

class FetchOffersLambda(private val apiClient: ApiHelper) {
    /**
     * Must be called from a producer coroutine; the caller gets the outcome by reading the channel
     * that scope feeds.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        val json = apiClient.json
        try {
            val responseBodyStr = apiClient.getCachedResponse(
                "3scale_offersservice/offers_service/shop/getdevices", "", ScreenMode.NORMAL
            )
            val responseString = json.decodeFromString(
                WrappedResultResponse.serializer(),
                responseBodyStr
            ).responseString
            // A null inner string means the wrapper carried no payload, and it is reported with
            // the same 995 error as a thrown exception.
            if (responseString != null) {
                val offersListResponse = json.decodeFromString(
                    GetOfferListingResponse.serializer(),
                    responseString
                ) as GetOfferListingResponse
                scope.send(
                    SuccessResult(
                        WrappedResponse(
                            request = "3scale_offersservice/offers_service/shop/getdevices",
                            data = offersListResponse
                        )
                    )
                )
                return
            }
            scope.send(
                ErrorResult(
                    WrappedResponse<Any>(
                        endpoint = "3scale_offersservice/offers_service/shop/getdevices",
                        code = "995"
                    )
                )
            )
            return
        } catch (e: Exception) {
            e.toString()
        }
        scope.send(
            ErrorResult(
                WrappedResponse<Any>(
                    endpoint = "3scale_offersservice/offers_service/shop/getdevices",
                    code = "995"
                )
            )
        )
    }
}
