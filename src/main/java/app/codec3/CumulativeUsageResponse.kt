/*
 * Holds ten nullable string fields of a usage entry, built by CumulativeUsageResponseSerializer
 * with a bit mask of the elements it read. The constructor requires all ten bits and throws a
 * missing-field error otherwise, yet each value may itself be null. getRemainingOrDash gives a
 * display value for remaining, and equality, hashing and text output cover all ten fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.codec3

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CumulativeUsageResponseSerializer::class)
class CumulativeUsageResponse(
    i: Int, total: String?, isUnlimited: String?, remainingUnit: String?,
    type: String?, title: String?, remaining: String?, totalUnit: String?,
    sortOrder: String?, tvInstalmentLabel: String?, tvInstalmentCount: String?
) {
    val total: String?
    val isUnlimited: String?
    val remainingUnit: String?
    val type: String?
    val title: String?
    val remaining: String?
    val totalUnit: String?
    val sortOrder: String?
    val tvInstalmentLabel: String?
    val tvInstalmentCount: String?

    init {
        // All ten elements are required
        if (1023 != (i and 1023)) {
            // 1023 is the ten low bits set; a mask of 1022, for instance, lacks bit 1 for total,
            // and the call builds its error from the descriptor's element names.
            throwMissingFieldException(i, 1023, CumulativeUsageResponseSerializer.descriptor)
        }
        // Present elements are stored exactly as given, explicit nulls included; no default is put
        // in their place.
        this.total = total
        this.isUnlimited = isUnlimited
        this.remainingUnit = remainingUnit
        this.type = type
        this.title = title
        this.remaining = remaining
        this.totalUnit = totalUnit
        this.sortOrder = sortOrder
        this.tvInstalmentLabel = tvInstalmentLabel
        this.tvInstalmentCount = tvInstalmentCount
    }

    /**
     * Returns remaining, or "--" when it is null, empty or only whitespace; for example " " gives
     * "--" and "5" gives "5".
     */
    fun getRemainingOrDash(): String {
        val r = remaining
        return if (r != null && r.isBlank()) "--" else r ?: "--"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CumulativeUsageResponse) return false
        if (total != other.total) return false
        if (isUnlimited != other.isUnlimited) return false
        if (remainingUnit != other.remainingUnit) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (remaining != other.remaining) return false
        if (totalUnit != other.totalUnit) return false
        if (sortOrder != other.sortOrder) return false
        if (tvInstalmentLabel != other.tvInstalmentLabel) return false
        if (tvInstalmentCount != other.tvInstalmentCount) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, in line with equals, which treats two nulls as equal.
        var result = total?.hashCode() ?: 0
        result = result * 31 + (isUnlimited?.hashCode() ?: 0)
        result = result * 31 + (remainingUnit?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (remaining?.hashCode() ?: 0)
        result = result * 31 + (totalUnit?.hashCode() ?: 0)
        result = result * 31 + (sortOrder?.hashCode() ?: 0)
        result = result * 31 + (tvInstalmentLabel?.hashCode() ?: 0)
        return result * 31 + (tvInstalmentCount?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "CumulativeUsageResponse(total=$total, isUnlimited=$isUnlimited, remainingUnit=$remainingUnit" +
            ", type=$type, title=$title, remaining=$remaining, totalUnit=$totalUnit, sortOrder=$sortOrder" +
            ", tvInstalmentLabel=$tvInstalmentLabel, tvInstalmentCount=$tvInstalmentCount)"

    companion object {}
}
