/*
 * Converts PackageWidgetInnerResponse to and from a format as a two-element structure made of a
 * nullable offerList and a non-null widgetId. offerList goes through the lazily built list
 * serializer in PackageWidgetInnerResponse.childSerializers[0]. widgetId uses the encoder's and
 * decoder's string element calls directly, with no null wrapper. deserialize holds both values,
 * marks each in the seen mask and builds the object only when both arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dto.vas.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PackageWidgetInnerResponseSerializer : GeneratedSerializer<PackageWidgetInnerResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("work.space.superapp.data.remote.dto.vas.response.PackageWidgetInnerResponse") {
            element("offerList", (PackageWidgetInnerResponse.childSerializers[0]!!.value as KSerializer<Any>).nullable.descriptor, isOptional = false)
            // Unlike offerList, widgetId gets a non-nullable descriptor, matching the non-null
            // property.
            element("widgetId", String.serializer().descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: PackageWidgetInnerResponse) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeNullableSerializableElement(descriptor, 0, PackageWidgetInnerResponse.childSerializers[0]!!.value as KSerializer<Any>, value.offerList)
        // encodeStringElement takes a non-null String, which fits the property type.
        struct.encodeStringElement(descriptor, 1, value.widgetId)
        struct.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): PackageWidgetInnerResponse {
        val struct = decoder.beginStructure(descriptor)
        val childSerializers = PackageWidgetInnerResponse.childSerializers
        var seen = 0
        var offerListTmp: List<ixsavex.response.OfferInnerResponseItem>? = null
        // This initial value is never returned: if widgetId is not read, bit 2 stays clear and the
        // check throws first.
        var widgetIdTmp: String = ""

        while (true) {
            when (val idx = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The unchecked cast back to the list type holds while childSerializers[0]
                    // serializes OfferInnerResponseItem items.
                    offerListTmp = struct.decodeNullableSerializableElement(descriptor, 0, childSerializers[0]!!.value as KSerializer<Any>, offerListTmp) as List<ixsavex.response.OfferInnerResponseItem>?
                    seen = seen or 1
                }
                1 -> {
                    // Read as a plain string, so the decoder decides how a null or non-string
                    // value is rejected; it cannot reach the object as null.
                    widgetIdTmp = struct.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        struct.endStructure(descriptor)
        // Every field is required, even when its value is null
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Example: input with widgetId but no offerList gives seen 2; 2 and 3 is 2, so element 0
        // is reported missing and this return is skipped.
        return PackageWidgetInnerResponse(offerList = offerListTmp, widgetId = widgetIdTmp)
    }

    /**
     * String.serializer() is left without .nullable here, in line with the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            (PackageWidgetInnerResponse.childSerializers[0]!!.value as KSerializer<Any>).nullable, // offerList
            String.serializer()
        )
    }

}
