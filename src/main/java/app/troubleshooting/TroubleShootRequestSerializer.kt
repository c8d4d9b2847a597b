/*
 * Converts troubleshooting requests to and from any kotlinx.serialization format. Eight required
 * elements are declared in a fixed order. serialize writes the seven strings with plain string
 * calls and input as a nullable map. deserialize gathers the values in any order and sets one bit
 * per element in a mask. It then passes the mask to the request's checking constructor, which
 * throws unless all eight bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.troubleshooting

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

/**
 * Serializer for [TroubleShootRequest].
 */
@OptIn(InternalSerializationApi::class)
object TroubleShootRequestSerializer : GeneratedSerializer<TroubleShootRequest> {
    /**
     * This serial name is what formats and lookups reading the descriptor will see.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.troubleshooting.request.initial.TroubleShootRequest",
        this,
        8
    ).apply {
        // These calls fix the indices 0 to 7 that both serialize and deserialize use, so
        // reordering them changes the meaning of every index.
        addElement("pstn", false)
        addElement("stepId", false)
        addElement("instanceId", false)
        addElement("step", false)
        addElement("percentage", false)
        addElement("signal", false)
        addElement("jsessionid", false)
        addElement("input", false)
    }

    /**
     * Only input is nullable. The string entries are not, so a null where a string is expected
     * fails inside the format.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val inputSerializer =
            TroubleShootRequest.childSerializers[7]?.value as KSerializer<HashMap<*, *>>
        // The order must match the descriptor.
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            inputSerializer.nullable
        )
    }

    /**
     * The request has no type parameters, so the interface default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun serialize(encoder: Encoder, value: TroubleShootRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val serializers = TroubleShootRequest.childSerializers
        // Plain string calls are used because these properties can never be null.
        output.encodeStringElement(desc, 0, value.pstn)
        output.encodeStringElement(desc, 1, value.stepId)
        output.encodeStringElement(desc, 2, value.instanceId)
        output.encodeStringElement(desc, 3, value.step)
        output.encodeStringElement(desc, 4, value.percentage)
        output.encodeStringElement(desc, 5, value.signal)
        output.encodeStringElement(desc, 6, value.jsessionid)
        // A null map is written as an explicit null, so decoding sets bit 128 and the constructor
        // accepts it.
        output.encodeNullableSerializableElement(
            desc,
            7,
            serializers[7]?.value as KSerializer<HashMap<*, *>>,
            value.input
        )
        // Closes the object after all eight elements.
        output.endStructure(desc)
    }

    /**
     * Reads elements until -1, setting one bit per element read, and throws UnknownFieldException
     * for any other index.
     */
    override fun deserialize(decoder: Decoder): TroubleShootRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = TroubleShootRequest.childSerializers
        var pstn: String? = null
        var stepId: String? = null
        var instanceId: String? = null
        var step: String? = null
        var percentage: String? = null
        var signal: String? = null
        var jsessionid: String? = null
        var inputData: HashMap<*, *>? = null
        // Bits run from 1 for pstn up to 128 for input. For example, a body lacking jsessionid
        // ends with 255 minus 64, which is 191.
        var bitMask = 0
        var decoding = true

        while (decoding) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> decoding = false
                0 -> {
                    // decodeStringElement returns a non-null string, so each bit set here
                    // guarantees that the constructor's !! for that field succeeds.
                    pstn = input.decodeStringElement(desc, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    stepId = input.decodeStringElement(desc, 1)
                    bitMask = bitMask or 2
                }

                2 -> {
                    instanceId = input.decodeStringElement(desc, 2)
                    bitMask = bitMask or 4
                }

                3 -> {
                    step = input.decodeStringElement(desc, 3)
                    bitMask = bitMask or 8
                }

                4 -> {
                    percentage = input.decodeStringElement(desc, 4)
                    bitMask = bitMask or 16
                }

                5 -> {
                    signal = input.decodeStringElement(desc, 5)
                    bitMask = bitMask or 32
                }

                6 -> {
                    jsessionid = input.decodeStringElement(desc, 6)
                    bitMask = bitMask or 64
                }

                7 -> {
                    inputData = input.decodeNullableSerializableElement(
                        desc,
                        7,
                        serializers[7]?.value as KSerializer<HashMap<*, *>>,
                        inputData
                    )
                    // If a key repeats, the later value replaces the earlier one, and the bit
                    // stays set.
                    bitMask = bitMask or 128
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before construction, so a missing-field error is raised only
        // after all input has been read.
        input.endStructure(desc)
        // Fields never read stay null. The constructor's mask check throws before any of them is
        // unwrapped.
        return TroubleShootRequest(
            seen1 = bitMask,
            pstn = pstn,
            stepId = stepId,
            instanceId = instanceId,
            step = step,
            percentage = percentage,
            signal = signal,
            jsessionid = jsessionid,
            input = inputData
        )
    }
}
