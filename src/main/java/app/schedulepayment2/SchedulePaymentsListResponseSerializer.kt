/*
 * Reads and writes SchedulePaymentsListResponse as a structure with one required element, "data",
 * which is stored in the schedulers property. The descriptor, serialize and childSerializers all
 * use the lazily built list serializer held in SchedulePaymentsListResponse's companion, and
 * building the descriptor when this object is first set up is that serializer's first use.
 * Decoding records whether "data" appeared and rejects input without it.
 */
package app.schedulepayment2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SchedulePaymentsListResponseSerializer : GeneratedSerializer<SchedulePaymentsListResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("work.space.superapp.data.remote.dto.schedulepayment.response.SchedulePaymentsListResponse") {
        // Element 0 is named "data" and is not optional, so a JSON null counts as present but an
        // absent key does not.
        element("data", SchedulePaymentsListResponse.childSerializers[0].value.nullable.descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: SchedulePaymentsListResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The element is written even when schedulers is null, which gives "data": null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, SchedulePaymentsListResponse.childSerializers[0].value, value.schedulers)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SchedulePaymentsListResponse.childSerializers[0].value.nullable)

    override fun deserialize(decoder: Decoder): SchedulePaymentsListResponse {
        var isDeclared = true
        var declaredFieldCount = 0
        var valueToUpdate: List<Any?>? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (isDeclared) {
            val zIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (zIndex) {
                CompositeDecoder.DECODE_DONE -> isDeclared = false
                0 -> {
                    // The value decoded so far is passed back in as the previous value, and bit 0
                    // of the mask then records that "data" was seen.
                    valueToUpdate = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, SchedulePaymentsListResponse.childSerializers[0].value, valueToUpdate)
                    declaredFieldCount = declaredFieldCount or (1 shl 0)
                }
                else -> throw SerializationException("An unknown field for index $zIndex")
            }
        }

        compositeDecoder.endStructure(descriptor)

        // "data" is required
        if (1 != (declaredFieldCount and 1)) {
            // Example: {} leaves the mask at 0, and 0 and 1 is 0, so a missing-field error names
            // "data"; {"data": null} sets the mask to 1 and yields a null schedulers.
            throwMissingFieldException(declaredFieldCount, 1, descriptor)
        }

        return SchedulePaymentsListResponse(schedulers = valueToUpdate)
    }

}
