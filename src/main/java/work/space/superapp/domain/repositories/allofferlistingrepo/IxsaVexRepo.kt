/*
 * Declares the contract for offer data: recommended, PTCL and general listings, details,
 * subscription, and remaining PTCL usage. Every method returns a flow of results whose two type
 * arguments are the same wrapped model, so callers handle both branches with one type. All but one
 * method suspend, so those flows are obtained inside a coroutine.
 */
package work.space.superapp.domain.repositories.allofferlistingrepo

import kotlinx.coroutines.flow.Flow

import models.OfferDetails
import models.OfferDetailsRequest
import models.OfferListing
import models.OfferListingRequest
import models.OfferPackage
import models.PtclOfferListingRequest
import models.RecommendedOffer
import models.RecommendedOfferRequest
import models.RemainingUsagePtcl
import models.SubscribePackagesRequest
import models.UnicaOffersRequest
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface IxsaVexRepo {
    suspend fun getRecommendedOfferListing(request : RecommendedOfferRequest): Flow<BaseResult<WrappedResponse<RecommendedOffer>, WrappedResponse<RecommendedOffer>>>
    suspend fun getPtclOfferListing(request : PtclOfferListingRequest): Flow<BaseResult<WrappedResponse<OfferListing>, WrappedResponse<OfferListing>>>
    suspend fun getOfferListing(request : OfferListingRequest): Flow<BaseResult<WrappedResponse<OfferListing>, WrappedResponse<OfferListing>>>
    /**
     * The LBS and packages variants take no request, unlike getOfferListing, but yield the same
     * OfferListing model.
     */
    suspend fun getOfferListingLBSCache(): Flow<BaseResult<WrappedResponse<OfferListing>, WrappedResponse<OfferListing>>>
    suspend fun getOfferListingPackagesCache(): Flow<BaseResult<WrappedResponse<OfferListing>, WrappedResponse<OfferListing>>>
     /**
      * Unlike the rest, this is not a suspend function, so it can be called outside a coroutine;
      * the caller supplies the key string.
      */
     fun getPtclOfferListingCache(cacheKey: String): Flow<BaseResult<WrappedResponse<OfferListing>, WrappedResponse<OfferListing>>>
    suspend fun getOfferDetails(request : OfferDetailsRequest): Flow<BaseResult<WrappedResponse<OfferDetails>, WrappedResponse<OfferDetails>>>
    suspend fun subscribePackagesOffers(request : SubscribePackagesRequest): Flow<BaseResult<WrappedResponse<OfferPackage>, WrappedResponse<OfferPackage>>>
    /**
     * Shares OfferPackage as its result model with subscribePackagesOffers.
     */
    suspend fun unicaOffers(request : UnicaOffersRequest): Flow<BaseResult<WrappedResponse<OfferPackage>, WrappedResponse<OfferPackage>>>
    suspend fun getRemainingUsagePTCLFromCache(): Flow<BaseResult<WrappedResponse<RemainingUsagePtcl>, WrappedResponse<RemainingUsagePtcl>>>
}
