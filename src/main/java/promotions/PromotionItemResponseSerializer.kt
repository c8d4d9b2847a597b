/*
 * Converts PromotionItemResponse to and from any kotlinx.serialization format as a structure of
 * twenty elements, every one of them optional. The descriptor maps names to indexes 0 to 19.
 * write$Self, the decode branches, the bit masks, the property assignments and childSerializers
 * all use those same indexes, so a new field must be added in each place at the same position.
 * Encoding skips null properties unless the encoder asks for defaults. Decoding accepts any subset
 * of keys, leaves the absent ones null, and builds the result through the no-argument constructor.
 * The file-level suppression lets the code use the library's internal StringSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package promotions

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

@OptIn(InternalSerializationApi::class)
object PromotionItemResponseSerializer : GeneratedSerializer<PromotionItemResponse> {
    /**
     * The 20 is the element count and must equal the number of addElement calls. Formats and error
     * messages report the serial name given here.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.dashboard.response.promotions.PromotionItemResponse", PromotionItemResponseSerializer, 20).also {
        // true marks each element as optional, so decoding succeeds when a key is absent, and no
        // missing-field check is made afterwards.
        it.addElement("isZeroRated", true)
        it.addElement("smallImage", true)
        it.addElement("vasType", true)
        it.addElement("pageTitle", true)
        it.addElement("redirectionType", true)
        it.addElement("description", true)
        it.addElement("deeplinkUrl", true)
        it.addElement("title", true)
        it.addElement("priority", true)
        it.addElement("vasLabel", true)
        it.addElement("deeplinkIdentifier", true)
        it.addElement("mainImage", true)
        it.addElement("webUrl", true)
        it.addElement("pageDescription", true)
        it.addElement("partnerId", true)
        it.addElement("deeplinkParams", true)
        it.addElement("dialerCode", true)
        it.addElement("buttonText", true)
        it.addElement("sortOrder", true)
        it.addElement("validity", true)
    }

    /**
     * Called by serialize with the structure already open. It emits only the element entries, in
     * index order.
     */
    fun PromotionItemResponse.`write$Self$PromotionItemResponse`(output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val target = this
        // A null property counts as its default. It is written only when
        // shouldEncodeElementDefault reports that the format wants defaults, for example Json with
        // encodeDefaults enabled. A non-null value is always written. Example: with only title set
        // and defaults off, the output holds just title.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || target.isZeroRated != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer,target.isZeroRated)
        }
        // The same rule applies to every remaining element. Each condition must test the property
        // whose index is passed to its encode call.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || target.smallImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer,target.smallImage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || target.vasType != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer,target.vasType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || target.pageTitle != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer,target.pageTitle)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || target.redirectionType != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer,target.redirectionType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || target.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer,target.description)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || target.deeplinkUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer,target.deeplinkUrl)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || target.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer,target.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || target.priority != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer,target.priority)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || target.vasLabel != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer,target.vasLabel)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || target.deeplinkIdentifier != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer,target.deeplinkIdentifier)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || target.mainImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer,target.mainImage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || target.webUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer,target.webUrl)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || target.pageDescription != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer,target.pageDescription)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || target.partnerId != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, StringSerializer,target.partnerId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || target.deeplinkParams != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, StringSerializer,target.deeplinkParams)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || target.dialerCode != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, StringSerializer,target.dialerCode)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || target.buttonText != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, StringSerializer,target.buttonText)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || target.sortOrder != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, StringSerializer,target.sortOrder)
        }
        // validity, at index 19, is the last element. A new property would take index 20 here, in
        // the descriptor and in the decoder.
        if (output.shouldEncodeElementDefault(serialDesc, 19) || target.validity != null) {
            output.encodeNullableSerializableElement(serialDesc, 19, StringSerializer,target.validity)
        }
    }

    /**
     * beginStructure and endStructure wrap write$Self so the format can open and close the object
     * around the elements.
     */
    override fun serialize(encoder: Encoder, value: PromotionItemResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        value.`write$Self$PromotionItemResponse`(output,serialDesc)
        output.endStructure(serialDesc)
    }

    /**
     * Reads an object containing any subset of the twenty keys and never reports missing ones. An
     * empty structure yields an instance with every property null.
     */
    override fun deserialize(decoder: Decoder): PromotionItemResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Bit n, which is 1 shl n, records that element n was read. Index 0 sets 0x1, index 12
        // (webUrl) sets 0x1000, and index 19 (validity) sets 0x80000. A single Int holds 32 bits,
        // so this mask can track at most 32 elements.
        var bitMask0 = 0
        // Each local holds the decoded value of the element with the same index and starts as
        // null.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: String? = null
        var local11: String? = null
        var local12: String? = null
        var local13: String? = null
        var local14: String? = null
        var local15: String? = null
        var local16: String? = null
        var local17: String? = null
        var local18: String? = null
        var local19: String? = null

// Elements arrive in input order. decodeElementIndex returns -1 when the structure ends, which can
// happen before any element is read.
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
                // From index 4 on, each mask doubles the previous one, 0x10, 0x20 and so on, so
                // the bit for index n is always 1 shl n.
                4 -> {
                    local4 = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer, local4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer, local5)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer, local6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer, local7)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer, local8)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer, local9)
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(serialDesc, 10, StringSerializer, local10)
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    local11 = input.decodeNullableSerializableElement(serialDesc, 11, StringSerializer, local11)
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    local12 = input.decodeNullableSerializableElement(serialDesc, 12, StringSerializer, local12)
                    bitMask0 = bitMask0 or 0x1000
                }
                13 -> {
                    local13 = input.decodeNullableSerializableElement(serialDesc, 13, StringSerializer, local13)
                    bitMask0 = bitMask0 or 0x2000
                }
                14 -> {
                    local14 = input.decodeNullableSerializableElement(serialDesc, 14, StringSerializer, local14)
                    bitMask0 = bitMask0 or 0x4000
                }
                15 -> {
                    local15 = input.decodeNullableSerializableElement(serialDesc, 15, StringSerializer, local15)
                    bitMask0 = bitMask0 or 0x8000
                }
                16 -> {
                    local16 = input.decodeNullableSerializableElement(serialDesc, 16, StringSerializer, local16)
                    bitMask0 = bitMask0 or 0x10000
                }
                17 -> {
                    local17 = input.decodeNullableSerializableElement(serialDesc, 17, StringSerializer, local17)
                    bitMask0 = bitMask0 or 0x20000
                }
                18 -> {
                    local18 = input.decodeNullableSerializableElement(serialDesc, 18, StringSerializer, local18)
                    bitMask0 = bitMask0 or 0x40000
                }
                19 -> {
                    local19 = input.decodeNullableSerializableElement(serialDesc, 19, StringSerializer, local19)
                    bitMask0 = bitMask0 or 0x80000
                }
                else -> {
                    // This branch is reached only when the decoder yields an index the descriptor
                    // does not define, and that index is rejected rather than skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // The no-argument constructor sets every property to null. The assignments below then
        // store what was read.
        val instance = PromotionItemResponse()
        // An unset bit gives null, the same as the default. A set bit gives the decoded value,
        // which may itself be null if the input held an explicit null. Example: input with only
        // title and webUrl gives 0x80 or 0x1000 = 0x1080, so only those two receive decoded
        // values.
        instance.isZeroRated = if (bitMask0 and 0x1 == 0) null else local0
        instance.smallImage = if (bitMask0 and 0x2 == 0) null else local1
        instance.vasType = if (bitMask0 and 0x4 == 0) null else local2
        instance.pageTitle = if (bitMask0 and 0x8 == 0) null else local3
        instance.redirectionType = if (bitMask0 and 0x10 == 0) null else local4
        instance.description = if (bitMask0 and 0x20 == 0) null else local5
        instance.deeplinkUrl = if (bitMask0 and 0x40 == 0) null else local6
        instance.title = if (bitMask0 and 0x80 == 0) null else local7
        instance.priority = if (bitMask0 and 0x100 == 0) null else local8
        instance.vasLabel = if (bitMask0 and 0x200 == 0) null else local9
        instance.deeplinkIdentifier = if (bitMask0 and 0x400 == 0) null else local10
        instance.mainImage = if (bitMask0 and 0x800 == 0) null else local11
        instance.webUrl = if (bitMask0 and 0x1000 == 0) null else local12
        instance.pageDescription = if (bitMask0 and 0x2000 == 0) null else local13
        instance.partnerId = if (bitMask0 and 0x4000 == 0) null else local14
        instance.deeplinkParams = if (bitMask0 and 0x8000 == 0) null else local15
        instance.dialerCode = if (bitMask0 and 0x10000 == 0) null else local16
        instance.buttonText = if (bitMask0 and 0x20000 == 0) null else local17
        instance.sortOrder = if (bitMask0 and 0x40000 == 0) null else local18
        // The instance is mutated after construction, which works only because every property is a
        // var.
        instance.validity = if (bitMask0 and 0x80000 == 0) null else local19
        return instance
    }

    /**
     * Returns one nullable StringSerializer per element, in index order. The array length must
     * stay at 20 to match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val t0 = StringSerializer

        val t1 = t0
        return arrayOf(t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable, t1.nullable)
    }

    /**
     * The class has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
