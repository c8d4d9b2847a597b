/*
 * Converts NativeAdResponse to and from any kotlinx.serialization format as a structure of four
 * elements. The descriptor fixes each element's name and index, 0 to 3. Every other member
 * addresses elements by those indexes, so the order of addElement, write$Self, the decode
 * branches, childSerializers and the constructor call must stay aligned. serialize wraps
 * write$Self between beginStructure and endStructure. deserialize reads elements in whatever order
 * the decoder yields them, records each index it sees in a bit mask, and fails unless all four
 * were present. The file-level suppression lets the code use the library's internal
 * StringSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ad.mob.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NativeAdResponseSerializer : GeneratedSerializer<NativeAdResponse> {
    /**
     * Formats and error messages report the serial name passed here, not the Kotlin class name.
     * The 4 is the element count and must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.ad_mob.NativeAdResponse", NativeAdResponseSerializer, 4).also {
        // false marks each element as non-optional. A missing key fails decoding even though the
        // property is nullable, while a key present with an explicit null is accepted.
        it.addElement("isEnabled", false)
        it.addElement("sortOrder", false)
        it.addElement("id", false)
        it.addElement("type", false)
    }

    /**
     * Called by serialize with the structure already open. It writes only the elements, not the
     * enclosing begin or end.
     */
    fun NativeAdResponse.`write$Self$NativeAdResponse`(output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val target = this
        // All four elements are written on every call, nulls included, at the indexes the
        // descriptor assigned. The nullable wrapper lets the format write its own null form.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer,target.isEnabled)
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer,target.sortOrder)
        output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer,target.id)
        output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer,target.type)
    }

    override fun serialize(encoder: Encoder, value: NativeAdResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        value.`write$Self$NativeAdResponse`(output,serialDesc)
        output.endStructure(serialDesc)
    }

    /**
     * Accepts the four keys in any order but requires each to appear. Any index outside 0..3 or
     * any absent key ends in an exception instead of a partly filled object.
     */
    override fun deserialize(decoder: Decoder): NativeAdResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Bit n records that element n was read. For example, sortOrder at index 1 sets 0x2 and
        // type at index 3 sets 0x8.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        
        // decodeElementIndex returns -1 once the structure has no more elements, which ends the
        // loop.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    // The current value is passed in as the previous one. For strings it does not
                    // affect the result, so a repeated key keeps the later value.
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, local0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, local1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, local2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, local3)
                    bitMask0 = bitMask0 or 0x8
                }
                else -> {
                    // An index the descriptor does not define is rejected rather than skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // all four fields are required
        if ((bitMask0 and 0xf) != 0xf) {
            // Example: input holding only isEnabled and id gives a mask of 0x5. Since 0x5 and 0xf
            // is not 0xf, the call reports sortOrder and type, the elements whose bits are unset.
            throwMissingFieldException(bitMask0, 0xf, serialDesc)
        }
        return NativeAdResponse(local0, local1, local2, local3)
    }

    /**
     * Returns one serializer per element, in index order. Each is wrapped as nullable to match the
     * String? properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val t0 = StringSerializer

        val t1 = t0
        return arrayOf(t1.nullable, t1.nullable, t1.nullable, t1.nullable)
    }

    /**
     * The class has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
