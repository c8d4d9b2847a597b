/*
 * Reads and writes SavedOffersItemResponse as a ten-element structure of nullable strings, every
 * element using the built-in String serializer. serialize writes all ten elements in index order,
 * null ones included, then closes the structure. deserialize keeps one local per element plus a
 * single Int bitmask, loops until the decoder signals the end, and ORs in bit n for each index n
 * it sees; the model's constructor then requires all ten bits. The descriptor's element order ties
 * each index to a property, so the descriptor, both methods and childSerializers must change
 * together.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SavedOffersItemResponseSerializer: GeneratedSerializer<SavedOffersItemResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.myob.response.SavedOffersItemResponse", this, 10).apply {
            // Each name is the key used in encoded form; false marks the element as not optional,
            // and an element's index is its call position, starting at 0.
            addElement("onnet", false)
            addElement("data", false)
            addElement("social", false)
            addElement("sms", false)
            addElement("offnet", false)
            addElement("validity", false)
            addElement("date", false)
            addElement("amount", false)
            addElement("offerName", false)
            addElement("id", false)
        }

    override fun serialize(encoder: Encoder, value: SavedOffersItemResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.run {
            // The property given at each index must match the name registered at the same index in
            // the descriptor, or values are written under the wrong key.
            encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.onnet)
            encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.data)
            encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.social)
            encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.sms)
            encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.offnet)
            encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.validity)
            encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.date)
            encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.amount)
            encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.offerName)
            encodeNullableSerializableElement(serialDesc, 9, String.serializer(), value.id)
            // endStructure completes the object opened with beginStructure and has to follow the
            // last element.
            endStructure(serialDesc)
        }
    }

    override fun deserialize(decoder: Decoder): SavedOffersItemResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Starts at 0 and only gains bits; an Int holds the ten bits needed here with room to
        // spare.
        var bitmask0 = 0
        var local0: String?=null
        var local1: String?=null
        var local2: String?=null
        var local3: String?=null
        var local4: String?=null
        var local5: String?=null
        var local6: String?=null
        var local7: String?=null
        var local8: String?=null
        var local9: String?=null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), local0)
                    // Bit n marks index n as present even when the decoded value is null, so
                    // explicit nulls pass the later check.
                    bitmask0 = bitmask0 or 0b1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), local1)
                    bitmask0 = bitmask0 or 0b10
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), local2)
                    bitmask0 = bitmask0 or 0b100
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), local3)
                    bitmask0 = bitmask0 or 0b1000
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), local4)
                    bitmask0 = bitmask0 or 0b10000
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), local5)
                    bitmask0 = bitmask0 or 0b100000
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), local6)
                    bitmask0 = bitmask0 or 0b1000000
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(serialDesc, 7, String.serializer(), local7)
                    bitmask0 = bitmask0 or 0b10000000
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(serialDesc, 8, String.serializer(), local8)
                    bitmask0 = bitmask0 or 0b100000000
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(serialDesc, 9, String.serializer(), local9)
                    // Index 9 sets bit 0b1000000000 (512), the highest bit of the 1023 mask.
                    bitmask0 = bitmask0 or 0b1000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop ends; if a required field is missing, the
        // constructor throws after the structure is already closed.
        input.endStructure(serialDesc)
        return SavedOffersItemResponse(
            bitmask0, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9
        )
    }

    /**
     * Lists ten nullable String serializers in descriptor index order; their count and order must
     * follow the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
}
