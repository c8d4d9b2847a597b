/*
 * Converts IxveZoSubscribeOfferRequest to and from a kotlinx.serialization structure of seven
 * required string elements. The init block builds the descriptor once. Serialize, deserialize and
 * childSerializers all address elements by the descriptor's order, indices 0 through 6.
 * Deserialize accepts elements in whatever order the decoder yields them and marks each one in a
 * bitmask. It builds the object only when all seven bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dto.ixsavex.request

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object IxveZoSubscribeOfferRequestSerializer: GeneratedSerializer<IxveZoSubscribeOfferRequest> {
    override val descriptor: SerialDescriptor

    init {
        // The descriptor receives this serializer so it can get element descriptors from
        // childSerializers. The serial name it reports is the string given here, not the Kotlin
        // package.
        val generatedDescriptor = PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.ixsavex.request.IxveZoSubscribeOfferRequest",
            this,
            7
        )
        // Passing optional false makes every element required. The order of these calls sets each
        // element's index, so reordering them changes what serialize and deserialize read and
        // write.
        generatedDescriptor.addElement("offerPrice", false)
        generatedDescriptor.addElement("offerUssdId", false)
        generatedDescriptor.addElement("offerId", false)
        generatedDescriptor.addElement("ecareNameEn", false)
        generatedDescriptor.addElement("ecareNameUr", false)
        generatedDescriptor.addElement("isNationwide", false)
        generatedDescriptor.addElement("msisdn", false)
        this.descriptor = generatedDescriptor
    }

    override fun serialize(encoder: Encoder, value: IxveZoSubscribeOfferRequest) {
        val desc = this.descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.offerPrice)
        composite.encodeStringElement(desc, 1, value.offerUssdId)
        composite.encodeStringElement(desc, 2, value.offerId)
        composite.encodeStringElement(desc, 3, value.ecareNameEn)
        composite.encodeStringElement(desc, 4, value.ecareNameUr)
        composite.encodeStringElement(desc, 5, value.isNationwide)
        composite.encodeStringElement(desc, 6, value.msisdn)
        composite.endStructure(desc)
    }

    /**
     * This array is empty because the request type takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): IxveZoSubscribeOfferRequest {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        var reading = true
        var mask = 0
        var offerPrice = null as String?
        var offerUssdId = null as String?
        var offerId = null as String?
        var ecareNameEn = null as String?
        var ecareNameUr = null as String?
        var isNationwide = null as String?
        var msisdn = null as String?
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            // Minus one signals that the structure has no more elements. A repeated index
            // overwrites the earlier value without changing the mask.
            when (index) {
                -1 -> reading = false
                0 -> {
                    offerPrice = composite.decodeStringElement(desc, 0)
                    mask = mask or 1
                }

                1 -> {
                    offerUssdId = composite.decodeStringElement(desc, 1)
                    mask = mask or 2
                }

                2 -> {
                    offerId = composite.decodeStringElement(desc, 2)
                    mask = mask or 4
                }

                3 -> {
                    ecareNameEn = composite.decodeStringElement(desc, 3)
                    mask = mask or 8
                }

                4 -> {
                    ecareNameUr = composite.decodeStringElement(desc, 4)
                    mask = mask or 16
                }

                5 -> {
                    isNationwide = composite.decodeStringElement(desc, 5)
                    mask = mask or 32
                }

                6 -> {
                    msisdn = composite.decodeStringElement(desc, 6)
                    mask = mask or 64
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the check, so a missing field is reported only after all
        // input elements have been consumed.
        composite.endStructure(desc)
        // all seven fields are required
        if ((mask and 127) != 127) {
            // Example: with every field except msisdn present, the mask is 63. Since 63 and 127
            // gives 63, not 127, this throws, and the unset bit 64 identifies msisdn.
            throwMissingFieldException(mask, 127, desc)
        }
        // The non-null assertions cannot fail here, because each mask bit is set only together
        // with its variable.
        return IxveZoSubscribeOfferRequest(
            offerPrice!!,
            offerUssdId!!,
            offerId!!,
            ecareNameEn!!,
            ecareNameUr!!,
            isNationwide!!,
            msisdn!!
        )
    }

    /**
     * The slots line up with the descriptor indices. All seven are filled with the same string
     * serializer, so the cast leaves no null in the array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = arrayOfNulls<KSerializer<*>>(7)
        val stringSerializer = String.serializer()
        serializers[0] = stringSerializer
        serializers[1] = stringSerializer
        serializers[2] = stringSerializer
        serializers[3] = stringSerializer
        serializers[4] = stringSerializer
        serializers[5] = stringSerializer
        serializers[6] = stringSerializer
        return serializers as Array<KSerializer<*>>
    }
}
