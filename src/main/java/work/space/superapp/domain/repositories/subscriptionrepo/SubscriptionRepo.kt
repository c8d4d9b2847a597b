/*
 * Declares the subscription contract: fetching Ptcl subscription data for a request, reading Ptcl
 * package data, fetching Bridavex subscription data and unsubscribing from an offer. Each is a
 * suspend call that returns a Flow of a BaseResult whose two type arguments are the same
 * WrappedResponse type.
 */
package work.space.superapp.domain.repositories.subscriptionrepo

import kotlinx.coroutines.flow.Flow
import o.TextLinkScopeLinksComposables141 as PtclSubscriptionDataRequest
import o.TextLinkScopeStyleAnnotation11 as UnSubscriptionOfferRequest
import o.TextLinkScopeshapeForRange11 as PtclSubscriptionDataResponse
import o.TextLinkScopetextRange11 as BridavexSubscriptionDataResponse
import o.getPreviousSelectiond9O1mEE as UnSubscriptionOfferResponse
import o.onBlurfoundation_release as PtclPackageDataCacheResponse
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface SubscriptionRepo {
    suspend fun getPtclSubscriptionData(request: PtclSubscriptionDataRequest): Flow<BaseResult<WrappedResponse<PtclSubscriptionDataResponse>,WrappedResponse<PtclSubscriptionDataResponse>>>
    /**
     * Takes no request and yields PtclPackageDataCacheResponse, a type separate from the one
     * getPtclSubscriptionData returns.
     */
    suspend fun getPtclPackageDataCache(): Flow<BaseResult<WrappedResponse<PtclPackageDataCacheResponse>,WrappedResponse<PtclPackageDataCacheResponse>>>
    /**
     * Takes no request, unlike the Ptcl subscription call above.
     */
    suspend fun getBridavexSubscriptionData(): Flow<BaseResult<WrappedResponse<BridavexSubscriptionDataResponse>,WrappedResponse<BridavexSubscriptionDataResponse>>>
    /**
     * Has its own request and response types, which none of the other three calls share.
     */
    suspend fun unSubscriptionOffer(request: UnSubscriptionOfferRequest): Flow<BaseResult<WrappedResponse<UnSubscriptionOfferResponse>,WrappedResponse<UnSubscriptionOfferResponse>>>
}
