/*
 * Models one usage tab: a title, an id, a list of cumulative usage strings and a sort order, all
 * nullable. UsageTabsResponseSerializer builds it through the bitMask constructor, which requires
 * all four keys to have been read.
 */
package dashboard.usage.ptcl

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import model.HistoryItem

@Serializable
data class UsageTabsResponse(
    @SerialName("tabTitle")
    val tabTitle: String?,
    @SerialName("tabId")
    val tabId: String?,
    @SerialName("cumulativeUsage")
    val cumulativeUsage: List<String>?,
    @SerialName("sortOrder")
    val sortOrder: String?
) : HistoryItem() {

    // All four fields are required; bitMask marks the ones that were read
    @OptIn(InternalSerializationApi::class)
    constructor(
        bitMask: Int,
        tabTitle: String?,
        tabId: String?,
        sortOrder: String?,
        cumulativeUsage: List<String>?
    ) : this(tabTitle, tabId, cumulativeUsage, sortOrder) {
        // The bitMask constructor takes sortOrder before cumulativeUsage and swaps them back into
        // primary order. 0xf is 15, the low four bits; a tab missing tabId (bit 2) gives 13 and
        // throws.
        if (15 != (bitMask and 0xf)) {
            throwMissingFieldException(bitMask, 15, UsageTabsResponseSerializer.descriptor)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            null,
            null,
            lazy(mode = LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) as KSerializer<Any> },
            null
        )
    }
}
