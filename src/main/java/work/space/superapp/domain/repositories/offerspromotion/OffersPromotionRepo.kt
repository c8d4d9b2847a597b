/*
 * Pairs a suspend remote fetch of an OfferDetailItem with two plain, non-suspending calls, one to
 * save an OfferDetailItem and one to get one.
 */
package work.space.superapp.domain.repositories.offerspromotion

import kotlinx.coroutines.flow.Flow

import work.space.superapp.domain.models.packages.OfferDetailItem
import work.space.superapp.data.remote.dto.offerspromotion.request.OffersPromotionRequest

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface OffersPromotionRepo {

    suspend fun getOffersPromotionData(request: OffersPromotionRequest):
            Flow<BaseResult<WrappedResponse<OfferDetailItem>,
                    WrappedResponse<OfferDetailItem>>>

    fun saveOfferDetailItem(item: OfferDetailItem)

    /**
     * The nullable return means callers must handle the case where no item is there.
     */
    fun getOfferDetailItem(): OfferDetailItem?
}
