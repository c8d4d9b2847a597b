/*
 * Converts an ImagesListResponse to and from a structure of three nullable strings, web,
 * promotional and grid, at indices 0, 1 and 2. Serialize writes them in index order. Deserialize
 * accepts them in whatever order the decoder yields and keeps one bit per element in seen. After
 * the loop every bit must be set, or a missing-field error is raised, so a null value is allowed
 * but an absent key is not.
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

object ImagesListResponseSerializer : GeneratedSerializer<ImagesListResponse> {
	override val descriptor: SerialDescriptor
	
	init {
		// The count of 3 given here must agree with the three addElement calls and with the
		// three-bit mask used in deserialize.
		val serialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.ImagesListResponse", this,3)
		serialDescriptor.addElement("web",false)
		serialDescriptor.addElement("promotional",false)
		serialDescriptor.addElement("grid",false)
		descriptor = serialDescriptor
	}
	
	override fun serialize(encoder: Encoder,value: ImagesListResponse) {
		val output = encoder.beginStructure(descriptor)
		output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.web)
		output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.promotional)
		output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.grid)
		output.endStructure(descriptor)
	}
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return EMPTY_SERIALIZER_ARRAY
	}
	
	override fun deserialize(decoder: Decoder): ImagesListResponse {
		val input = decoder.beginStructure(descriptor)
		var web: String? = null
		var promotional: String? = null
		var grid: String? = null
		var seen = 0
		var loop = true
		while (loop) {
			// Any index outside 0 to 2 matches no descriptor element and ends decoding with
			// UnknownFieldException.
			val index = input.decodeElementIndex(descriptor)
			when (index) {
				-1 -> loop = false
				0 -> {
					web = input.decodeNullableSerializableElement(descriptor,0,StringSerializer,web)
					// Bits 1, 2 and 4 mark web, promotional and grid. For example, input with only
					// web and grid leaves seen at 5, and 5 and 7 gives 5, not 7, so the check
					// below fails.
					seen = seen or 1
				}
				1 -> {
					promotional = input.decodeNullableSerializableElement(descriptor,1,StringSerializer,promotional)
					seen = seen or 2
				}
				2 -> {
					grid = input.decodeNullableSerializableElement(descriptor,2,StringSerializer,grid)
					seen = seen or 4
				}
				else -> throw UnknownFieldException(index)
			}
		}
		input.endStructure(descriptor)
		// all three elements are required
		if (7 != (seen and 7)) {
			throwMissingFieldException(seen, 7, descriptor)
		}
		return ImagesListResponse(web,promotional,grid)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(StringSerializer.nullable,StringSerializer.nullable,StringSerializer.nullable)
	}
}
