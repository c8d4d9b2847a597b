/*
 * Holds a nullable list of per-region tax items, whose entries may also be null, plus a nullable
 * loanAmount string; the companion keeps the list serializer in a lazy slot that
 * TaxCalculatorResponseSerializer reads by index.
 */
package app.model.fourth

import base.BaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.LazyThreadSafetyMode

@Serializable(with = TaxCalculatorResponseSerializer::class)
public class TaxCalculatorResponse public constructor(
    public val regionWiseTax: List<TaxCalculatorItemResponse?>?,
    public val loanAmount: String?
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxCalculatorResponse) return false

        // List equality compares items in order using TaxCalculatorItemResponse.equals, so
        // responses with equal item contents are equal.
        if (regionWiseTax != other.regionWiseTax) return false
        if (loanAmount != other.loanAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.regionWiseTax?.hashCode() ?: 0
        result = result * 31 + (this.loanAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaxCalculatorResponse(regionWiseTax=" + this.regionWiseTax + ", loanAmount=" + this.loanAmount + ')'
    }

    public companion object {
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> =
                arrayOf<Lazy<KSerializer<*>>?>(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TaxCalculatorItemResponseSerializer.nullable) }, null)
    }
}
