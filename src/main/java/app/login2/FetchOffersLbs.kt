/*
 * Variant of the all-offers loader that passes "lbs" to getCachedResponse for the getOffersListing
 * path. Decoding follows the same envelope-then-listing steps, and it sends a SuccessResult or an
 * ErrorResult to the ProducerScope.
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

class FetchOffersLbs(private val api: ApiHelper) {
    suspend operator fun invoke(coScope: ProducerScope<Any>) = try {
        val remoteResponse = api.json.decode(
            api.getCachedResponse("3scale_offersservice/offers_service/getOffersListing", "lbs", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val responseString = remoteResponse.responseString
        if (responseString != null) {
            // The request field holds only the shared listing path, so it does not by itself tell
            // lbs results from all-offers results.
            coScope.send((SuccessResult(WrappedResponse(
                data = api.json.decode(
                    responseString,
                    GetOfferListingResponse.serializer()
                ) as GetOfferListingResponse,
                request = "3scale_offersservice/offers_service/getOffersListing"
            ))))
        } else {
            coScope.send((ErrorResult(WrappedResponse(
                data = null,
                request = "3scale_offersservice/offers_service/getOffersListing",
                responseCode = "995"
            ))))
        }
    } catch (e: Exception) {
        // Exceptions from fetching or decoding are reported with the same null data and "995" code
        // as a missing payload.
        e.toString()
        coScope.send((ErrorResult(WrappedResponse(
            data = null,
            request = "3scale_offersservice/offers_service/getOffersListing",
            responseCode = "995"
        ))))
    }
}
