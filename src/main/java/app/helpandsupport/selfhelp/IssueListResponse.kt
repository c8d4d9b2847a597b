/*
 * Wraps a nullable list of issue items. Its serializer decodes the list with the companion's lazy
 * list-of-items serializer and passes a one-bit mask to the secondary constructor, which requires
 * that the list was present.
 */
package app.helpandsupport.selfhelp

import app.base.LocalBase
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * DTO wrapping a list of help and support issues.
 */
@Serializable(with = IssueListResponseSerializer::class)
data class IssueListResponse(
    val list: List<*>?
) : LocalBase() {

    /**
     * A mask of 0 means the list key was absent, so this throws. An explicit null list still
     * passes.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(seen1: Int, list: List<*>?) : this(list) {
        // The list field is required
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, IssueListResponseSerializer.descriptor)
        }
    }

    override fun toString(): String = "HelpAndSupportIssueListResponse(list=$list)"

    companion object {
        /**
         * Slot 0 matches the only descriptor element.
         */
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>>(1).also {
            it[0] = lazy(mode = LazyThreadSafetyMode.PUBLICATION) { ListSerializer(IssueListItemResponseSerializer) }
        }
    }
}
