/*
 * Holds one category: three nullable strings and a nullable list of IncentiveDetailsResponse
 * items. It has a checking constructor that CategoryResponseSerializer calls after decoding, and a
 * shared lazy serializer slot for the list.
 */
@file:OptIn(InternalSerializationApi::class)

package subscription.dto

import cards.ChildSerializerFactory
import ext.ExtHelper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class CategoryResponse(
    val name: String?,
    val sortOrder: String?,
    val type: String?,
    val incentiveDetails: List<IncentiveDetailsResponse>?
) : ExtHelper() {

    /**
     * Throws unless all four presence bits are set. For example, seen = 11 (type absent) masks to
     * 11, not 15.
     */
    constructor(
        seen: Int,
        name: String?,
        sortOrder: String?,
        type: String?,
        incentiveDetails: List<IncentiveDetailsResponse>?
    ) : this(name, sortOrder, type, incentiveDetails) {
        // all four fields are required
        if (15 != (seen and 0xf)) {
            throwMissingFieldException(seen, 15, CategoryResponseSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Only slot 3 is filled. In PUBLICATION mode, concurrent first reads may each run the
         * factory, but all of them get the first value published.
         */
        val childSerializers = arrayOfNulls<Lazy<KSerializer<Any>>?>(4).also { childSerializers ->
            childSerializers[3] = lazy(LazyThreadSafetyMode.PUBLICATION, ChildSerializerFactory(3))
        }
    }
}
