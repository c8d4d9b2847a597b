/*
 * Converts InputDataTroubleShootResponse to and from a three-element structure of nullable
 * strings: optional "key" and "label" and required "value". Serialization leaves out a null key or
 * label unless the encoder asks for defaults, but always writes value. Decoding collects each
 * element into a local and tracks the elements it has seen in a bit mask. It fails when "value"
 * never appeared; otherwise it builds the object positionally.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InputDataTroubleShootResponseSerializer : GeneratedSerializer<InputDataTroubleShootResponse> {

    /**
     * The parameter is a plain Encoder despite its name; inside apply, descriptor resolves to this
     * object's descriptor, because Encoder has no member of that name.
     */
    override fun serialize(compositeEncoder: Encoder, value: InputDataTroubleShootResponse) {
        compositeEncoder.apply {
            val serialDesc = descriptor
            val output = beginStructure(serialDesc)
            // Null is the default for key and label, so when defaults are not requested a null one
            // is left out entirely, e.g. {"value":"x"}.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.key != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.key)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.label != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.label)
            }
            // There is no default check here: value is required on input, so it is written even
            // when null, as "value": null.
            output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.value)
            output.endStructure(serialDesc)
        }
    }

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("work.space.superapp.data.remote.dto.troubleshooting.resposne.initial.InputDataTroubleShootResponse") {
        element("key", String.serializer().nullable.descriptor, isOptional = true)
        element("label", String.serializer().nullable.descriptor, isOptional = true)
        element("value", String.serializer().nullable.descriptor, isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(compositeDecoder: Decoder): InputDataTroubleShootResponse {
        var shouldStayInLoop = true
        var key: String? = null
        var label: String? = null
        var value: String? = null
        var index = 0



        // This local shadows the Decoder parameter; the right-hand side still refers to the
        // parameter, and every later call goes to the returned CompositeDecoder.
        val compositeDecoder = compositeDecoder.beginStructure(descriptor)
        loop@ while (shouldStayInLoop) {
            when (val zIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldStayInLoop = false
                0 -> {
                    key = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), key)
                    index = index or (1 shl 0)
                }
                1 -> {
                    label = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
                    index = index or (1 shl 1)
                }
                2 -> {
                    value = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), value)
                    index = index or (1 shl 2)
                }
                else -> throw SerializationException("An unknown field for index $zIndex")
            }
        }

        compositeDecoder.endStructure(descriptor)

        // "value" is required
        if (4 != (index and 4)) {
            // Bit 2 (mask 4) marks "value". With key and value present the mask is 1 or 4 = 5, and
            // 5 and 4 = 4, so decoding passes; with key and label only the mask is 3, 3 and 4 = 0,
            // and the error is raised with required mask 4.
            throwMissingFieldException(index, 4, descriptor)
        }

        return InputDataTroubleShootResponse(key, label, value)
    }

}
