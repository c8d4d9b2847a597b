/*
 * Encodes and decodes a LoyaltyPointsItemHistoryResponse as two elements: date at index 0 and
 * pointsData at index 1. Date goes through the string serializer, while pointsData goes through
 * the lazy serializer stored in slot 1 of the response's companion array, so that slot must be
 * filled before either direction runs. Deserialize collects the elements in any order, marks each
 * one in seen, and fails unless both keys appeared.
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

object LoyaltyPointsItemHistoryResponseSerializer : GeneratedSerializer<LoyaltyPointsItemHistoryResponse> {
	override val descriptor: SerialDescriptor
	
	init {
		val serialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.LoyaltyPointsItemHistoryResponse", this,2)
		serialDescriptor.addElement("date",false)
		serialDescriptor.addElement("pointsData",false)
		descriptor = serialDescriptor
	}
	
	override fun serialize(encoder: Encoder,value: LoyaltyPointsItemHistoryResponse) {
		val output = encoder.beginStructure(descriptor)
		output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.date)
		// The cast is unchecked because the lazy slot is typed only as KSerializer<*>, and the !!
		// throws if slot 1 was never set.
		output.encodeNullableSerializableElement(descriptor, 1, LoyaltyPointsItemHistoryResponse.childSerializers[1]!!.value as KSerializer<List<*>?>, value.pointsData)
		output.endStructure(descriptor)
	}
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return EMPTY_SERIALIZER_ARRAY
	}
	
	override fun deserialize(decoder: Decoder): LoyaltyPointsItemHistoryResponse {
		val input = decoder.beginStructure(descriptor)
		var date: String? = null
		var pointsData: List<*>? = null
		var seen = 0
		var loop = true
		while (loop) {
			val index = input.decodeElementIndex(descriptor)
			when (index) {
				-1 -> loop = false
				0 -> {
					date = input.decodeNullableSerializableElement(descriptor,0,StringSerializer,date)
					seen = seen or 1
				}
				1 -> {
					pointsData = input.decodeNullableSerializableElement(descriptor,1,LoyaltyPointsItemHistoryResponse.childSerializers[1]!!.value as KSerializer<List<*>?>,pointsData)
					// seen uses bit 1 for date and bit 2 for pointsData. A payload with only
					// pointsData gives 2, and 2 and 3 is 2, so the missing-field error reports
					// date.
					seen = seen or 2
				}
				else -> throw UnknownFieldException(index)
			}
		}
		input.endStructure(descriptor)
		// both elements are required
		if (3 != (seen and 3)) {
			throwMissingFieldException(seen, 3, descriptor)
		}
		return LoyaltyPointsItemHistoryResponse(date,pointsData)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		// Reports the same lazy slot-1 serializer made nullable, so that it matches the nullable
		// pointsData property.
		return arrayOf(StringSerializer.nullable,(LoyaltyPointsItemHistoryResponse.childSerializers[1]!!.value as KSerializer<List<*>>).nullable)
	}
}
