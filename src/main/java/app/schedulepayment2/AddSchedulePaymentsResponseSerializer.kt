/*
 * Converts an AddSchedulePaymentsResponse to and from a structure whose one element, status, may
 * be null. serialize always makes the element call for status at index 0 and hands a null status
 * to the encoder as a null element. deserialize reads index 0 as often as the decoder reports it
 * and builds the response straight from the last value, with no presence check.
 */
package app.schedulepayment2

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.generated.EMPTY_SERIALIZERS
import app.generated.GeneratedSerializer
import app.generated.PluginGeneratedSerialDescriptor
import app.generated.StringSerializer
import app.serial.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.ext.nullable

object AddSchedulePaymentsResponseSerializer : GeneratedSerializer<AddSchedulePaymentsResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.schedulepayment.response.AddSchedulePaymentsResponse", this, 1).apply {
        addElement("status", false)
    }
    /**
     * The single entry lines up with status at element index 0, the only index the encode and
     * decode calls use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)
    override fun serialize(encoder: Encoder, value: AddSchedulePaymentsResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.status)
        output.endStructure(serialDesc)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZERS
    override fun deserialize(decoder: Decoder): AddSchedulePaymentsResponse {
        val serialDesc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var status: String? = null
        var bits0 = 0
        var decoding = true
        while (decoding) {
            val index = input.decodeElementIndex(serialDesc)
            // -1 stops the loop when the decoder has no elements left. Any other index besides 0
            // throws UnknownFieldException rather than being skipped.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The current status is passed in as the previous value and the result
                    // replaces it, so if the element repeats, the value decoded last is kept.
                    status = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, status)
                    bits0 = bits0 or 0b00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // An absent status reaches the constructor as null.
        return AddSchedulePaymentsResponse(status)
    }
}
