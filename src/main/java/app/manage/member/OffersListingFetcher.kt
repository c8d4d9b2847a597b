/*
 * Reads the cached getOffersListing response through the ApiHelper and sends one result into the
 * producer's channel. The cached text is an envelope, a WrappedResultResponse. Its responseString
 * holds the listing as a second JSON text, decoded into GetOfferListingResponse. A decoded listing
 * is sent as a SuccessResult; every failure path sends the same ErrorResult.
 */
package app.manage.member

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import kotlinx.coroutines.channels.ProducerScope
import ixsavex.response.GetOfferListingResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import result.ErrorResult
import result.SuccessResult

/**
 * Sends the stored offers listing for "ixvezo".
 * Sends an error with response code 995 when none is stored or it cannot be read.
 */
class OffersListingFetcher(private val repository: ApiHelper) {

    /**
     * Send suspends until the channel accepts the result, so the consumer's pace decides when this
     * call returns.
     */
    suspend fun fetch(scope: ProducerScope<Any?>) {
        try {
            val cachedResponse = repository.getCachedResponse("3scale_ixvezo/ixvezo/getOffersListing", "ixvezo", ScreenMode.NORMAL)
            // The two decode steps both use the helper's shared Json instance, so its settings
            // apply to the envelope and the listing alike.
            val mainResponse = repository.json.decodeFromString<WrappedResultResponse>(cachedResponse)
            val responseString = mainResponse.responseString
            if (responseString != null) {
                val responseCache = repository.json.decodeFromString<GetOfferListingResponse>(responseString)
                scope.send(SuccessResult(WrappedResponse(request = "3scale_ixvezo/ixvezo/getOffersListing", data = responseCache)))
            } else {
                scope.send(ErrorResult(WrappedResponse<GetOfferListingResponse>(data = null, request = "3scale_ixvezo/ixvezo/getOffersListing", responseDesc = "995")))
            }
        } catch (e: Exception) {
            e.toString()
            scope.send(ErrorResult(WrappedResponse<GetOfferListingResponse>(data = null, request = "3scale_ixvezo/ixvezo/getOffersListing", responseDesc = "995")))
        }
    }
}
