/*
 * Models one issue list item with four nullable fields. The item serializer records which fields
 * it read in a bit mask and passes it to the secondary constructor, which checks it. The companion
 * array holds per-element serializers by index. Only index 2 is set, to a list of items of this
 * same type, so subcategories can nest.
 */
package app.helpandsupport.selfhelp

import app.base.RemoteBase
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * DTO for a help and support issue list item.
 */
@Serializable(with = IssueListItemResponseSerializer::class)
data class IssueListItemResponse(
    @JvmField val identifier: String?,
    @JvmField val name: String?,
    @JvmField val subCategory: List<*>?,
    val sortOrder: String?
) : RemoteBase() {

    /**
     * Bits 1, 2, 4 and 8 stand for identifier, name, subCategory and sortOrder. A mask of 11 lacks
     * bit 4, so it throws. An explicit null still sets its bit and passes.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen1: Int,
        identifier: String?,
        name: String?,
        sortOrder: String?,
        subCategory: List<*>?
    ) : this(identifier, name, subCategory, sortOrder) {
        // All four fields are required
        if (15 != (seen1 and 15)) {
            throwMissingFieldException(seen1, 15, IssueListItemResponseSerializer.descriptor)
        }
    }

    override fun toString(): String =
        "HelpAndSupportIssueListItemResponse(identifier=$identifier, name=$name, subCategory=$subCategory, sortOrder=$sortOrder)"

    companion object {
        /**
         * The string slots stay null because the serializer uses String.serializer() for them
         * directly. Being lazy, the list serializer is created only on first access, not when the
         * companion is initialised.
         */
        val childSerializers: Array<Lazy<KSerializer<*>>?> = kotlin.arrayOfNulls<Lazy<KSerializer<*>>>(4).also {
            it[2] = lazy(mode = LazyThreadSafetyMode.PUBLICATION) { ListSerializer(IssueListItemResponseSerializer) }
        }
    }
}
