/*
 * Encodes and decodes MonthsResponse as a structure of two elements keyed identifier and value,
 * both nullable strings. serialize writes them in index order. deserialize accepts them in any
 * order, marks each in a bit mask and requires both before building the object.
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

object MonthsResponseSerializer : GeneratedSerializer<MonthsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.tax_certificate.response.MonthsResponse",
            MonthsResponseSerializer, 2
        ).apply {
            addElement("identifier", false)
            // Neither key is optional, so each must be present even when its value is null.
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: MonthsResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.identifier)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MonthsResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var identifier: String? = null
        var continueLoop = true
        var mask0 = 0
        // Holds the decoded value key. It is passed back as the previous value each time that key
        // is decoded.
        var itemValue: String? = null

        while (continueLoop) {
            // The loop ends on -1. Indices other than 0 or 1 throw UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> {
                    continueLoop = false
                }
                0 -> {
                    identifier = input.decodeNullableSerializableElement(desc, 0, String.serializer(), identifier)
                    mask0 = mask0 or 1
                }
                1 -> {
                    itemValue = input.decodeNullableSerializableElement(desc, 1, String.serializer(), itemValue)
                    mask0 = mask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Both properties are required.
        if (3 != (mask0 and 3)) {
            // Example: input with only identifier leaves mask0 = 1. Since 1 and 3 is 1, the
            // missing value key is reported here instead of returning a null value.
            throwMissingFieldException(mask0, 3, descriptor)
        }
        return MonthsResponse(identifier, itemValue)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Two nullable String serializers, one per element, in descriptor order.
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }
}
