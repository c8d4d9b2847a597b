/*
 * Writes and reads a HistoryAndSavingResponse as a structure with one element, results, and hands
 * the nested value to HistoryAndSavingEntityDataResponseSerializer in both directions. The
 * descriptor built in init supplies the element name and index that serialize and deserialize both
 * use. Deserialize loops over element indices until the decoder reports -1 and records that
 * results was seen. It rejects the input if results never appeared, even though the value itself
 * may be null.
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
import kotlinx.serialization.internal.throwMissingFieldException

object HistoryAndSavingResponseSerializer : GeneratedSerializer<HistoryAndSavingResponse> {
	override val descriptor: SerialDescriptor
	
	init {
		val serialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.HistoryAndSavingResponse", this,1)
		// Passing false marks results as required, so deserialize rejects input that lacks the
		// key.
		serialDescriptor.addElement("results",false)
		descriptor = serialDescriptor
	}
	
	override fun serialize(encoder: Encoder,value: HistoryAndSavingResponse) {
		val output = encoder.beginStructure(descriptor)
		output.encodeNullableSerializableElement(descriptor, 0, HistoryAndSavingEntityDataResponseSerializer, value.results)
		output.endStructure(descriptor)
	}
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return EMPTY_SERIALIZER_ARRAY
	}
	
	override fun deserialize(decoder: Decoder): HistoryAndSavingResponse {
		val input = decoder.beginStructure(descriptor)
		var results: HistoryAndSavingEntityDataResponse? = null
		// seen becomes 1 once results is read, and an explicit null value still counts as present.
		var seen = 0
		var loop = true
		while (loop) {
			val index = input.decodeElementIndex(descriptor)
			when (index) {
				-1 -> loop = false
				0 -> {
					results = input.decodeNullableSerializableElement(descriptor,0,HistoryAndSavingEntityDataResponseSerializer,results)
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
		return HistoryAndSavingResponse(results)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		// Returns the nested serializer wrapped as nullable, matching the nullable results
		// property.
		return arrayOf(HistoryAndSavingEntityDataResponseSerializer.nullable)
	}
}
