/*
 * Converts BuySimItemResponse to and from any kotlinx.serialization format by walking a
 * six-element class descriptor. serialize writes elements 0 to 5 in order between beginStructure
 * and endStructure. deserialize takes elements in whatever order the decoder yields them, holds
 * each in a local and records which arrived in a bitmask. The descriptor, the indices used in both
 * methods and childSerializers must keep the same order, since index i names the same property
 * everywhere. The file-level suppressions and opt-in allow use of the library's internal
 * GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dto.shop.bridavex_connection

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
object BuySimItemResponseSerializer : GeneratedSerializer<BuySimItemResponse> {
    /**
     * Each element is non-optional, so deserialize requires its key; the nullable descriptors let
     * that key carry an explicit null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("work.space.superapp.data.remote.dto.shop.bridavex_connection.BuySimItemResponse") {
            element("isDiscounted", Boolean.serializer().nullable.descriptor, isOptional = false)
            element("msisdn", String.serializer().nullable.descriptor, isOptional = false)
            element("actualPrice", String.serializer().nullable.descriptor, isOptional = false)
            element("discountedPrice", String.serializer().nullable.descriptor, isOptional = false)
            element("discountLblText", String.serializer().nullable.descriptor, isOptional = false)
            element("discountLblColour", String.serializer().nullable.descriptor, isOptional = false)
        }

    /**
     * Calls an encode for every element, null ones included, and leaves it to the format how a
     * null is written.
     */
    override fun serialize(encoder: Encoder, value: BuySimItemResponse) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.isDiscounted)
        struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.msisdn)
        struct.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.actualPrice)
        struct.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.discountedPrice)
        struct.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.discountLblText)
        struct.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.discountLblColour)
        struct.endStructure(descriptor)
    }

    /**
     * Empty because the class has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads elements until DECODE_DONE and builds the object only when all six were seen; a key
     * given as null counts as seen, while an absent key throws.
     */
    override fun deserialize(decoder: Decoder): BuySimItemResponse {
        val struct = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read: 1, 2, 4, 8, 0x10 and 0x20 for elements 0 to 5, so
        // all six together give 0x3f.
        var seen = 0
        var isDiscountedTmp: Boolean? = null
        var msisdnTmp: String? = null
        var actualPriceTmp: String? = null
        var discountedPriceTmp: String? = null
        var discountLblTextTmp: String? = null
        var discountLblColourTmp: String? = null

        while (true) {
            // Any index other than DECODE_DONE and 0 to 5 ends in UnknownFieldException.
            when (val idx = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The value read so far is passed as the previous value, so a decoder that
                    // meets the same key twice receives the earlier result.
                    isDiscountedTmp = struct.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isDiscountedTmp)
                    seen = seen or 1
                }
                1 -> {
                    msisdnTmp = struct.decodeNullableSerializableElement(descriptor, 1, String.serializer(), msisdnTmp)
                    seen = seen or 2
                }
                2 -> {
                    actualPriceTmp = struct.decodeNullableSerializableElement(descriptor, 2, String.serializer(), actualPriceTmp)
                    seen = seen or 4
                }
                3 -> {
                    discountedPriceTmp = struct.decodeNullableSerializableElement(descriptor, 3, String.serializer(), discountedPriceTmp)
                    seen = seen or 8
                }
                4 -> {
                    discountLblTextTmp = struct.decodeNullableSerializableElement(descriptor, 4, String.serializer(), discountLblTextTmp)
                    seen = seen or 0x10
                }
                5 -> {
                    discountLblColourTmp = struct.decodeNullableSerializableElement(descriptor, 5, String.serializer(), discountLblColourTmp)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed before the check, so a missing key is reported only after the
        // whole object has been consumed.
        struct.endStructure(descriptor)
        // Every field is required, even when its value is null
        if ((seen and 0x3f) != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
        // Reached only when seen is 0x3f; for example, input without discountLblColour leaves seen
        // at 0x1f, and 0x1f and 0x3f is 0x1f, so throwMissingFieldException fires and no object is
        // built.
        return BuySimItemResponse(isDiscounted = isDiscountedTmp, msisdn = msisdnTmp, actualPrice = actualPriceTmp, discountedPrice = discountedPriceTmp, discountLblText = discountLblTextTmp, discountLblColour = discountLblColourTmp)
    }

    /**
     * Each element's serializer, wrapped as nullable, in descriptor order; it must match the
     * serializers used by serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable, // isDiscounted
            String.serializer().nullable, // msisdn
            String.serializer().nullable, // actualPrice
            String.serializer().nullable, // discountedPrice
            String.serializer().nullable, // discountLblText
            String.serializer().nullable // discountLblColour
        )
    }

}
