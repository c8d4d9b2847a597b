/*
 * Declares bill download and the VAS and bolton offer subscriptions. Each call takes its own
 * request type and returns a Flow of BaseResult, with the same WrappedResponse on both type
 * arguments.
 */
package work.space.superapp.domain.repositories.vas

import kotlinx.coroutines.flow.Flow
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface VASRepo {
    /**
     * Both this call and collecting its Flow suspend, so they must run inside a coroutine.
     */
    suspend fun downloadBill(request: DownloadBillRequest): Flow<BaseResult<WrappedResponse<DownloadBillResponse>, WrappedResponse<DownloadBillResponse>>>
    suspend fun subscribeVasOffer(request: VasOfferRequest): Flow<BaseResult<WrappedResponse<VasOfferResponse>, WrappedResponse<VasOfferResponse>>>
    suspend fun subscribeBoltonOffer(request: BoltonOfferRequest): Flow<BaseResult<WrappedResponse<BoltonOfferResponse>, WrappedResponse<BoltonOfferResponse>>>
}
