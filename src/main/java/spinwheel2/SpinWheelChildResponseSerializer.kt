/*
 * Converts one SpinWheelChildResponse to and from a kotlinx.serialization format through element
 * indices 0 to 6, which follow the constructor order. The descriptor built in init is shared by
 * serialize and deserialize. serialize writes all seven strings, including nulls. deserialize
 * accepts keys in any order, marks each one in a bit mask and rejects input that is missing any
 * key. SpinTheWheelResponse's list serializer calls this object once per tile in its model list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package spinwheel2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SpinWheelChildResponseSerializer : GeneratedSerializer<SpinWheelChildResponse> {
    override val descriptor: SerialDescriptor
    init {
        // The element count 7 must match the addElement calls, and passing this object lets the
        // descriptor get element descriptors from childSerializers.
        val serialDesc =
            PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.spin_wheel.SpinWheelChildResponse", SpinWheelChildResponseSerializer, 7)
        // This order sets the indices used in serialize and deserialize. false makes each key
        // required, so, for instance, a tile lacking emoji fails to decode even though emoji may
        // be null.
        serialDesc.addElement("value", false)
        serialDesc.addElement("price", false)
        serialDesc.addElement("rewardType", false)
        serialDesc.addElement("apId", false)
        serialDesc.addElement("incentiveValue", false)
        serialDesc.addElement("emoji", false)
        serialDesc.addElement("tileColor", false)
        descriptor = serialDesc
    }

    /**
     * Every property goes through the nullable encode call, so nulls reach the encoder instead of
     * being dropped here.
     */
    override fun serialize(encoder: Encoder, value: SpinWheelChildResponse) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        composite.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.value)
        composite.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.price)
        composite.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.rewardType)
        composite.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.apId)
        composite.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.incentiveValue)
        composite.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.emoji)
        composite.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.tileColor)
        composite.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Each decoded index stores into its local and sets bit 1 shl index. A repeated key decodes
     * again, and the result replaces the earlier value passed as the last argument without
     * failing.
     */
    override fun deserialize(decoder: Decoder): SpinWheelChildResponse {
        val serialDesc = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(serialDesc)
        var value: String? = null
        var price: String? = null
        var rewardType: String? = null
        var apId: String? = null
        var incentiveValue: String? = null
        var emoji: String? = null
        var tileColor: String? = null
        var flags = 0
        var inputLoop = true
        while (inputLoop) {
            when (val index = composite.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> inputLoop = false
                0 -> {
                    value = composite.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), value)
                    flags = flags or 0x00001
                }
                1 -> {
                    price = composite.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), price)
                    flags = flags or 0x00002
                }
                2 -> {
                    rewardType = composite.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), rewardType)
                    flags = flags or 0x00004
                }
                3 -> {
                    apId = composite.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), apId)
                    flags = flags or 0x00008
                }
                4 -> {
                    incentiveValue = composite.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), incentiveValue)
                    flags = flags or 0x00010
                }
                5 -> {
                    emoji = composite.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), emoji)
                    flags = flags or 0x00020
                }
                6 -> {
                    tileColor = composite.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), tileColor)
                    flags = flags or 0x00040
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the presence check, so the mask is tested only once the
        // whole tile has been read.
        composite.endStructure(serialDesc)
        // Every element must be present in the input, even when its value is null
        if ((flags and 0x7f) != 0x7f) {
            // Example: a tile with every key except tileColor ends with flags 0x3f rather than
            // 0x7f, so this throws and names tileColor. A tileColor given as null sets 0x40 and
            // passes.
            throwMissingFieldException(flags, 0x7f, serialDesc)
        }
        return SpinWheelChildResponse(
            value = value,
            price = price,
            rewardType = rewardType,
            apId = apId,
            incentiveValue = incentiveValue,
            emoji = emoji,
            tileColor = tileColor,
        )
    }

    /**
     * Lists a nullable String serializer for each of the seven elements in index order. The
     * descriptor derives element kinds from these, so an added property needs an entry here at the
     * same position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
