/*
 * Converts SignalsDataTroubleShootResponse to and from a structure of two optional nullable
 * strings, "key" and "label". Serialization writes each one only when it is non-null or the
 * encoder asks for defaults. Decoding notes in a bit mask which elements arrived; since neither
 * element is required, it raises no error for missing input. It builds the object with its
 * no-argument defaults and then assigns the decoded values.
 */
package app.troubleshoot2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object SignalsDataTroubleShootResponseSerializer : GeneratedSerializer<SignalsDataTroubleShootResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("work.space.superapp.data.remote.dto.troubleshooting.resposne.initial.SignalsDataTroubleShootResponse") {
            element("key", String.serializer().nullable.descriptor, isOptional = true)
            element("label", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: SignalsDataTroubleShootResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // .not().not() leaves the Boolean unchanged, so the test is simply: defaults requested, or
        // key non-null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0).not().not() || value.key != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.key)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1).not().not() || value.label != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.label)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): SignalsDataTroubleShootResponse {
        var isDeclared = true
        var declaredFieldCount = 0
        // declaredField holds "key" (index 0) and declaredField2 holds "label" (index 1).
        var declaredField: String? = null
        var declaredField2: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (isDeclared) {
            val zIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (zIndex) {
                CompositeDecoder.DECODE_DONE -> isDeclared = false
                0 -> {
                    declaredField = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), declaredField)
                    declaredFieldCount = declaredFieldCount or (1 shl 0)
                }
                1 -> {
                    declaredField2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), declaredField2)
                    declaredFieldCount = declaredFieldCount or (1 shl 1)
                }
                else -> throw SerializationException("An unknown field for index $zIndex")
            }
        }
        compositeDecoder.endStructure(descriptor)

        // The mutable properties allow the object to be constructed first and filled in
        // afterwards; an element that never appeared is set to null, the same as its default.
        return SignalsDataTroubleShootResponse().apply {
            // The infix and binds tighter than ==, so this reads (mask and 1) == 0. Example: input
            // with only "label" gives mask 2, so key becomes null and label takes the decoded
            // string; {} leaves both null.
            key = if (declaredFieldCount and (1 shl 0) == 0) null else declaredField
            label = if (declaredFieldCount and (1 shl 1) == 0) null else declaredField2
        }
    }

}
