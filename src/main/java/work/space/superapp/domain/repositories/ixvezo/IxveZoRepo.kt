/*
 * Declares the IxveZo member and offer calls. Each is a suspend function that returns a Flow for
 * the caller to collect. Each Flow carries a BaseResult whose two type arguments are the same
 * WrappedResponse of one response type, so both arms of the result share one shape.
 */
package work.space.superapp.domain.repositories.ixvezo

import kotlinx.coroutines.flow.Flow
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface IxveZoRepo {
    suspend fun getMemberOperationIxveZo(request: MemberOperationRequest): Flow<BaseResult<WrappedResponse<MemberOperationResponse>, WrappedResponse<MemberOperationResponse>>>
    /**
     * Shares the MemberListRequest type with getMemberListIxveZo.
     */
    suspend fun getOfferListingIxveZo(request: MemberListRequest): Flow<BaseResult<WrappedResponse<OfferListingResponse>, WrappedResponse<OfferListingResponse>>>
    /**
     * Takes no request, so the caller passes nothing that picks the offer to unsubscribe. It
     * returns the same MemberOperationResponse type as getMemberOperationIxveZo.
     */
    suspend fun unsubscribeIxveZoOffer(): Flow<BaseResult<WrappedResponse<MemberOperationResponse>, WrappedResponse<MemberOperationResponse>>>
    suspend fun getMemberListIxveZo(request: MemberListRequest): Flow<BaseResult<WrappedResponse<MemberListResponse>, WrappedResponse<MemberListResponse>>>
    suspend fun SubscribeIxveZoSubscribeOffer(request: SubscribeOfferRequest): Flow<BaseResult<WrappedResponse<SubscribeOfferResponse>, WrappedResponse<SubscribeOfferResponse>>>
    /**
     * Takes no request, yet returns the same OfferListingResponse type as getOfferListingIxveZo,
     * so one consumer can handle both.
     */
    suspend fun getOfferListingIxveZoCache(): Flow<BaseResult<WrappedResponse<OfferListingResponse>, WrappedResponse<OfferListingResponse>>>
}
