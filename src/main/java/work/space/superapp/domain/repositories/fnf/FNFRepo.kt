/*
 * Groups three suspend calls, for listing, daldaRix and deleting. Each returns a Flow of
 * BaseResult with WrappedResponse<FnfResponse> as both type arguments, so every call hands back
 * the same response shape. Results reach a caller only when it collects the returned Flow inside a
 * coroutine.
 */
package work.space.superapp.domain.repositories.fnf

import kotlinx.coroutines.flow.Flow

import o.FnfResponse
import o.NumberDetailsRequest
import o.NumberRequest

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface FNFRepo {

    suspend fun getFNFList(request: NumberRequest): Flow<BaseResult<WrappedResponse<FnfResponse>,
            WrappedResponse<FnfResponse>>>

    suspend fun daldaRix(request: NumberDetailsRequest): Flow<BaseResult<WrappedResponse<FnfResponse>,
            WrappedResponse<FnfResponse>>>

    /**
     * Takes the same NumberRequest type as getFNFList, not the NumberDetailsRequest that daldaRix
     * needs.
     */
    suspend fun deleteFNF(request: NumberRequest): Flow<BaseResult<WrappedResponse<FnfResponse>,
            WrappedResponse<FnfResponse>>>

}
