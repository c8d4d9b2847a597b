/*
 * Writes and reads OffersPromotionRequest as a structure with one required string element,
 * offerId. serialize emits it as element 0. deserialize loops over element indexes, records the
 * seen element in a bit mask, and fails before construction if offerId never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.schema

import app.schema.OffersPromotionRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object OffersPromotionRequestSerializer : GeneratedSerializer<OffersPromotionRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.offerspromotion.request.OffersPromotionRequest", OffersPromotionRequestSerializer, 1).apply {
            addElement("offerId", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Plain non-null String serializer, since offerId cannot be null.
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: Encoder, value: OffersPromotionRequest) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // offerId is non-null, so it is written with the primitive string encoder rather than as a
        // nullable element.
        output.encodeStringElement(serialDesc, 0, value.offerId)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): OffersPromotionRequest {
        val serialDesc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var offerId = null as String?
        var pos = 0
        var bitMask = 0
        do {
            // -1 ends the loop once the structure has no more elements, and an index other than -1
            // or 0 throws UnknownFieldException.
            pos = input.decodeElementIndex(serialDesc)
            when (pos) {
              -1 -> break
              0 -> {
                offerId = input.decodeStringElement(serialDesc, 0)
                // The bit is set only in the same step that assigns offerId, which is what makes
                // the check below meaningful.
                bitMask = bitMask or 1
              }
              else -> throw UnknownFieldException(pos)
            }
        } while (true)
        input.endStructure(serialDesc)
        // offerId is required
        if (1 != (bitMask and 1)) {
            throwMissingFieldException(bitMask, 1, descriptor)
        }
        // The mask check above guarantees offerId was assigned, so the non-null assertion cannot
        // fail here. Example: decoding an input with offerId X sets bitMask to 1 and returns a
        // request holding X. An empty structure leaves bitMask at 0 and throws before this line.
        return OffersPromotionRequest(offerId!!)
    }
}
