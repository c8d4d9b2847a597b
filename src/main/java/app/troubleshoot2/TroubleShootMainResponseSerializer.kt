/*
 * Converts TroubleShootMainResponse to and from a 21-element structure whose order, names and
 * serializers must line up by index across the descriptor, childSerializers, serialize and
 * deserialize. Most elements are nullable strings or booleans. Signals, inputs and images use list
 * serializers taken from the array in TroubleShootMainResponse's companion, and options uses
 * ExecuteOptionsResponseSerializer. Serialization leaves out elements that hold their default
 * unless the encoder asks for defaults, and it always writes jsessionid and pstn. Decoding gathers
 * every element into a local plus a presence bit mask, then hands both to the
 * TroubleShootMainResponse constructor.
 */
package app.troubleshoot2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import troubleshooting.response.ExecuteOptionsResponse
import troubleshooting.response.ExecuteOptionsResponseSerializer

/**
 * OptIn is needed because GeneratedSerializer belongs to the internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object TroubleShootMainResponseSerializer : GeneratedSerializer<TroubleShootMainResponse> {
    /**
     * The position in this builder is the element index used everywhere below: instanceId is 0,
     * options 10 and pstn 20. Inserting or reordering an element shifts every later index in
     * serialize, childSerializers and the decode branches.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("work.space.superapp.data.remote.dto.troubleshooting.resposne.initial.TroubleShootMainResponse") {
            // Elements 0 to 18 are marked optional in the descriptor, so their keys may be absent
            // from input.
            element("instanceId", String.serializer().nullable.descriptor, isOptional = true)
            element("step", String.serializer().nullable.descriptor, isOptional = true)
            element("stepId", String.serializer().nullable.descriptor, isOptional = true)
            element("percentage", String.serializer().nullable.descriptor, isOptional = true)
            element("proposedText", String.serializer().nullable.descriptor, isOptional = true)
            // isDone, hasSignal, hasInput and hasOption are the nullable booleans, at indices 5,
            // 7, 9 and 11.
            element("isDone", Boolean.serializer().nullable.descriptor, isOptional = true)
            // Elements 6, 8 and 15 take their descriptors from the companion's serializers through
            // .value, so building this descriptor when the object is initialized resolves those
            // three; unlike the scalar elements, their descriptors are used without nullable.
            element("signals", TroubleShootMainResponse.childSerializers[6].value.descriptor, isOptional = true)
            element("hasSignal", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("inputs", TroubleShootMainResponse.childSerializers[8].value.descriptor, isOptional = true)
            element("hasInput", Boolean.serializer().nullable.descriptor, isOptional = true)
            // options is a nested structure described by ExecuteOptionsResponseSerializer, and it
            // too is used without nullable.
            element("options", ExecuteOptionsResponseSerializer.descriptor, isOptional = true)
            element("hasOption", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("healthCheckMessage", String.serializer().nullable.descriptor, isOptional = true)
            element("completedTitle", String.serializer().nullable.descriptor, isOptional = true)
            element("completedDetails", String.serializer().nullable.descriptor, isOptional = true)
            element("images", TroubleShootMainResponse.childSerializers[15].value.descriptor, isOptional = true)
            element("stepTitle", String.serializer().nullable.descriptor, isOptional = true)
            element("responseCode", String.serializer().nullable.descriptor, isOptional = true)
            element("responseDesc", String.serializer().nullable.descriptor, isOptional = true)
            // jsessionid and pstn are the only non-optional elements; because they are nullable,
            // an explicit null still counts as present.
            element("jsessionid", String.serializer().nullable.descriptor, isOptional = false)
            element("pstn", String.serializer().nullable.descriptor, isOptional = false)
        }

    /**
     * Elements are written in index order from 0 to 20 inside one beginStructure and endStructure
     * pair.
     */
    override fun serialize(encoder: Encoder, value: TroubleShootMainResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each .value below gives the serializer for that index, the same one the descriptor and
        // childSerializers refer to.
        val kSerializer = TroubleShootMainResponse.childSerializers
        // .not().not() leaves the Boolean as it is, so each scalar element is written when the
        // encoder asks for defaults or the property is non-null; e.g. with defaults off, a null
        // instanceId is left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0).not().not() || value.instanceId != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.instanceId)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1).not().not() || value.step != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.step)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2).not().not() || value.stepId != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.stepId)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3).not().not() || value.percentage != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.percentage)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4).not().not() || value.proposedText != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.proposedText)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5).not().not() || value.isDone != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.isDone)
        // Lists count as default when they equal an empty ArrayList; List equality compares
        // elements, so with defaults off any empty list is skipped, while a list with one entry is
        // written with the serializer at index 6.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6).not().not() || value.signals != ArrayList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 6, kSerializer[6].value, value.signals)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7).not().not() || value.hasSignal != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.hasSignal)
        // inputs follows the same empty-list rule as signals, using serializer index 8.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8).not().not() || value.inputs != ArrayList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 8, kSerializer[8].value, value.inputs)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9).not().not() || value.hasInput != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.hasInput)
        // options is skipped when it equals ExecuteOptionsResponse(emptyList()), a new instance
        // built on each call, so whether a given value matches depends on ExecuteOptionsResponse's
        // equals.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10).not().not() || value.options != ExecuteOptionsResponse(emptyList())) {
            compositeEncoder.encodeSerializableElement(descriptor, 10, ExecuteOptionsResponseSerializer, value.options)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11).not().not() || value.hasOption != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.hasOption)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12).not().not() || value.healthCheckMessage != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.healthCheckMessage)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13).not().not() || value.completedTitle != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.completedTitle)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14).not().not() || value.completedDetails != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.completedDetails)
        // images follows the same empty-list rule as signals and inputs, using serializer index
        // 15.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15).not().not() || value.images != ArrayList<Any?>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 15, kSerializer[15].value, value.images)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16).not().not() || value.stepTitle != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.stepTitle)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17).not().not() || value.responseCode != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.responseCode)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18).not().not() || value.responseDesc != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.responseDesc)
        // Elements 19 and 20 bypass the default check and are always written, giving "jsessionid":
        // null and "pstn": null when they are unset.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.jsessionid)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.pstn)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The type has no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The 21 entries follow descriptor order: five strings, a boolean, list 6, a boolean, list 8,
     * a boolean, options, a boolean, three strings, list 15, then five strings ending with
     * jsessionid and pstn.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializer = TroubleShootMainResponse.childSerializers
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, kSerializer[6].value, Boolean.serializer().nullable, kSerializer[8].value, Boolean.serializer().nullable, ExecuteOptionsResponseSerializer, Boolean.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, kSerializer[15].value, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): TroubleShootMainResponse {
        // isDeclared stays true until the decoder reports the end of the structure.
        var isDeclared = true
        // Bit i is set once element i has been decoded; all 21 bits fit in an Int.
        var declaredFieldCount = 0
        // declaredFieldN holds element N-1: declaredField is instanceId, declaredField7 is
        // signals, declaredField11 is options, declaredField16 is images and declaredField21 is
        // pstn. All start null, and an element missing from the input stays null.
        var declaredField: String? = null
        var declaredField2: String? = null
        var declaredField3: String? = null
        var declaredField4: String? = null
        var declaredField5: String? = null
        var declaredField6: Boolean? = null
        var declaredField7: List<Any?>? = null
        var declaredField8: Boolean? = null
        var declaredField9: List<Any?>? = null
        var declaredField10: Boolean? = null
        var declaredField11: ExecuteOptionsResponse? = null
        var declaredField12: Boolean? = null
        var declaredField13: String? = null
        var declaredField14: String? = null
        var declaredField15: String? = null
        var declaredField16: ArrayList<Any?>? = null
        var declaredField17: String? = null
        var declaredField18: String? = null
        var declaredField19: String? = null
        var declaredField20: String? = null
        var declaredField21: String? = null

        // The structure is opened before the loop and closed after it, and every element read goes
        // through this CompositeDecoder.
        val compositeDecoder = decoder.beginStructure(descriptor)
        val kSerializer = TroubleShootMainResponse.childSerializers
        loop@ while (isDeclared) {
            // -1 is the value of CompositeDecoder.DECODE_DONE, which ends the loop; any other
            // index outside 0 to 20 reaches the else branch and throws.
            when (val zIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> isDeclared = false

                0 -> {
                    // Each branch passes the value decoded so far back in as the previous value,
                    // so a repeated key gives the decoder that value as its starting point; the
                    // branch then ORs in the bit for its own index.
                    declaredField = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), declaredField)
                    declaredFieldCount = declaredFieldCount or (1 shl 0)
                }
                1 -> {
                    declaredField2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), declaredField2)
                    declaredFieldCount = declaredFieldCount or (1 shl 1)
                }
                2 -> {
                    declaredField3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), declaredField3)
                    declaredFieldCount = declaredFieldCount or (1 shl 2)
                }
                3 -> {
                    declaredField4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), declaredField4)
                    declaredFieldCount = declaredFieldCount or (1 shl 3)
                }
                4 -> {
                    declaredField5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), declaredField5)
                    declaredFieldCount = declaredFieldCount or (1 shl 4)
                }
                5 -> {
                    // The serializer in each branch must match the one at the same index in
                    // childSerializers and in the descriptor.
                    declaredField6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), declaredField6)
                    declaredFieldCount = declaredFieldCount or (1 shl 5)
                }
                6 -> {
                    // Element 6 uses decodeSerializableElement, the non-nullable variant, with the
                    // companion's serializer; elements 8, 10 and 15 do the same.
                    declaredField7 = compositeDecoder.decodeSerializableElement(descriptor, 6, kSerializer[6].value, declaredField7)
                    declaredFieldCount = declaredFieldCount or (1 shl 6)
                }
                7 -> {
                    declaredField8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), declaredField8)
                    declaredFieldCount = declaredFieldCount or (1 shl 7)
                }
                8 -> {
                    declaredField9 = compositeDecoder.decodeSerializableElement(descriptor, 8, kSerializer[8].value, declaredField9)
                    declaredFieldCount = declaredFieldCount or (1 shl 8)
                }
                9 -> {
                    declaredField10 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), declaredField10)
                    declaredFieldCount = declaredFieldCount or (1 shl 9)
                }
                10 -> {
                    declaredField11 = compositeDecoder.decodeSerializableElement(descriptor, 10, ExecuteOptionsResponseSerializer, declaredField11)
                    declaredFieldCount = declaredFieldCount or (1 shl 10)
                }
                11 -> {
                    declaredField12 = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), declaredField12)
                    declaredFieldCount = declaredFieldCount or (1 shl 11)
                }
                12 -> {
                    declaredField13 = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, String.serializer(), declaredField13)
                    declaredFieldCount = declaredFieldCount or (1 shl 12)
                }
                13 -> {
                    declaredField14 = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, String.serializer(), declaredField14)
                    declaredFieldCount = declaredFieldCount or (1 shl 13)
                }
                14 -> {
                    declaredField15 = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), declaredField15)
                    declaredFieldCount = declaredFieldCount or (1 shl 14)
                }
                15 -> {
                    declaredField16 = compositeDecoder.decodeSerializableElement(descriptor, 15, kSerializer[15].value, declaredField16)
                    declaredFieldCount = declaredFieldCount or (1 shl 15)
                }
                16 -> {
                    declaredField17 = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, String.serializer(), declaredField17)
                    declaredFieldCount = declaredFieldCount or (1 shl 16)
                }
                17 -> {
                    declaredField18 = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, String.serializer(), declaredField18)
                    declaredFieldCount = declaredFieldCount or (1 shl 17)
                }
                18 -> {
                    declaredField19 = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, String.serializer(), declaredField19)
                    declaredFieldCount = declaredFieldCount or (1 shl 18)
                }
                19 -> {
                    // jsessionid and pstn decode like the other strings, and whether they arrived
                    // is recorded only in bits 19 and 20 of the mask.
                    declaredField20 = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, String.serializer(), declaredField20)
                    declaredFieldCount = declaredFieldCount or (1 shl 19)
                }
                20 -> {
                    declaredField21 = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, String.serializer(), declaredField21)
                    declaredFieldCount = declaredFieldCount or (1 shl 20)
                }
                else -> throw SerializationException("An unknown field for index $zIndex")
            }
        }
        // endStructure comes after the loop, so the decoder finishes the structure before the
        // object is built.
        compositeDecoder.endStructure(descriptor)

        // The mask goes first, followed by the 21 values in descriptor order, so
        // TroubleShootMainResponse receives which elements appeared. Example: input holding only
        // jsessionid and pstn gives (1 shl 19) or (1 shl 20) = 524288 + 1048576 = 1572864, with
        // every other value null.
        return TroubleShootMainResponse(declaredFieldCount, declaredField, declaredField2, declaredField3, declaredField4, declaredField5, declaredField6, declaredField7, declaredField8, declaredField9, declaredField10, declaredField11, declaredField12, declaredField13, declaredField14,
            declaredField15, declaredField16, declaredField17, declaredField18, declaredField19, declaredField20, declaredField21)
    }

}
