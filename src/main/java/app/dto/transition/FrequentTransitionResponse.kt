/*
 * Wraps a nullable mutable list of nullable frequent-transaction entries and binds it to
 * FrequentTransitionSerializer. The companion lazily builds the list serializer that element 0
 * uses in both directions.
 */
package app.dto.transition

import app.base2.BaseCodec
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Serializable
import generated.GeneratedSerializers

@Serializable(with = FrequentTransitionSerializer::class)
class FrequentTransitionResponse private constructor(
    val list: MutableList<FrequentTransitionItemResponse?>?
) : BaseCodec() {

    /**
     * Bit 0 marks that list was read. A mask of 0, as when the field is absent, fails the check,
     * while a list that is present but null passes.
     */
    constructor(seenMask: Int, list: MutableList<FrequentTransitionItemResponse?>?) : this(list) {
        // The list field is required when decoding.
        if (1 != (seenMask and 1)) {
            GeneratedSerializers.throwMissingFieldException(seenMask, 1, FrequentTransitionSerializer.descriptor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrequentTransitionResponse) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        return list?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FrequentTransitionResponse(list=$list)"
    }

    companion object {
        /**
         * Resolved on first use under PUBLICATION, so concurrent first calls may build it more
         * than once, but all of them read one stored value.
         */
        @JvmField
        val childSerializers: Array<Lazy<*>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FrequentTransitionItemSerializer.nullable) }
        )
    }
}
