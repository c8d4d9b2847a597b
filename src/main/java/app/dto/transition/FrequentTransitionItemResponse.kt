/*
 * Holds one frequent-transaction entry of eight nullable fields and ties it to
 * FrequentTransitionItemSerializer. That serializer decodes through the seen-mask constructor and
 * encodes by reading the properties. The primary constructor is private, so callers build
 * instances through one of the two public constructors. Equality, hashing and the text form cover
 * all eight fields. The companion keeps the lazily built serializer that the serializer object
 * reads for attributesList.
 */
package app.dto.transition

import app.base2.BaseSchema
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable
import generated.GeneratedSerializers

@Serializable(with = FrequentTransitionItemSerializer::class)
class FrequentTransitionItemResponse private constructor(
    val amount: String?,
    val txnType: String?,
    val msisdn: String?,
    val orderId: String?,
    val category: String?,
    val transactionMode: String?,
    val offerId: String?,
    val attributesList: List<String?>?
) : BaseSchema() {

    /**
     * Decoding constructor: seenMask has bit i set when element i was read, so all eight bits
     * together give 255. For example, a payload without msisdn (bit 2, value 4) yields 251, which
     * fails the check and goes to throwMissingFieldException. A field that is present with a null
     * value still sets its bit.
     */
    constructor(
        seenMask: Int,
        amount: String?,
        txnType: String?,
        msisdn: String?,
        orderId: String?,
        category: String?,
        transactionMode: String?,
        offerId: String?,
        attributesList: List<String?>?
    ) : this(amount, txnType, msisdn, orderId, category, transactionMode, offerId, attributesList) {
        // All eight fields are required when decoding.
        if (255 != (seenMask and 0xff)) {
            GeneratedSerializers.throwMissingFieldException(seenMask, 255, FrequentTransitionItemSerializer.descriptor)
        }
    }

    /**
     * Takes seven values, leaves txnType null and does no mask check.
     */
    constructor(
        amount: String?,
        msisdn: String?,
        orderId: String?,
        category: String?,
        transactionMode: String?,
        offerId: String?,
        attributesList: List<String?>?
    ) : this(amount, null, msisdn, orderId, category, transactionMode, offerId, attributesList)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrequentTransitionItemResponse) return false
        if (amount != other.amount) return false
        if (txnType != other.txnType) return false
        if (msisdn != other.msisdn) return false
        if (orderId != other.orderId) return false
        if (category != other.category) return false
        if (transactionMode != other.transactionMode) return false
        if (offerId != other.offerId) return false
        if (attributesList != other.attributesList) return false
        return true
    }

    /**
     * Combines the fields in declaration order with factor 31, and a null field adds 0; when every
     * field is null the result is 0. It must stay in step with the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = amount?.hashCode() ?: 0
        result = result * 31 + (txnType?.hashCode() ?: 0)
        result = result * 31 + (msisdn?.hashCode() ?: 0)
        result = result * 31 + (orderId?.hashCode() ?: 0)
        result = result * 31 + (category?.hashCode() ?: 0)
        result = result * 31 + (transactionMode?.hashCode() ?: 0)
        result = result * 31 + (offerId?.hashCode() ?: 0)
        result = result * 31 + (attributesList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FrequentTransitionItemResponse(amount=$amount, txnType=$txnType, msisdn=$msisdn, orderId=$orderId, category=$category, transactionMode=$transactionMode, offerId=$offerId, attributesList=$attributesList)"
    }

    companion object {
        // Only attributesList needs a non-primitive serializer, created on first use.
        @JvmField
        val childSerializers: Array<Lazy<*>?> = arrayOf(
            null, null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer().nullable) }
        )
    }
}
