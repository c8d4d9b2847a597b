/*
 * Fetches the offers listing by calling getCachedResponse for the getOffersListing path with the
 * argument "all". The text is decoded through api.json.decode into a WrappedResultResponse, and
 * its responseString is decoded as GetOfferListingResponse. Results go to the ProducerScope as
 * result.SuccessResult and result.ErrorResult, not the BaseResult aliases used by the content
 * loaders.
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

class FetchOffersAll(private val api: ApiHelper) {
    suspend operator fun invoke(coScope: ProducerScope<Any>) = try {
        // decode takes the text first and the serializer second, the reverse of decodeFromString
        // in the content loaders.
        val remoteResponse = api.json.decode(
            api.getCachedResponse("3scale_offersservice/offers_service/getOffersListing", "all", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val responseString = remoteResponse.responseString
        if (responseString != null) {
            coScope.send(SuccessResult(
                WrappedResponse(
                    data = api.json.decode(
                        responseString,
                        GetOfferListingResponse.serializer()
                    ) as GetOfferListingResponse,
                    request = "3scale_offersservice/offers_service/getOffersListing"
                )
            ))
        } else {
            // The request field names only the path and does not record the "all" argument, so
            // this result looks like the lbs listing's.
            coScope.send((ErrorResult(WrappedResponse(
                data = null,
                request = "3scale_offersservice/offers_service/getOffersListing",
                responseCode = "995"
            ))))
        }
    } catch (e: Exception) {
        e.toString()
        coScope.send(
            ErrorResult(
                WrappedResponse(
                    data = null,
                    request = "3scale_offersservice/offers_service/getOffersListing",
                    responseCode = "995"
                )
            )
        )
    }
}
