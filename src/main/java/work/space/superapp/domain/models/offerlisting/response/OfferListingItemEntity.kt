package work.space.superapp.domain.models.offerlisting.response

import work.space.superapp.domain.models.base.BaseEntity

/**
 * allInone and allInOnePTCL are separate properties and hold separate lists.
 */
abstract class OfferListingItemEntity : BaseEntity() {
    // Lists and entries are nullable as in OfferListingResponseItem, which overrides them and reads
    // them from JSON (a category may be absent or null).
    abstract val blaze: List<OfferInnerItemEntity?>?
    abstract val tV: List<OfferInnerItemEntity?>?
    abstract val telephone: List<OfferInnerItemEntity?>?
    abstract val allInone: List<OfferInnerItemEntity?>?
    abstract val social: List<OfferInnerItemEntity?>?
    abstract val voice: List<OfferInnerItemEntity?>?
    abstract val hybrid: List<OfferInnerItemEntity?>?
    abstract val uPower: List<OfferInnerItemEntity?>?
    abstract val sms: List<OfferInnerItemEntity?>?
    abstract val lbs: List<OfferInnerItemEntity?>?
    abstract val data: List<OfferInnerItemEntity?>?
    abstract val internet: List<OfferInnerItemEntity?>?
    abstract val allInOnePTCL: List<OfferInnerItemEntity?>?
    abstract val superCard: List<OfferInnerItemEntity?>?
}
