/*
 * Turns MyobListingResponse into and out of a one-element structure whose element is named
 * validityList. Decoding loops over element indexes until the decoder reports the end, records
 * each seen index in a bitmask and hands the mask with the value to the model's checking
 * constructor. The list serializer comes from the model's companion, so serialize, deserialize and
 * childSerializers all use one lazily created instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package myob.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MyobListingResponseSerializer: GeneratedSerializer<MyobListingResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.myob.response.MyobListingResponse", this, 1).apply {
            addElement("validityList", false)
        }

    override fun serialize(encoder: Encoder, value: MyobListingResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.run {
            encodeNullableSerializableElement(serialDesc, 0, MyobListingResponse.childSerializers[0].value, value.validityList)
            endStructure(serialDesc)
        }
    }

    override fun deserialize(decoder: Decoder): MyobListingResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val serializers = MyobListingResponse.childSerializers
        var bitmask0 = 0
        var local0: List<ValidityItemResponse>?=null
        loop@ while (true) {
            // -1 ends the loop; any index other than 0 or -1 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, serializers[0].value, local0)
                    bitmask0 = bitmask0 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        return MyobListingResponse(
            bitmask0,
            local0
        )
    }

    /**
     * nullable wraps the shared list serializer so the reported child type accepts null like the
     * property does.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MyobListingResponse.childSerializers[0].value.nullable)
}
