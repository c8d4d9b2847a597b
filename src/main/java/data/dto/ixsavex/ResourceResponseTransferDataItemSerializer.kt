/*
 * Converts ResourceResponseTransferDataItem to and from kotlinx.serialization formats through a
 * class descriptor of five nullable string elements. serialize writes each property at its element
 * index, and deserialize accepts the indices in whatever order the decoder reports them. A bit
 * mask records which indices were seen, so null is accepted as a value but an absent key is not.
 * The descriptor, childSerializers and both coding methods share one element order that must
 * change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package data.dto.ixsavex

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ResourceResponseTransferDataItemSerializer : GeneratedSerializer<ResourceResponseTransferDataItem> {
    /**
     * Element order fixes the indices 0 to 4 used below, and the element names are the keys in the
     * encoded form; the serial name is the literal string given, not taken from this class's
     * package.
     */
    private val _descriptor: SerialDescriptor =
        buildClassSerialDescriptor("work.space.superapp.data.remote.dto.ixsavex.dto.ResourceResponseTransferDataItem") {
            element("unit", String.serializer().nullable.descriptor)
            element("value", String.serializer().nullable.descriptor)
            element("key", String.serializer().nullable.descriptor)
            element("label", String.serializer().nullable.descriptor)
            element("sortOrder", String.serializer().nullable.descriptor)
        }

    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }
    /**
     * Must stay index-aligned with the descriptor; all five are nullable strings, matching the
     * property types.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * Empty because the class has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Every property is written in index order, nulls included; how a null appears is left to the
     * encoder.
     */
    override fun serialize(encoder: Encoder, value: ResourceResponseTransferDataItem) {
        val output_ = encoder.beginStructure(descriptor)
        output_.encodeNullableSerializableElement(
            _descriptor, 0, String.serializer(),
            value.unit,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 1, String.serializer(),
            value.value,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 2, String.serializer(),
            value.key,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 3, String.serializer(),
            value.label,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 4, String.serializer(),
            value.sortOrder,
        )
        output_.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ResourceResponseTransferDataItem {
        // Bit n is set once index n has been read; for example, reading unit and key gives 0x01 or
        // 0x04 = 0x05.
        var bitField0_ = 0
        val input_ = decoder.beginStructure(descriptor)
        var local_unit: String? = null
        var local_value: String? = null
        var local_key: String? = null
        var local_label: String? = null
        var local_sortOrder: String? = null
        var done = false
        while (!done) {
            when (val decodeIndex = input_.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // The previous value is passed along, but String's serializer does not merge
                    // with it, so a repeated key is read again and its bit is set again.
                    local_unit = input_.decodeNullableSerializableElement(
                        _descriptor,
                        0, String.serializer(), local_unit,
                    )
                    // Set even when the decoded value is null, which is what lets an explicit null
                    // pass the presence check.
                    bitField0_ = bitField0_ or 0x00000001
                }
                1 -> {
                    local_value = input_.decodeNullableSerializableElement(
                        _descriptor,
                        1, String.serializer(), local_value,
                    )
                    bitField0_ = bitField0_ or 0x00000002
                }
                2 -> {
                    local_key = input_.decodeNullableSerializableElement(
                        _descriptor,
                        2, String.serializer(), local_key,
                    )
                    bitField0_ = bitField0_ or 0x00000004
                }
                3 -> {
                    local_label = input_.decodeNullableSerializableElement(
                        _descriptor,
                        3, String.serializer(), local_label,
                    )
                    bitField0_ = bitField0_ or 0x00000008
                }
                4 -> {
                    local_sortOrder = input_.decodeNullableSerializableElement(
                        _descriptor,
                        4, String.serializer(), local_sortOrder,
                    )
                    bitField0_ = bitField0_ or 0x00000010
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }
        // Ends the structure before the presence check, so a missing field is reported only after
        // every present element was read.
        input_.endStructure(descriptor)
        // every field is required
        if (0x1f != (bitField0_ and 0x1f)) {
            // Example: input with unit, value, key and label but no sortOrder leaves the mask at
            // 0x0f; 0x0f and 0x1f is 0x0f, not 0x1f, so this throws, and the cleared bit 0x10 lets
            // the descriptor name sortOrder.
            throwMissingFieldException(bitField0_, 0x1f, descriptor)
        }
        // Reached only with all five bits set; each property may still be null.
        return ResourceResponseTransferDataItem(
            unit = local_unit,
            value = local_value,
            key = local_key,
            label = local_label,
            sortOrder = local_sortOrder,
        )
    }
}
