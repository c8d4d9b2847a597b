/*
 * Converts VasOfferList to and from a kotlinx.serialization structure of four required string
 * elements, indices 0 to 3. The descriptor is built once when the object initializes. Its element
 * order drives serialize, deserialize and childSerializers alike. SubscribePackagesOffersRequest
 * reaches this serializer through ListSerializer for its vas list, so each list item passes
 * through here.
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
object VasOfferListSerializer: GeneratedSerializer<VasOfferList> {
    override val descriptor: SerialDescriptor

    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.ixsavex.request.VasOfferList",
            this,
            4
        )
        // Optional false on every element makes all four required. The position of each call fixes
        // that element's index.
        generatedDescriptor.addElement("offerId", false)
        generatedDescriptor.addElement("vasUssdId", false)
        generatedDescriptor.addElement("vasNameEn", false)
        generatedDescriptor.addElement("vasNameUr", false)
        this.descriptor = generatedDescriptor
    }

    override fun serialize(encoder: Encoder, value: VasOfferList) {
        val desc = this.descriptor
        val composite = encoder.beginStructure(desc)
        // The indices here must match the addElement order above, or values end up under the wrong
        // names.
        composite.encodeStringElement(desc, 0, value.offerId)
        composite.encodeStringElement(desc, 1, value.vasUssdId)
        composite.encodeStringElement(desc, 2, value.vasNameEn)
        composite.encodeStringElement(desc, 3, value.vasNameUr)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): VasOfferList {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        var reading = true
        var mask = 0
        var offerId = null as String?
        var vasUssdId = null as String?
        var vasNameEn = null as String?
        var vasNameUr = null as String?
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            // Minus one ends the loop. A repeated index just overwrites the earlier value.
            when (index) {
                -1 -> reading = false
                // Each branch sets bit 1 shl index, so bits 1, 2, 4 and 8 mark offerId through
                // vasNameUr.
                0 -> {
                    offerId = composite.decodeStringElement(desc, 0)
                    mask = mask or 1
                }

                1 -> {
                    vasUssdId = composite.decodeStringElement(desc, 1)
                    mask = mask or 2
                }

                2 -> {
                    vasNameEn = composite.decodeStringElement(desc, 2)
                    mask = mask or 4
                }

                3 -> {
                    vasNameUr = composite.decodeStringElement(desc, 3)
                    mask = mask or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // all four fields are required
        if ((mask and 15) != 15) {
            // Example: if vasNameUr never arrives, the mask is 7. Since 7 and 15 is 7, this
            // throws, and the unset bit 8 identifies vasNameUr.
            throwMissingFieldException(mask, 15, desc)
        }
        // The assertions cannot fail, because reaching this line means all four bits, and so all
        // four variables, were set.
        return VasOfferList(offerId!!, vasUssdId!!, vasNameEn!!, vasNameUr!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The array slots follow the descriptor indices. All four slots are filled, so the cast to
        // a non-null array holds.
        val serializers = arrayOfNulls<KSerializer<*>>(4)
        val stringSerializer = String.serializer()
        serializers[0] = stringSerializer
        serializers[1] = stringSerializer
        serializers[2] = stringSerializer
        serializers[3] = stringSerializer
        return serializers as Array<KSerializer<*>>
    }
}
