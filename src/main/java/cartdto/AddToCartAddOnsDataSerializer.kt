/*
 * Converts AddToCartAddOnsData to and from a structure of five string elements. serialize writes
 * the fields at indices 0 to 4 in descriptor order. deserialize accepts them in whatever order the
 * decoder reports and records each one as a bit in a mask. It then passes the values and the mask
 * to the data class's secondary constructor, which rejects the object unless all five bits are
 * set. childSerializers lists one string serializer per descriptor index.
 */
package cartdto

import kotlinx.serialization.KSerializer
import app.serial.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import internals.GeneratedSerializer
import internals.GeneratedSerializers
import internals.PluginGeneratedSerialDescriptor
import internals.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object AddToCartAddOnsDataSerializer : GeneratedSerializer<AddToCartAddOnsData> {
    /**
     * The order of elements here fixes the index each field uses in serialize, deserialize and
     * childSerializers; all five are flagged false, meaning not optional, so none may be absent on
     * input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.cart.AddToCartAddOnsData", AddToCartAddOnsDataSerializer, 5).apply {
        addElement("addonId", false)
        addElement("addonName", false)
        addElement("addonPrice", false)
        addElement("ecareNameEn", false)
        addElement("ecareNameUr", false)
    }

    override fun serialize(encoder: Encoder, value: AddToCartAddOnsData) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.addonId)
        compositeOutput.encodeStringElement(descriptor, 1, value.addonName)
        compositeOutput.encodeStringElement(descriptor, 2, value.addonPrice)
        compositeOutput.encodeStringElement(descriptor, 3, value.ecareNameEn)
        compositeOutput.encodeStringElement(descriptor, 4, value.ecareNameUr)
        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return GeneratedSerializers.EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): AddToCartAddOnsData {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        // keepReading stays 1 until the decoder signals the end of the structure with -1; seenMask
        // gets bit 1 shl index for each field read, so reading all five gives 31.
        var keepReading = 1
        var seenMask = 0
        var addonId: String? = null
        var addonName: String? = null
        var addonPrice: String? = null
        var ecareNameEn: String? = null
        var ecareNameUr: String? = null
        while (keepReading != 0) {
            val index = compositeDecoder.decodeElementIndex(desc)
            when (index) {
                -1 -> keepReading = 0
                0 -> {
                    seenMask = seenMask or 1
                    addonId = compositeDecoder.decodeStringElement(desc, 0)
                }
                1 -> {
                    seenMask = seenMask or 2
                    addonName = compositeDecoder.decodeStringElement(desc, 1)
                }
                2 -> {
                    seenMask = seenMask or 4
                    addonPrice = compositeDecoder.decodeStringElement(desc, 2)
                }
                3 -> {
                    seenMask = seenMask or 8
                    ecareNameEn = compositeDecoder.decodeStringElement(desc, 3)
                }
                4 -> {
                    seenMask = seenMask or 16
                    ecareNameUr = compositeDecoder.decodeStringElement(desc, 4)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(desc)
        // Example: input without ecareNameUr leaves seenMask at 15, and 15 and 31 is 15, not 31,
        // so the constructor reports the missing field instead of returning an object.
        return AddToCartAddOnsData(seenMask, addonId, addonName, addonPrice, ecareNameEn, ecareNameUr)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer)
    }
}
