/*
 * Encodes and decodes MembersListResponse as a four-element structure: msisdn, owner, status and
 * you at indices 0 to 3, each a nullable string. serialize writes the elements in index order.
 * deserialize reads them in any order the input gives and sets one bit of a mask per element.
 * After endStructure it throws unless all four keys appeared, even if their values are null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ixvezo.member.response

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
object MembersListResponseSerializer : GeneratedSerializer<MembersListResponse> {
    /**
     * Elements are declared non-optional, which is what makes the mask check in deserialize demand
     * all four keys. The order here fixes the indices used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.ixvezo.response.member.MembersListResponse",
        MembersListResponseSerializer, 4
    ).also { descriptor ->
        descriptor.addElement("msisdn", false)
        descriptor.addElement("owner", false)
        descriptor.addElement("status", false)
        descriptor.addElement("you", false)
    }


    /**
     * Keeps the interface default, as the class is not generic.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable string serializer per element, in descriptor order.
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
            )
    }

    override fun serialize(encoder: Encoder, value: MembersListResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Null values are still handed to the encoder, so the format chooses how to write them.
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.msisdn)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.owner)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.status)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.you)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MembersListResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var msisdn: String? = null
        var owner: String? = null
        var status: String? = null
        var you: String? = null
        // Bits 1, 2, 4 and 8 mark elements 0 to 3, and all four together give 15.
        var seen = 0
        var done = true
        while (done) {
            // Any index other than 0 to 3 or DECODE_DONE throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = false
                }

                0 -> {
                    msisdn = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), msisdn)
                    seen = seen or 1
                }
                1 -> {
                    owner = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), owner)
                    seen = seen or 2
                }
                2 -> {
                    status = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), status)
                    seen = seen or 4
                }
                3 -> {
                    you = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), you)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Every property must be present in the input, even when its value is null
        if ((seen and 0xf) != 15) {
            // For example, an entry with msisdn, owner and status but no you key gives seen = 7.
            // Since 7 differs from 15, decoding fails and names you.
            throwMissingFieldException(seen, 15, descriptor)
        }
        return MembersListResponse(
            msisdn = msisdn,
            owner = owner,
            status = status,
            you = you
            )
    }
}
