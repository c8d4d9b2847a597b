/*
 * Holds package details: label, name and price as nullable strings, plus an untyped nullable
 * category list. It has a checking constructor called by PackageDetailsResponseSerializer and a
 * shared lazy serializer for the list.
 */
@file:OptIn(InternalSerializationApi::class)

package subscription.dto

import app.analytics4.ScreenUtils
import cards.ChildSerializerFactory
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PackageDetailsResponseSerializer::class)
data class PackageDetailsResponse(
    val packageLabel: String?,
    val packageName: String?,
    val price: String?,
    val category: List<*>?
) : ScreenUtils() {

    /**
     * Throws unless bits 0–3 are all set. For example, seen = 7 (category absent) fails.
     */
    constructor(
        seen: Int,
        packageLabel: String?,
        packageName: String?,
        price: String?,
        category: List<*>?
    ) : this(packageLabel, packageName, price, category) {
        // all four fields are required
        if (15 != (seen and 0xf)) {
            throwMissingFieldException(seen, 15, PackageDetailsResponseSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Slot 3 alone is filled. Both serialize and deserialize read it with !!.
         */
        val childSerializers = arrayOfNulls<Lazy<KSerializer<Any>>?>(4).also { childSerializers ->
            childSerializers[3] = lazy(LazyThreadSafetyMode.PUBLICATION, ChildSerializerFactory(4))
        }
    }
}
