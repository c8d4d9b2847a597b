/*
 * Loads the shop catalogue through getCachedResponse with the second argument "bridavex_sim" and
 * unwraps the WrappedResultResponse envelope. The inner text is decoded with the same
 * GetOfferListingResponse serializer used for the offers listings. The ProducerScope then receives
 * either a SuccessResult with the parsed listing or an ErrorResult with null data, code "995" and
 * the catalogue path.
 */
package app.login2

import ixsavex.response.GetOfferListingResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import kotlinx.coroutines.channels.ProducerScope
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import result.ErrorResult
import result.SuccessResult

class FetchOffersCatalogue(private val api: ApiHelper) {
    suspend operator fun invoke(coScope: ProducerScope<Any>) = try {
        val remoteResponse = api.json.decode(
            api.getCachedResponse("3scale_offersservice/offers_service/shop/catalogue", "bridavex_sim", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val responseString = remoteResponse.responseString
        // A responseString that is present but malformed throws inside the decode below and is
        // handled by the catch, giving the same error as a null one.
        if (responseString != null) {
            coScope.send(SuccessResult(
                WrappedResponse(
                    data = api.json.decode(
                        responseString,
                        GetOfferListingResponse.serializer()
                    ) as GetOfferListingResponse,
                    request = "3scale_offersservice/offers_service/shop/catalogue"
                )
            ))
        } else {
            coScope.send(
                ErrorResult(
                    WrappedResponse(
                        data = null,
                        request = "3scale_offersservice/offers_service/shop/catalogue",
                        responseCode = "995"
                    )
                )
            )
        }
    } catch (e: Exception) {
        e.toString()
        coScope.send(
            ErrorResult(
                WrappedResponse(
                    data = null,
                    request = "3scale_offersservice/offers_service/shop/catalogue",
                    responseCode = "995"
                )
            )
        )
    }
}
