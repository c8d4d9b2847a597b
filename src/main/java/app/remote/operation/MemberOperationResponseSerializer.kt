/*
 * Converts MemberOperationResponse to and from a one-element structure. Decoding reads element
 * indices until done, records in a bit mask which ones appeared, and rejects input that lacks
 * status. Encoding writes status every time, null or not.
 */
package app.remote.operation

import kotlinx.serialization.KSerializer
import app.serial.UnknownFieldException
import serialization.ext.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import wo.GeneratedSerializer
import wo.PluginGeneratedSerialDescriptor
import wo.StringSerializer
import wo.throwMissingFieldException
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [MemberOperationResponse]; the `status` element is required.
 */
public object MemberOperationResponseSerializer : GeneratedSerializer<MemberOperationResponse> {
    /**
     * There is one element at index 0, and the false flag marks it as not optional, which matches
     * the check made after decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.ixvezo.response.operation.MemberOperationResponse", this, 1).apply {
        addElement("status", false)
    }


    /**
     * Element 0 may hold a null value, so its serializer is the nullable form of the string
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): MemberOperationResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var idx = -1
        var seen = 0
        var f0: String? = null

        loop@ while (true) {
            // Any index other than 0 or DECODE_DONE is an element the descriptor does not list, so
            // decoding stops with UnknownFieldException.
            when (composite.decodeElementIndex(desc).also { idx = it }) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    f0 = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, f0)
                    // Bit 0 marks status as seen, and an explicit null still sets it, so an input
                    // whose status is null passes the required check.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(desc)

        // "status" has no default, so it must have been present in the input
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, desc)
        }

        val value = MemberOperationResponse(
            status = f0,
        )
        return value
    }

    override fun serialize(encoder: Encoder, value: MemberOperationResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        run {
            val v = value.status
            // Status is written even when it is null, so every output carries the element that the
            // decoder requires.
            composite.encodeNullableSerializableElement(desc, 0, StringSerializer, v)
        }
        composite.endStructure(desc)
    }
}
