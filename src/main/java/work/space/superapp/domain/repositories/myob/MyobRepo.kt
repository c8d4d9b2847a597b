/*
 * Covers saved cards and pricing with four calls: a listing read, a pricing query, a deletion and
 * a mapping read. Each is a suspend function returning a Flow of BaseResult with the same
 * WrappedResponse type in both type arguments.
 */
package work.space.superapp.domain.repositories.myob

import kotlinx.coroutines.flow.Flow

import o.DeleteSavedCardRequest
import o.MyobMappingResponse
import o.SavedCardsResponse
import o.SubscribeAndPricingRequest
import o.SubscribeAndPricingResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface MyobRepo {

    suspend fun getSavedOffersListing():
            Flow<BaseResult<WrappedResponse<SavedCardsResponse>,
                    WrappedResponse<SavedCardsResponse>>>


    suspend fun getMYOBSubscribeAndPricing(request: SubscribeAndPricingRequest):
            Flow<BaseResult<WrappedResponse<SubscribeAndPricingResponse>,
                    WrappedResponse<SubscribeAndPricingResponse>>>


    /**
     * Deletion returns SavedCardsResponse, the same type as getSavedOffersListing, so a caller can
     * show the result with the listing's own handling.
     */
    suspend fun deleteSavedCard(request: DeleteSavedCardRequest):
            Flow<BaseResult<WrappedResponse<SavedCardsResponse>,
                    WrappedResponse<SavedCardsResponse>>>


    suspend fun getMYOBMapping():
            Flow<BaseResult<WrappedResponse<MyobMappingResponse>,
                    WrappedResponse<MyobMappingResponse>>>


}
