package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of LoyaltyOffersResponse: the fields it overrides. */
abstract class TextAutoSizeCompanion : BaseEntity() {
    abstract val thumbnail: String?
    abstract val popup: String?
    abstract val learnMore: String?
    abstract val id: String?
    abstract val title: String?
    abstract val desc: String?
    abstract val points: String?
    abstract val validityDays: String?
    abstract fun offerObject(): TextAutoSizeCompanion?
}
