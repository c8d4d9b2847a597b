/*
 * Carries one offers list as an OfferState. GetLoyaltyOffersResponseSerializer.c builds it through
 * the mask constructor, and equality, hash and text use offers alone.
 */
package loyaltypoints

@kotlinx.serialization.Serializable
class GetLoyaltyOffersResponse : app.offer.OfferState {

    // seen is the bit mask of the fields read from the input; offers is required
    constructor(seen: Int, offers: List<LoyaltyOffersResponse>?) : super() {
        // Bit 0 marks offers as read. With seen = 0 the test 1 != 0 holds, and wo.b1_2.h receives
        // 0, 1 and the descriptor.
        if (1 != (seen and 1)) {
            wo.b1_2.h(seen, 1, GetLoyaltyOffersResponseSerializer.e())
        }
        this.offers = offers
    }

    val offers: List<LoyaltyOffersResponse>?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetLoyaltyOffersResponse) return false
        if (offers != other.offers) return false
        return true
    }

    override fun hashCode(): Int = offers?.hashCode() ?: 0

    override fun toString(): String = "GetLoyaltyOffersResponse(offers=$offers)"

    companion object {

        /**
         * Slot 0 is the list serializer GetLoyaltyOffersResponseSerializer uses for offers,
         * created on first use with PUBLICATION thread-safety.
         */
        @JvmField
        val serializers: Array<kotlin.Lazy<kotlinx.serialization.KSerializer<*>>> = arrayOf(kotlin.lazy<kotlinx.serialization.KSerializer<*>>(kotlin.LazyThreadSafetyMode.PUBLICATION, LazySerializerProvider(0)))
    }
}
