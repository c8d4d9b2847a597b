/*
 * Takes an ExclusiveOffersRequest through one suspend call and returns a Flow of BaseResult with
 * WrappedResponse<ExclusiveOffersResponse> as both type arguments.
 */
package work.space.superapp.domain.repositories.exclusiveoffers

import kotlinx.coroutines.flow.Flow

import o.ExclusiveOffersRequest
import o.ExclusiveOffersResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface ExclusiveOffersRepo {

    suspend fun getOfferListing(request: ExclusiveOffersRequest): Flow<BaseResult<WrappedResponse<ExclusiveOffersResponse>,
            WrappedResponse<ExclusiveOffersResponse>>>

}
