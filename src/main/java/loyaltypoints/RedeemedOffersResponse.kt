package loyaltypoints

@kotlinx.serialization.Serializable
class RedeemedOffersResponse : app.request.BaseDetailItem {
companion object {}

    // seen is the bit mask of the fields read from the input; status is required
    constructor(seen: Int, status: String?) : super() {
        // Bit 0 is status. Other bits in seen are masked off, so only a missing status reaches the
        // call below.
        if (1 != (seen and 1)) {
            wo.b1_2.h(seen, 1, RedeemedOffersResponseSerializer.e())
        }
        this.status = status
    }

    val status: String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemedOffersResponse) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int = status?.hashCode() ?: 0

    override fun toString(): String = "RedeemedOffersResponse(status=$status)"

}
