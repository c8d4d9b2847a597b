/*
 * Encodes and decodes UnicaRequest by hand against a 13-element descriptor, following the
 * GeneratedSerializer contract. The descriptor fixes each field's name and index. serialize writes
 * the elements in index order, while deserialize accepts them in whatever order the decoder yields
 * and records each one in a bit mask. Once the structure is closed, the mask is checked so that a
 * missing field is reported before the constructor runs. childSerializers lists one
 * StringSerializer per index and must stay aligned with the descriptor.
 */
package unica

import kotlinx.serialization.KSerializer
import app.serial.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import generated.EMPTY_SERIALIZER_ARRAY
import generated.GeneratedSerializer
import generated.PluginGeneratedSerialDescriptor
import generated.StringSerializer
import generated.throwMissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

object UnicaRequestSerializer : GeneratedSerializer<UnicaRequest> {
    /**
     * The serial name and element order define the wire format; index N in serialize, deserialize
     * and childSerializers must refer to the same field as the Nth addElement.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.unica.UnicaRequest", this, 13).apply {
            // The false flag marks each element as not optional, which matches UnicaRequest having
            // no defaults.
            addElement("sessionId", false)
            addElement("uacIOfferTrackingCode", false)
            addElement("appId", false)
            addElement("offerCode", false)
            addElement("offerType", false)
            addElement("productId", false)
            addElement("ecareNameEn", false)
            addElement("ecareNameUr", false)
            addElement("offerName", false)
            addElement("offerId", false)
            addElement("offerPrice", false)
            addElement("treatmentCode", false)
            addElement("identifier", false)
        }

    /**
     * Writes all 13 fields in descriptor order inside one structure; endStructure follows the last
     * element so the encoder can close the object.
     */
    override fun serialize(encoder: Encoder, value: UnicaRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.sessionId)
        output.encodeStringElement(descriptor, 1, value.uacIOfferTrackingCode)
        output.encodeStringElement(descriptor, 2, value.appId)
        output.encodeStringElement(descriptor, 3, value.offerCode)
        output.encodeStringElement(descriptor, 4, value.offerType)
        output.encodeStringElement(descriptor, 5, value.productId)
        output.encodeStringElement(descriptor, 6, value.ecareNameEn)
        output.encodeStringElement(descriptor, 7, value.ecareNameUr)
        output.encodeStringElement(descriptor, 8, value.offerName)
        output.encodeStringElement(descriptor, 9, value.offerId)
        output.encodeStringElement(descriptor, 10, value.offerPrice)
        output.encodeStringElement(descriptor, 11, value.treatmentCode)
        output.encodeStringElement(descriptor, 12, value.identifier)
        output.endStructure(descriptor)
    }

    /**
     * UnicaRequest has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Decodes fields in any order the input presents them; a field that appears twice is
     * overwritten by its later value, and its bit stays set.
     */
    override fun deserialize(decoder: Decoder): UnicaRequest {
        val input = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read; for example, reading sessionId and appId gives 0x1
        // or 0x4 = 0x5.
        var seen = 0
        // lateinit lets these locals stay unassigned until their element is read; reading one that
        // was never assigned would throw UninitializedPropertyAccessException.
        lateinit var sessionId: String
        lateinit var uacIOfferTrackingCode: String
        lateinit var appId: String
        lateinit var offerCode: String
        lateinit var offerType: String
        lateinit var productId: String
        lateinit var ecareNameEn: String
        lateinit var ecareNameUr: String
        lateinit var offerName: String
        lateinit var offerId: String
        lateinit var offerPrice: String
        lateinit var treatmentCode: String
        lateinit var identifier: String

        var reading = true
        while (reading) {
            // decodeElementIndex returns the index of the next element, or -1 when the structure
            // has no more elements, which ends the loop.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                // Each branch stores its value and sets the bit equal to 1 shl index, so index 0
                // maps to 0x1 and index 12 maps to 0x1000.
                0 -> {
                    sessionId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    uacIOfferTrackingCode = input.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    appId = input.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    offerCode = input.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    offerType = input.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    productId = input.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    ecareNameEn = input.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    ecareNameUr = input.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    offerName = input.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    offerId = input.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    offerPrice = input.decodeStringElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    treatmentCode = input.decodeStringElement(descriptor, 11)
                    seen = seen or 0x800
                }
                12 -> {
                    identifier = input.decodeStringElement(descriptor, 12)
                    seen = seen or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before validation, so the decoder has consumed the whole object
        // even when a field turns out to be missing.
        input.endStructure(descriptor)
        // All 13 fields are required.
        if (0x1fff != (seen and 0x1fff)) {
            // 0x1fff has the low 13 bits set, one per element; if offerPrice was never read, bit
            // 0x400 is clear and this call is given the seen and expected masks with the
            // descriptor.
            throwMissingFieldException(seen, 0x1fff, descriptor)
        }
        // The arguments follow constructor order, not the order in which fields were read.
        return UnicaRequest(sessionId, uacIOfferTrackingCode, appId, offerCode, offerType, productId, ecareNameEn, ecareNameUr, offerName, offerId, offerPrice, treatmentCode, identifier)
    }

    /**
     * One StringSerializer per element, in descriptor index order; adding a field to UnicaRequest
     * needs a matching entry here, in the descriptor, in serialize and in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer
    )
}
