/*
 * Holds one region's cityName, wht and ait strings, any of which may be null, with value equality
 * over those three fields only.
 */
package app.model.fourth

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable(with = TaxCalculatorItemResponseSerializer::class)
public class TaxCalculatorItemResponse public constructor(
        public val cityName: String?,
        public val wht: String?,
        public val ait: String?
) : BaseDetailItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxCalculatorItemResponse) return false

        if (cityName != other.cityName) return false
        if (wht != other.wht) return false
        if (ait != other.ait) return false

        return true
    }

    /**
     * The hashes combine with a multiplier of 31, and null counts as 0; three nulls hash to 0, and
     * only cityName set gives cityName.hashCode() times 961.
     */
    override fun hashCode(): Int {
        var result = this.cityName?.hashCode() ?: 0
        result = result * 31 + (this.wht?.hashCode() ?: 0)
        result = result * 31 + (this.ait?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaxCalculatorItemResponse(cityName=" + this.cityName + ", wht=" + this.wht + ", ait=" + this.ait + ')'
    }
}
