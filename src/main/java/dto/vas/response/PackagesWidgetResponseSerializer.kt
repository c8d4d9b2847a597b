/*
 * Converts PackagesWidgetResponse to and from a format as a one-element structure whose element
 * list holds the nullable list. The list serializer comes from
 * PackagesWidgetResponse.childSerializers[0], so each entry is handled by
 * PackageWidgetInnerResponseSerializer and each offer inside it by the offer item serializer.
 * Building the descriptor forces that lazy list serializer when this object initializes. On input
 * the key must appear, but its value may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dto.vas.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PackagesWidgetResponseSerializer : GeneratedSerializer<PackagesWidgetResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("work.space.superapp.data.remote.dto.vas.response.PackagesWidgetResponse") {
            // The element name list is the serial key; the property listData is tied to it only
            // through index 0.
            element("list", (PackagesWidgetResponse.childSerializers[0]!!.value as KSerializer<Any>).nullable.descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: PackagesWidgetResponse) {
        val struct = encoder.beginStructure(descriptor)
        // listData is passed under the erased KSerializer<Any> type, and the serializer at index 0
        // expects a list of PackageWidgetInnerResponse.
        struct.encodeNullableSerializableElement(descriptor, 0, PackagesWidgetResponse.childSerializers[0]!!.value as KSerializer<Any>, value.listData)
        struct.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): PackagesWidgetResponse {
        val struct = decoder.beginStructure(descriptor)
        val childSerializers = PackagesWidgetResponse.childSerializers
        var seen = 0
        var listDataTmp: List<PackageWidgetInnerResponse>? = null

        while (true) {
            when (val idx = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The cast back to List<PackageWidgetInnerResponse>? is unchecked and depends
                    // on the lazy entry building that list type; with one element, seen = 1 equals
                    // seen or 1.
                    listDataTmp = struct.decodeNullableSerializableElement(descriptor, 0, childSerializers[0]!!.value as KSerializer<Any>, listDataTmp) as List<PackageWidgetInnerResponse>?
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        struct.endStructure(descriptor)
        // The field is required, even when its value is null
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Example: an empty object leaves seen at 0, the check throws for element 0, and this
        // return is skipped.
        return PackagesWidgetResponse(listData = listDataTmp)
    }

    /**
     * A single nullable entry in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            (PackagesWidgetResponse.childSerializers[0]!!.value as KSerializer<Any>).nullable // list
        )
    }

}
