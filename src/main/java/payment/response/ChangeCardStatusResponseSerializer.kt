/*
 * Converts ChangeCardStatusResponse to and from a two-element structure whose elements, status and
 * data, sit at indices 0 and 1 of the descriptor. serialize writes both in index order, while
 * deserialize accepts them in whatever order the decoder reports, records each in a bit mask and
 * rejects input lacking either key. Both values may be null, so a key is required but its value is
 * not. Nested data goes through DaysListResponseSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package payment.response

import dailyreward2.DaysListResponse
import dailyreward2.DaysListResponseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ChangeCardStatusResponseSerializer : GeneratedSerializer<ChangeCardStatusResponse> {
    /**
     * The element count of 2 must equal the number of addElement calls, and false marks each
     * element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.payment.response.ChangeCardStatusResponse",
        this,
        2
    ).apply {
        // The order of these calls fixes the indices used by serialize, deserialize and
        // childSerializers.
        addElement("status", false)
        addElement("data", false)
    }

    override fun serialize(encoder: Encoder, value: ChangeCardStatusResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.status)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            1,
            DaysListResponseSerializer,
            value.data
        )

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns the default, as the response class declares no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>>{
        return super.typeParametersSerializers()
    }

    /**
     * Reads elements until decodeElementIndex returns -1, setting bit 1 shl index for each element
     * seen.
     */
    override fun deserialize(decoder: Decoder): ChangeCardStatusResponse {


        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)


        var flag = true
        var index: Int
        var bitMask0 = 0

        var status: String? = null
        var data: DaysListResponse? = null

        while (flag) {
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                -1 -> {
                    flag = false
                }

                0 -> {
                    // If status appears twice, the later decoded value replaces the earlier one in
                    // the local.
                    status = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        status
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    data = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        DaysListResponseSerializer,
                        data
                    )
                    bitMask0 = bitMask0 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Every element is required; fail when the input lacked any of them.
        if ((bitMask0 and 3) != 3) {
            // Example: input with only status gives bitMask0 = 1, and 1 and 3 = 1, so the
            // exception reports data as missing.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }

        return ChangeCardStatusResponse(
            status,
            data
        )
    }

    /**
     * Serializers in descriptor index order, each wrapped as nullable to match the nullable
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>>{
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            DaysListResponseSerializer.nullable
        )
    }

}
