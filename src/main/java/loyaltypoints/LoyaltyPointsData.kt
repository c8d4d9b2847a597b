/*
 * Groups three optional lists of LoyaltyPointsDataItemHistory: earned, expired and reedemed.
 * Unlike the other types here, its fields are mutable and it has a no-argument constructor.
 * LoyaltyPointsDataSerializer.c calls that constructor and then assigns whichever lists were read.
 */
package loyaltypoints

@kotlinx.serialization.Serializable
class LoyaltyPointsData {

    constructor(earned: List<LoyaltyPointsDataItemHistory>?, expired: List<LoyaltyPointsDataItemHistory>?, reedemed: List<LoyaltyPointsDataItemHistory>?) {
        this.earned = earned
        this.expired = expired
        this.reedemed = reedemed
    }

    /**
     * Leaves all three lists null. The decoder fills them in afterwards.
     */
    constructor()

    var earned: List<LoyaltyPointsDataItemHistory>? = null

    var expired: List<LoyaltyPointsDataItemHistory>? = null

    var reedemed: List<LoyaltyPointsDataItemHistory>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyPointsData) return false
        if (earned != other.earned) return false
        if (expired != other.expired) return false
        if (reedemed != other.reedemed) return false
        return true
    }

    override fun hashCode(): Int {
        // With earned and expired null and reedemed hashing to h, the result is (0*31+0)*31+h = h.
        var result = earned?.hashCode() ?: 0
        result = result * 31 + (expired?.hashCode() ?: 0)
        result = result * 31 + (reedemed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LoyaltyPointsData(earned=$earned, expired=$expired, reedemed=$reedemed)"

    companion object {

        /**
         * Slots 0, 1 and 2 are the serializers LoyaltyPointsDataSerializer uses for earned,
         * expired and reedemed, in that order.
         */
        @JvmField
        val serializers: Array<kotlin.Lazy<kotlinx.serialization.KSerializer<*>>> = arrayOf(kotlin.lazy<kotlinx.serialization.KSerializer<*>>(kotlin.LazyThreadSafetyMode.PUBLICATION, LazySerializerProvider(2)), kotlin.lazy<kotlinx.serialization.KSerializer<*>>(kotlin.LazyThreadSafetyMode.PUBLICATION, LazySerializerProvider(3)), kotlin.lazy<kotlinx.serialization.KSerializer<*>>(kotlin.LazyThreadSafetyMode.PUBLICATION, LazySerializerProvider(4)))
    }
}
