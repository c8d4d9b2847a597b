/*
 * Converts the issue list wrapper to and from any kotlinx.serialization format. It has a single
 * required element, list, at index 0, encoded and decoded with the lazy list serializer held in
 * the wrapper's companion. deserialize records whether it saw that element in a bit mask and
 * leaves the presence check to the wrapper's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.helpandsupport.selfhelp

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for help and support issue list responses.
 */
@OptIn(InternalSerializationApi::class)
object IssueListResponseSerializer : GeneratedSerializer<IssueListResponse> {
    /**
     * This serial name is what formats and lookups reading the descriptor will see.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.helpandsupport.selfhelp.HelpAndSupportIssueListResponse",
        this,
        1
    ).apply {
        // Index 0 is the only element. false marks it as required.
        addElement("list", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The entry is wrapped as nullable because the list property may be null.
        val listSerializer = IssueListResponse.childSerializers[0]?.value as KSerializer<List<*>>
        return arrayOf(listSerializer.nullable)
    }

    /**
     * The wrapper has no type parameters, so the interface default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun serialize(encoder: Encoder, value: IssueListResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // A null list is written as an explicit null, which later decodes as present.
        output.encodeNullableSerializableElement(
            desc,
            0,
            IssueListResponse.childSerializers[0]?.value as KSerializer<List<*>>,
            value.list
        )
        output.endStructure(desc)
    }

    /**
     * Reads elements until -1. Each item inside the list is decoded by the item serializer through
     * the list serializer.
     */
    override fun deserialize(decoder: Decoder): IssueListResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = IssueListResponse.childSerializers
        var list: List<*>? = null
        var bitMask = 0
        var decoding = true

        while (decoding) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> decoding = false
                0 -> {
                    list = input.decodeNullableSerializableElement(
                        desc,
                        0,
                        serializers[0]?.value as KSerializer<List<*>>,
                        list
                    )
                    // Bit 1 records that the list was seen. If the key repeats, the later value
                    // wins.
                    bitMask = bitMask or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(desc)
        // Input with no list key reaches here with mask 0, and the constructor throws.
        return IssueListResponse(seen1 = bitMask, list = list)
    }
}
