/*
 * Encodes and decodes RemoveCartRequest as a structure with a single string element, cartId, at
 * index 0. deserialize sets bit 1 when it reads cartId and passes the mask to the secondary
 * constructor, which checks that bit. Any index other than 0 or -1 throws UnknownFieldException.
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

object RemoveCartRequestSerializer : GeneratedSerializer<RemoveCartRequest> {
	/**
	 * The count 1 must match the single addElement call; cartId is flagged not optional.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.cart.RemoveCartRequest",
			RemoveCartRequestSerializer, 1).apply {
			addElement("cartId", false)
		}

	override fun serialize(encoder: Encoder, value: RemoveCartRequest) {
		val compositeOutput = encoder.beginStructure(descriptor)
		compositeOutput.encodeStringElement(descriptor, 0, value.cartId)
		compositeOutput.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return GeneratedSerializers.EMPTY_SERIALIZER_ARRAY
	}

	override fun deserialize(decoder: Decoder): RemoveCartRequest {
		val desc = descriptor
		val compositeDecoder = decoder.beginStructure(desc)
		var keepReading = 1
		var seenMask = 0
		var cartId: String? = null
		while (keepReading != 0) {
			val index = compositeDecoder.decodeElementIndex(desc)
			when (index) {
				-1 -> keepReading = 0
				0 -> {
					seenMask = seenMask or 1
					cartId = compositeDecoder.decodeStringElement(desc, 0)
				}
				else -> throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(desc)
		// Input without cartId leaves seenMask at 0, so the constructor reports the field as
		// missing; a repeated cartId keeps the last value read.
		return RemoveCartRequest(seenMask, cartId)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(StringSerializer)
	}
}
