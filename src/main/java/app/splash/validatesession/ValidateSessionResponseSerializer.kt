/*
 * Encodes and decodes ValidateSessionResponse as a structure with a single element, isUserValid,
 * at index 0. Decoding reads element indices until the decoder reports done. A bit mask records
 * which fields were seen, and an unknown index throws UnknownFieldException. When decoding ends
 * without index 0 having been read, MissingFieldException is thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.splash.validatesession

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
object ValidateSessionResponseSerializer : GeneratedSerializer<ValidateSessionResponse> {
    /**
     * The serial name is this fixed string rather than the class's own package path; formats that
     * record type names use it.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("work.space.superapp.data.remote.dto.splash.validatesession.ValidateSessionResponse") {
            // isOptional false makes the key required even though its value may be null, so input
            // must contain isUserValid, possibly as null.
            element("isUserValid", String.serializer().nullable.descriptor, isOptional = false)
        }

    override fun serialize(e: Encoder, x: ValidateSessionResponse) {
        @Suppress("NAME_SHADOWING")
        val e = e.beginStructure(descriptor)
        e.encodeNullableSerializableElement(descriptor, 0, String.serializer(), x.isUserValid)
        e.endStructure(descriptor)
    }

    override fun deserialize(d: Decoder): ValidateSessionResponse {
        @Suppress("NAME_SHADOWING")
        val d = d.beginStructure(descriptor)
        var done = false
        var i = 0
        var s: kotlin.String? = null
        while (!done) when (val decoderElement = d.decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> done = true
            0 -> {
                // A repeated key overwrites the value read earlier.
                s = d.decodeNullableSerializableElement(descriptor, 0, String.serializer(), s)
                // Bit 0 marks isUserValid as seen; for input with no fields the mask stays 0, so
                // the check below fails.
                i = i or (1 shl 0)
            }
            else -> throw UnknownFieldException(decoderElement)
        }
        d.endStructure(descriptor)
        // The single field is required, so it must have been read
        if (1 != (i and 1)) {
            // Compares the seen mask with the required mask 1 and throws MissingFieldException
            // naming the absent field.
            throwMissingFieldException(i, 1, descriptor)
        }
        return ValidateSessionResponse(s)
    }

    /**
     * Gives the element serializers in descriptor order; index 0 here must match the single
     * element declared above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

}
