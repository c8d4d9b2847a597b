/*
 * Holds one loyalty offer with eight nullable text fields, thumbnail through validityDays, as a
 * BaseDetailItem. Its only constructor takes the read mask first and requires all eight bits, so
 * every field must have been present in the input, though any may be null. Equality compares all
 * eight fields, and hashCode folds them in that same order.
 */
package loyaltypoints

@kotlinx.serialization.Serializable
class LoyaltyOffersResponse : app.request.BaseDetailItem {
companion object {}

    // seen is the bit mask of the fields read from the input; all eight are required
    constructor(seen: Int, thumbnail: String?, popup: String?, learnMore: String?, id: String?, title: String?, desc: String?, points: String?, validityDays: String?) : super() {
        // 255 covers bits 0 to 7, one bit per field. For example, seen = 127, with bit 7 clear,
        // gives 127 != 255 and goes to wo.b1_2.h with the serializer's descriptor.
        if (255 != (seen and 255)) {
            wo.b1_2.h(seen, 255, LoyaltyOffersResponseSerializer.descriptor)
        }
        this.thumbnail = thumbnail
        this.popup = popup
        this.learnMore = learnMore
        this.id = id
        this.title = title
        this.desc = desc
        this.points = points
        this.validityDays = validityDays
    }

    val thumbnail: String?

    val popup: String?

    val learnMore: String?

    val id: String?

    val title: String?

    val desc: String?

    val points: String?

    val validityDays: String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyOffersResponse) return false
        if (thumbnail != other.thumbnail) return false
        if (popup != other.popup) return false
        if (learnMore != other.learnMore) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (desc != other.desc) return false
        if (points != other.points) return false
        if (validityDays != other.validityDays) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field with a multiplier of 31. A null field counts as 0, so an offer with all
        // fields null hashes to 0.
        var result = thumbnail?.hashCode() ?: 0
        result = result * 31 + (popup?.hashCode() ?: 0)
        result = result * 31 + (learnMore?.hashCode() ?: 0)
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (desc?.hashCode() ?: 0)
        result = result * 31 + (points?.hashCode() ?: 0)
        result = result * 31 + (validityDays?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LoyaltyOffersResponse(thumbnail=$thumbnail, popup=$popup, learnMore=$learnMore, id=$id, title=$title, desc=$desc, points=$points, validityDays=$validityDays)"

}
