/*
 * Reads and writes BridavexSimPackagesData as a structure with one required element, offers, a
 * list whose entries may be null. deserialize loops over the element indexes the decoder reports
 * and records each read element in a bit mask. It rejects input that lacks offers before building
 * the value. serialize writes the same single element between beginStructure and endStructure. The
 * file-level suppression lets it call the library's internal generated-serializer helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.checkout.model

import ixsavex.response.OfferInnerResponseItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object BridavexSimPackagesSerializer : GeneratedSerializer<BridavexSimPackagesData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.presentation.activities.user.dashboard.shop.data.BridavexSimPackagesData", this, 1).apply {
        // Passing false marks offers as not optional, which the missing-field check below
        // enforces.
        addElement("offers", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The element serializer accepts a list in which any single entry may be null, while the
        // list itself may not be.
        return arrayOf(ListSerializer(OfferInnerResponseItem.serializer().nullable))
    }

    override fun deserialize(decoder: Decoder): BridavexSimPackagesData {
        val serialDesc: SerialDescriptor = descriptor
        val decbeginStructure: CompositeDecoder = decoder.beginStructure(serialDesc)
        var index: Int
        var i0 = 0
        var bitMask0 = 0
        var s0: List<OfferInnerResponseItem?>? = null
        while (true) {
            // The decoder returns -1 once the structure is exhausted. Any index other than 0 is an
            // element this descriptor does not declare.
            index = decbeginStructure.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break
                0 -> {
                    // The previous s0 is passed in so a repeated offers key lets the decoder merge
                    // into or replace the earlier value.
                    s0 = decbeginStructure.decodeSerializableElement(serialDesc, 0, ListSerializer(OfferInnerResponseItem.serializer().nullable), s0) as List<OfferInnerResponseItem?>?
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        decbeginStructure.endStructure(serialDesc)
        // The mask tells which fields were actually decoded; offers is required.
        i0 = bitMask0
        // For example, input with no offers key leaves the mask at 0, so this throws before any
        // object is built.
        if ((i0 and 1) != 1) throwMissingFieldException(i0, 1, serialDesc)
        // Reaching this line means bit 1 was set, so s0 was assigned by the decoder.
        return BridavexSimPackagesData(s0!!)
    }

    override fun serialize(encoder: Encoder, value: BridavexSimPackagesData) {
        val serialDesc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        // Offers is written unconditionally, matching its required status on the decoding side.
        output.encodeSerializableElement(serialDesc, 0, ListSerializer(OfferInnerResponseItem.serializer().nullable), value.offers)
        output.endStructure(serialDesc)
    }
}
