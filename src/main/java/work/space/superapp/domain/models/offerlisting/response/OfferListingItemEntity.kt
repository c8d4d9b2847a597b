package work.space.superapp.domain.models.offerlisting.response

import work.space.superapp.domain.models.base.BaseEntity

/**
 * Each category list is non-null, so an absent category should be an empty list rather than null.
 * allInone and allInOnePTCL are separate properties and hold separate lists.
 */
abstract class OfferListingItemEntity : BaseEntity() {
    abstract val blaze: List<OfferInnerItemEntity>
    abstract val tV: List<OfferInnerItemEntity>
    abstract val telephone: List<OfferInnerItemEntity>
    abstract val allInone: List<OfferInnerItemEntity>
    abstract val social: List<OfferInnerItemEntity>
    abstract val voice: List<OfferInnerItemEntity>
    abstract val hybrid: List<OfferInnerItemEntity>
    abstract val uPower: List<OfferInnerItemEntity>
    abstract val sms: List<OfferInnerItemEntity>
    abstract val lbs: List<OfferInnerItemEntity>
    abstract val data: List<OfferInnerItemEntity>
    abstract val internet: List<OfferInnerItemEntity>
    abstract val allInOnePTCL: List<OfferInnerItemEntity>
    abstract val superCard: List<OfferInnerItemEntity>
}
