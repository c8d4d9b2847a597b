/*
 * Carries one deals list as an OfferState. GetDealsResponseSerializer.c builds it through the mask
 * constructor, and equality, hash and text use deals alone.
 */
package loyaltypoints

import app.flow2.DefaultValueProvider

@kotlinx.serialization.Serializable
class GetDealsResponse : app.offer.OfferState {

    // seen is the bit mask of the fields read from the input; deals is required
    constructor(seen: Int, deals: List<LoyaltyOffersResponse>?) : super() {
        // Bit 0 marks deals as read. When it is clear, wo.b1_2.h receives the mask, the required
        // mask 1 and the descriptor before the field is set.
        if (1 != (seen and 1)) {
            wo.b1_2.h(seen, 1, GetDealsResponseSerializer.e())
        }
        this.deals = deals
    }

    val deals: List<LoyaltyOffersResponse>?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetDealsResponse) return false
        if (deals != other.deals) return false
        return true
    }

    override fun hashCode(): Int = deals?.hashCode() ?: 0

    override fun toString(): String = "GetDealsResponse(deals=$deals)"

    companion object {

        /**
         * Slot 0 is the serializer GetDealsResponseSerializer uses for deals, created on first
         * use.
         */
        @JvmField
        val serializers: Array<kotlin.Lazy<kotlinx.serialization.KSerializer<*>>> = arrayOf(kotlin.lazy<kotlinx.serialization.KSerializer<*>>(kotlin.LazyThreadSafetyMode.PUBLICATION, DefaultValueProvider(29) as () -> kotlinx.serialization.KSerializer<*>))
    }
}
