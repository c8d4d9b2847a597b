/*
 * Encodes and decodes ValidityItemResponse as a six-element structure: indexes 0 to 4 are string
 * lists using the companion's lazy list serializers, and index 5, validity, uses the built-in
 * String serializer directly. Decoding fills one local per element, sets bit n of the mask for
 * index n, and passes the mask to the model's constructor, which throws unless all six bits are
 * present. The companion array's positions, the descriptor's element order and the when branches
 * must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package myob.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The casts on the companion's lazy values need this suppression; they type each entry as a
 * serializer of List<String>.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ValidityItemResponseSerializer: GeneratedSerializer<ValidityItemResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.myob.response.ValidityItemResponse", this, 6).apply {
            addElement("onnet", false)
            addElement("data", false)
            addElement("social", false)
            addElement("sms", false)
            addElement("offnet", false)
            addElement("validity", false)
        }

    override fun serialize(encoder: Encoder, value: ValidityItemResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.run {
            // Indexes 0 to 4 read their serializer from the companion with !!, which throws
            // NullPointerException if that entry is null.
            encodeNullableSerializableElement(serialDesc, 0, ValidityItemResponse.childSerializers[0]!!.value as KSerializer<List<String>>, value.onnet)
            encodeNullableSerializableElement(serialDesc, 1, ValidityItemResponse.childSerializers[1]!!.value as KSerializer<List<String>>, value.data)
            encodeNullableSerializableElement(serialDesc, 2, ValidityItemResponse.childSerializers[2]!!.value as KSerializer<List<String>>, value.social)
            encodeNullableSerializableElement(serialDesc, 3, ValidityItemResponse.childSerializers[3]!!.value as KSerializer<List<String>>, value.sms)
            encodeNullableSerializableElement(serialDesc, 4, ValidityItemResponse.childSerializers[4]!!.value as KSerializer<List<String>>, value.offnet)
            // Index 5 has a null entry in the companion array, so it uses String.serializer()
            // instead of reading the array.
            encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.validity)
            endStructure(serialDesc)
        }
    }

    override fun deserialize(decoder: Decoder): ValidityItemResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Read once so each branch below indexes the same array; the lazy values inside are still
        // created on first use.
        val serializers = ValidityItemResponse.childSerializers
        var bitmask0 = 0
        var local0: List<String>?=null
        var local1: List<String>?=null
        var local2: List<String>?=null
        var local3: List<String>?=null
        var local4: List<String>?=null
        var local5: String?=null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, serializers[0]!!.value as KSerializer<List<String>>, local0)
                    bitmask0 = bitmask0 or 0b1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(serialDesc, 1, serializers[1]!!.value as KSerializer<List<String>>, local1)
                    bitmask0 = bitmask0 or 0b10
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(serialDesc, 2, serializers[2]!!.value as KSerializer<List<String>>, local2)
                    bitmask0 = bitmask0 or 0b100
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(serialDesc, 3, serializers[3]!!.value as KSerializer<List<String>>, local3)
                    bitmask0 = bitmask0 or 0b1000
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(serialDesc, 4, serializers[4]!!.value as KSerializer<List<String>>, local4)
                    bitmask0 = bitmask0 or 0b10000
                }
                5 -> {
                    // A repeated validity key sets bit 0b100000 (32) again and keeps the last
                    // decoded string.
                    local5 = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), local5)
                    bitmask0 = bitmask0 or 0b100000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the constructor runs its mask check, so a missing key
        // fails only after all input for this object is read.
        input.endStructure(serialDesc)
        return ValidityItemResponse(
            bitmask0, local0, local1, local2, local3, local4, local5
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ValidityItemResponse.childSerializers
        // Only the first five entries come from the companion array; the sixth is built directly,
        // since the array holds null there.
        return arrayOf(serializers[0]!!.value.nullable, serializers[1]!!.value.nullable, serializers[2]!!.value.nullable, serializers[3]!!.value.nullable, serializers[4]!!.value.nullable, String.serializer().nullable)
    }
}
