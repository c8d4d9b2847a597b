/*
 * Reads and writes a LoyaltyPointsSessionResponse as a structure with a single nullable string
 * element, sessionId. Serialize emits that one element and closes the structure. Deserialize loops
 * until the decoder returns -1, flags sessionId in seen when it arrives, and throws a
 * missing-field error if the key never appeared. A null value still passes the check because only
 * the presence of the key is tracked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package loyaltypoints

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object LoyaltyPointsSessionResponseSerializer : GeneratedSerializer<LoyaltyPointsSessionResponse> {
	override val descriptor: SerialDescriptor
	
	init {
		val serialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.LoyaltyPointsSessionResponse", this,1)
		// Passing false makes sessionId required, and the seen check in deserialize enforces this.
		serialDescriptor.addElement("sessionId",false)
		descriptor = serialDescriptor
	}
	
	override fun serialize(encoder: Encoder,value: LoyaltyPointsSessionResponse) {
		val output = encoder.beginStructure(descriptor)
		output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.sessionId)
		output.endStructure(descriptor)
	}
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return EMPTY_SERIALIZER_ARRAY
	}
	
	override fun deserialize(decoder: Decoder): LoyaltyPointsSessionResponse {
		val input = decoder.beginStructure(descriptor)
		// sessionId starts as null, so if the decoder yields no element the check below throws
		// before any response is built.
		var sessionId: String? = null
		var seen = 0
		var loop = true
		while (loop) {
			val index = input.decodeElementIndex(descriptor)
			when (index) {
				-1 -> loop = false
				0 -> {
					sessionId = input.decodeNullableSerializableElement(descriptor,0,StringSerializer,sessionId)
					seen = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		input.endStructure(descriptor)
		// the only element is required
		if (1 != (seen and 1)) {
			throwMissingFieldException(seen, 1, descriptor)
		}
		return LoyaltyPointsSessionResponse(sessionId)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		// Lists the nullable string serializer so that the element matches what serialize and
		// deserialize use.
		return arrayOf(StringSerializer.nullable)
	}
}
