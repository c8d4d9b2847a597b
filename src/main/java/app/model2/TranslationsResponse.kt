/*
 * Response model whose only value is a configurations map. The map is read and written by
 * TranslationsResponseSerializer instead of a plugin-generated serializer.
 */
package app.model2

import app.request.BaseDetailItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

@Serializable(with = TranslationsResponseSerializer::class)
class TranslationsResponse(
    val configurations: Map<*, *>?,
) : BaseDetailItem() {

    companion object {
        // serializers of the fields, created on first use
        val fieldSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(
                lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
                    // PUBLICATION mode lets concurrent first reads each build this serializer but
                    // keeps only one. Index 0 matches element 0 of the serializer's descriptor,
                    // and the serializer treats keys and values as strings although the property
                    // is typed Map<*, *>.
                    MapSerializer(String.serializer(), String.serializer())
                },
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslationsResponse) return false

        if (configurations != other.configurations) return false

        return true
    }

    override fun hashCode(): Int = configurations?.hashCode() ?: 0

    override fun toString(): String = "TranslationsResponse(configurations=$configurations)"
}
