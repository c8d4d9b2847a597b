/*
 * Encodes and decodes DalmeRaResponse as a structure with the single key dalmeRaPdf. serialize
 * writes that key even when its value is null. deserialize reads keys until the decoder reports
 * the end, rejects any other index and requires the key to have appeared.
 */
@file:OptIn(InternalSerializationApi::class)
// UnknownFieldException is only published for generated serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dalmera.response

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

object DalmeRaResponseSerializer : GeneratedSerializer<DalmeRaResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.tax_certificate.response.DalmeRaResponse",
            DalmeRaResponseSerializer, 1
        ).apply {
            // With optional false the key is mandatory when decoding, though its value may be
            // null.
            addElement("dalmeRaPdf", false)
        }

    override fun serialize(encoder: Encoder, value: DalmeRaResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.dalmeRaPdf)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DalmeRaResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var pdf: String? = null
        var continueLoop = true
        var mask0 = 0

        while (continueLoop) {
            // An index of -1 ends the loop. Any index other than 0 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> {
                    continueLoop = false
                }

                0 -> {
                    pdf = input.decodeNullableSerializableElement(desc, 0, String.serializer(), pdf)
                    // A plain assignment is enough here instead of or, because 1 is the only bit
                    // this mask can hold.
                    mask0 = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The only property is required.
        if (1 != (mask0 and 1)) {
            // Example: an empty object leaves mask0 at 0, and 0 and 1 is 0, so decoding fails here
            // rather than returning a null dalmeRaPdf.
            throwMissingFieldException(mask0, 1, descriptor)
        }
        return DalmeRaResponse(pdf)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * One nullable String serializer, matching dalmeRaPdf.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }
}
