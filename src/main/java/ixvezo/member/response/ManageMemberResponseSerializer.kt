/*
 * Converts ManageMemberResponse to and from any kotlinx.serialization format through a six-element
 * descriptor. Element indices 0 to 5 fix the order: offer, totalMembers, engagedMembers,
 * membersList, view, remainingAttempts. serialize and deserialize both walk those same indices.
 * The member list at index 3 goes through the lazily built list serializer held in slot 3 of
 * manageMemberChildSerializers. Decoding collects elements in whatever order the input gives,
 * marks each one in a bit mask, and rejects the result unless all six keys were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ixvezo.member.response

import ixsavex.response.OfferInnerResponseItem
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

/** The offer DTO's serializer (plugin-generated). */
private val OfferInnerResponseItemSerializer get() = OfferInnerResponseItem.serializer()

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ManageMemberResponseSerializer : GeneratedSerializer<ManageMemberResponse> {
    // Each element is added with isOptional false, so a key absent from the input counts as
    // missing even though every property type is nullable. The order of the addElement calls must
    // match the indices used in serialize, deserialize and childSerializers.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.ixvezo.response.member.ManageMemberResponse",
        ManageMemberResponseSerializer, 6
    ).also { descriptor ->
        descriptor.addElement("offer", false)
        descriptor.addElement("totalMembers", false)
        descriptor.addElement("engagedMembers", false)
        descriptor.addElement("membersList", false)
        descriptor.addElement("view", false)
        descriptor.addElement("remainingAttempts", false)
    }


    // Returns the interface default, since ManageMemberResponse has no type parameters.
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }


    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow descriptor element order, and each is wrapped with nullable so null
        // counts as allowed. Index 3 forces the shared lazy list serializer, and its !! relies on
        // that array slot being filled.
        return arrayOf(
            OfferInnerResponseItemSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (manageMemberChildSerializers[3]!!.value as KSerializer<List<MembersListResponse>>).nullable,
            String.serializer().nullable,
            String.serializer().nullable
            )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ManageMemberResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Every element is passed to the encoder even when its value is null, so the format
        // decides how a null is written.
        output.encodeNullableSerializableElement(descriptor, 0, OfferInnerResponseItemSerializer, value.offer)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.totalMembers)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.engagedMembers)
        output.encodeNullableSerializableElement(descriptor, 3, manageMemberChildSerializers[3]!!.value as KSerializer<List<MembersListResponse>>, value.membersList)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.view)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.remainingAttempts)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ManageMemberResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = manageMemberChildSerializers
        var offer: OfferInnerResponseItem? = null
        var totalMembers: String? = null
        var engagedMembers: String? = null
        var membersList: List<MembersListResponse>? = null
        var view: String? = null
        var remainingAttempts: String? = null
        // Bit i of seen records that element i was read. The done flag stays true while elements
        // remain and turns false on DECODE_DONE, which ends the loop.
        var seen = 0
        var done = true
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = false
                }

                0 -> {
                    // The current value is passed in as the old value, so if a key repeats, the
                    // decoder receives what was read before.
                    offer = input.decodeNullableSerializableElement(descriptor, 0, OfferInnerResponseItemSerializer, offer)
                    seen = seen or 1
                }
                1 -> {
                    totalMembers = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), totalMembers)
                    seen = seen or 2
                }
                2 -> {
                    engagedMembers = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), engagedMembers)
                    seen = seen or 4
                }
                3 -> {
                    membersList = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        serializers[3]!!.value as KSerializer<List<MembersListResponse>>,
                        membersList
                    )
                    // 0x10 shr 1 is 8, the bit for element 3, so the six bits are 1, 2, 4, 8, 16
                    // and 32, which sum to 63.
                    seen = seen or 0x10.shr(1)
                }
                4 -> {
                    view = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), view)
                    seen = seen or 0x10
                }
                5 -> {
                    remainingAttempts = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), remainingAttempts)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Every property must be present in the input, even when its value is null
        if ((seen and 0x3f) != 63) {
            // For example, input holding only offer and membersList leaves seen at 1 or 8 = 9.
            // Since 9 differs from 63, this call reports the four unset elements by name from the
            // descriptor.
            throwMissingFieldException(seen, 63, descriptor)
        }
        return ManageMemberResponse(
            offer = offer,
            totalMembers = totalMembers,
            engagedMembers = engagedMembers,
            membersList = membersList,
            view = view,
            remainingAttempts = remainingAttempts
            )
    }
}
