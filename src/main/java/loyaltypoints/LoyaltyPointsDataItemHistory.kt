/*
 * Describes one history entry: a date, a points total, a drawable resource id for its icon, a list
 * of LoyaltyPointsDataItemHistoryResponse details and a type. The mask constructor serves
 * LoyaltyPointsDataItemHistorySerializer.c; it requires only icon and gives every other field null
 * or 0 when its bit is clear. The four-argument constructor builds entries in code and always sets
 * icon to R.drawable.redeemed_icon.
 */
package loyaltypoints

import com.telmetec.R
import loyaltypoints.LoyaltyPointsDataItemHistoryResponse as OffersDataItemResponse

@kotlinx.serialization.Serializable
class LoyaltyPointsDataItemHistory {

    // seen is the bit mask of the fields read from the input; only icon is required
    constructor(seen: Int, date: String?, totalPoints: Int, icon: Int, pointsData: List<OffersDataItemResponse>?, type: String?) {
        // Mask value 4 is bit 2, icon's element index. For example, seen = 4 passes and yields
        // date null, totalPoints 0, pointsData null and type null.
        if (4 != (seen and 4)) {
            wo.b1_2.h(seen, 4, LoyaltyPointsDataItemHistorySerializer.e())
        }
        // A clear bit overrides whatever argument was passed with the field's default.
        if ((seen and 1) == 0) {
            this.date = null
        } else {
            this.date = date
        }
        if ((seen and 2) == 0) {
            this.totalPoints = 0
        } else {
            this.totalPoints = totalPoints
        }
        this.icon = icon
        if ((seen and 8) == 0) {
            this.pointsData = null
        } else {
            this.pointsData = pointsData
        }
        if ((seen and 16) == 0) {
            this.type = null
        } else {
            this.type = type
        }
    }

    /**
     * Takes an ArrayList for pointsData and gives the caller no way to choose icon.
     */
    constructor(date: String?, totalPoints: Int, pointsData: java.util.ArrayList<OffersDataItemResponse>?, type: String?) {
        this.date = date
        this.totalPoints = totalPoints
        this.icon = R.drawable.redeemed_icon
        this.pointsData = pointsData
        this.type = type
    }

    val date: String?

    val totalPoints: Int

    val type: String?

    val pointsData: List<OffersDataItemResponse>?

    val icon: Int

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyPointsDataItemHistory) return false
        if (date != other.date) return false
        if (totalPoints != other.totalPoints) return false
        if (icon != other.icon) return false
        if (pointsData != other.pointsData) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        // Int fields enter the fold directly. With date null, totalPoints 5, icon 0 and the rest
        // null, the result is ((5*31+0)*31+0)*31+0 = 148955.
        result = result * 31 + totalPoints
        result = result * 31 + icon
        result = result * 31 + (pointsData?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LoyaltyPointsDataItemHistory(date=$date, totalPoints=$totalPoints, icon=$icon, pointsData=$pointsData, type=$type)"

    companion object {

        /**
         * Holds five slots, one per element, but only slot 3, for pointsData, is filled. The
         * serializer reads that slot with !!.
         */
        @JvmField
        val serializers: Array<kotlin.Lazy<kotlinx.serialization.KSerializer<*>>?> = arrayOfNulls<kotlin.Lazy<kotlinx.serialization.KSerializer<*>>>(5).also { serialization ->
            serialization[3] = kotlin.lazy<kotlinx.serialization.KSerializer<*>>(kotlin.LazyThreadSafetyMode.PUBLICATION, LazySerializerProvider(5))
        }
    }
}
