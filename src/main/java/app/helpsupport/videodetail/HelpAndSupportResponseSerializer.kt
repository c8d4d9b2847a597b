/*
 * Converts HelpAndSupportResponse to and from a two-element structure whose elements are nullable
 * lists. The list serializers come from HelpAndSupportResponse.lazySerializers. Serialize,
 * deserialize and childSerializers all read index 0 for list and index 1 for tutorialList, so
 * those indexes must match the descriptor order. Null lists are handed to the encoder as nulls,
 * and decoding demands that both keys appear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.helpsupport.videodetail

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object HelpAndSupportResponseSerializer : GeneratedSerializer<HelpAndSupportResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.helpandsupport.HelpAndSupportResponse", this, 2).apply {
        addElement("list", false)
        addElement("tutorialList", false)
    }

    override fun serialize(encoder: Encoder, value: HelpAndSupportResponse) {
        val composite = encoder.beginStructure(descriptor)
        val exposed = HelpAndSupportResponse.lazySerializers
        // The shared lazy array does not keep each entry's exact list type, so the value is cast
        // back before use.
        composite.encodeNullableSerializableElement(descriptor, 0, exposed[0].value as KSerializer<List<ListDetailItemResponse>>, value.list)
        composite.encodeNullableSerializableElement(descriptor, 1, exposed[1].value as KSerializer<List<VideoDetailItem>>, value.tutorialList)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): HelpAndSupportResponse {
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        var list: List<ListDetailItemResponse>? = null
        var tutorialList: List<VideoDetailItem>? = null
        val exposed = HelpAndSupportResponse.lazySerializers
        var i = 0
        while (flag) {
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // The current value is passed in as the old value, so a repeated key hands the
                    // decoder the earlier list.
                    list = composite.decodeNullableSerializableElement(descriptor, 0, exposed[0].value as KSerializer<List<ListDetailItemResponse>>, list)
                    i = i or 1
                }
                1 -> {
                    tutorialList = composite.decodeNullableSerializableElement(descriptor, 1, exposed[1].value as KSerializer<List<VideoDetailItem>>, tutorialList)
                    i = i or 2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required, even when null
        if (3 != (3 and i)) throwMissingFieldException(i, 3, descriptor)
        // A key that is present with null still sets its bit. A response holding two nulls
        // therefore builds an object with both lists null, while a missing key throws above.
        return HelpAndSupportResponse(list, tutorialList)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val exposed = HelpAndSupportResponse.lazySerializers
        // The nullable wrappers match the nullable properties, and the descriptor reads its
        // element descriptors from this array.
        return arrayOf(exposed[0].value.nullable, exposed[1].value.nullable)
    }
}
