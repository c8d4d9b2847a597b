/*
 * Serializes SuperViewUserResponse as a nine-element structure in which every element is a
 * nullable string, indexed 0 to 8 in declaration order from amount to billPaidLbl. serialize
 * writes every field at its index, so null fields are emitted as nulls rather than skipped.
 * deserialize accepts the elements in any order, tracks presence with one bit per index, and
 * builds the object only if all nine keys appeared. When a field is added or moved, its element
 * index, addElement position, mask bit and constructor argument position must all stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.superview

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SuperViewUserResponseSerializer : GeneratedSerializer<SuperViewUserResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.dashboard.response.superview.SuperViewUserResponse", this, 9).apply {
            // Each false marks the element as required, so a key absent from the input is an error
            // even though its value may be null.
            addElement("amount", false)
            addElement("amountLbl", false)
            addElement("dueDate", false)
            addElement("dueDateLbl", false)
            addElement("message", false)
            addElement("msisdn", false)
            addElement("network", false)
            addElement("subscriberType", false)
            addElement("billPaidLbl", false)
        }

    override fun serialize(encoder: Encoder, value: SuperViewUserResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // For a null value the encoder writes null rather than calling String.serializer(); the
        // same applies to each of the nine fields.
        compositeEncoder.encodeNullableSerializableElement(descriptor,0, String.serializer(), value.amount)
        compositeEncoder.encodeNullableSerializableElement(descriptor,1, String.serializer(), value.amountLbl)
        compositeEncoder.encodeNullableSerializableElement(descriptor,2, String.serializer(), value.dueDate)
        compositeEncoder.encodeNullableSerializableElement(descriptor,3, String.serializer(), value.dueDateLbl)
        compositeEncoder.encodeNullableSerializableElement(descriptor,4, String.serializer(), value.message)
        compositeEncoder.encodeNullableSerializableElement(descriptor,5, String.serializer(), value.msisdn)
        compositeEncoder.encodeNullableSerializableElement(descriptor,6, String.serializer(), value.network)
        compositeEncoder.encodeNullableSerializableElement(descriptor,7, String.serializer(), value.subscriberType)
        compositeEncoder.encodeNullableSerializableElement(descriptor,8, String.serializer(), value.billPaidLbl)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): SuperViewUserResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each slot is held as Any? and stays null until its element is decoded; the slots are
        // cast back to String? when the object is built.
        var obj0_ : Any? = null
        var obj1_ : Any? = null
        var obj2_ : Any? = null
        var obj3_ : Any? = null
        var obj4_ : Any? = null
        var obj5_ : Any? = null
        var obj6_ : Any? = null
        var obj7_ : Any? = null
        var obj8_ : Any? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        var local = 1
        // Runs until decodeElementIndex returns -1 at the end of the structure; any index outside
        // 0 to 8 throws UnknownFieldException.
        while (local != 0) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> local = 0
                0 -> {
                    // The current slot value is passed in, and if a key is repeated in the input
                    // the later decoded value is the one kept.
                    obj0_ = compositeDecoder.decodeNullableSerializableElement(descriptor,0, String.serializer(), obj0_)
                    // Element i sets bit 1 shl i, running 1, 2, 4 and so on up to 0x100 for index
                    // 8.
                    seen = seen or 1
                }
                1 -> {
                    obj1_ = compositeDecoder.decodeNullableSerializableElement(descriptor,1, String.serializer(), obj1_)
                    seen = seen or 2
                }
                2 -> {
                    obj2_ = compositeDecoder.decodeNullableSerializableElement(descriptor,2, String.serializer(), obj2_)
                    seen = seen or 4
                }
                3 -> {
                    obj3_ = compositeDecoder.decodeNullableSerializableElement(descriptor,3, String.serializer(), obj3_)
                    seen = seen or 0x8
                }
                4 -> {
                    obj4_ = compositeDecoder.decodeNullableSerializableElement(descriptor,4, String.serializer(), obj4_)
                    seen = seen or 0x10
                }
                5 -> {
                    obj5_ = compositeDecoder.decodeNullableSerializableElement(descriptor,5, String.serializer(), obj5_)
                    seen = seen or 0x20
                }
                6 -> {
                    obj6_ = compositeDecoder.decodeNullableSerializableElement(descriptor,6, String.serializer(), obj6_)
                    seen = seen or 0x40
                }
                7 -> {
                    obj7_ = compositeDecoder.decodeNullableSerializableElement(descriptor,7, String.serializer(), obj7_)
                    seen = seen or 0x80
                }
                8 -> {
                    obj8_ = compositeDecoder.decodeNullableSerializableElement(descriptor,8, String.serializer(), obj8_)
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All nine elements are required
        if (511 != (seen and 0x1ff)) {
            // 0x1ff and 511 both cover bits 0 to 8. Example: input missing only msisdn (index 5)
            // leaves seen = 511 - 0x20 = 479, so 479 is not 511 and the exception names msisdn.
            throwMissingFieldException(seen, 511, descriptor)
        }
        // Arguments follow the constructor order, which matches element indices 0 to 8; every slot
        // holds either null or a String, so each cast succeeds.
        return SuperViewUserResponse(obj0_ as String?, obj1_ as String?, obj2_ as String?, obj3_ as String?, obj4_ as String?, obj5_ as String?, obj6_ as String?, obj7_ as String?, obj8_ as String?)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable string serializer per element, in index order, matching the nine addElement
        // calls.
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }
}
