/*
 * Reads and writes Headers as a structure of eleven optional string elements. serialize skips a
 * field that holds its default unless the format asks for defaults; deserialize records in a
 * bitmask which indexes arrived and gives the rest their defaults. The defaults are "1" for
 * savedLanguage, "false" for isGuest and "" for all others, and both methods must use the same
 * set, or a skipped field would read back as a different value. Headers names this object in its
 * @Serializable annotation, so Headers.serializer() returns it.
 */
package app.remote2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Writer and reader both address fields by index 0 to 10. That index is the order of the elements
 * below, so reordering them changes which field each index means.
 */
@OptIn(InternalSerializationApi::class)
object HeadersSerializer : GeneratedSerializer<Headers> {
    /**
     * The 11 elements must match the array size in childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "work.space.superapp.data.common.utils.Headers"
    ) {
        // isOptional lets any element be absent from the input, which deserialize covers by
        // filling in the default.
        element<String>("network", isOptional = true)
        element<String>("fcmID", isOptional = true)
        element<String>("savedLanguage", isOptional = true)
        element<String>("isGuest", isOptional = true)
        element<String>("primaryMsisdn", isOptional = true)
        element<String>("secondaryMsisdn", isOptional = true)
        element<String>("subscriberType", isOptional = true)
        element<String>("token", isOptional = true)
        element<String>("subToken", isOptional = true)
        element<String>("segmentIds", isOptional = true)
        element<String>("csvSegmentIds", isOptional = true)
    }

    /**
     * One String serializer per element index, in the same order as the descriptor.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> =
        kotlin.Array(11) { String.serializer() }

    override fun serialize(encoder: Encoder, value: Headers) {
        // Every element written below goes into this one structure, which endStructure closes at
        // the end.
        val output = encoder.beginStructure(descriptor)

        // Fields still holding their default value are only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.network != "") {
            output.encodeStringElement(descriptor, 0, value.network)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.fcmID != "") {
            output.encodeStringElement(descriptor, 1, value.fcmID)
        }
        // savedLanguage is checked against "1", not "", so e.g. "2" is written and "1" is left out
        // unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.savedLanguage != "1") {
            output.encodeStringElement(descriptor, 2, value.savedLanguage)
        }
        // isGuest is checked against "false", so "true" is always written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.isGuest != "false") {
            output.encodeStringElement(descriptor, 3, value.isGuest)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.primaryMsisdn != "") {
            output.encodeStringElement(descriptor, 4, value.primaryMsisdn)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.secondaryMsisdn != "") {
            output.encodeStringElement(descriptor, 5, value.secondaryMsisdn)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.subscriberType != "") {
            output.encodeStringElement(descriptor, 6, value.subscriberType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.token != "") {
            output.encodeStringElement(descriptor, 7, value.token)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.subToken != "") {
            output.encodeStringElement(descriptor, 8, value.subToken)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.segmentIds != "") {
            output.encodeStringElement(descriptor, 9, value.segmentIds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.csvSegmentIds != "") {
            output.encodeStringElement(descriptor, 10, value.csvSegmentIds)
        }

        // Must come after the last element, closing the structure that beginStructure opened.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Headers {
        val input = decoder.beginStructure(descriptor)

        // Bit n is set once index n has been decoded; e.g. if only network (0) and token (7)
        // arrive the mask is 1 + 128 = 129.
        var seenMask = 0

        // These starting values are placeholders only: orDefault replaces any field whose bit is
        // unset, so savedLanguage starting at "" never reaches the result.
        var network = ""
        var fcmID = ""
        var savedLanguage = ""
        var isGuest = ""
        var primaryMsisdn = ""
        var secondaryMsisdn = ""
        var subscriberType = ""
        var token = ""
        var subToken = ""
        var segmentIds = ""
        var csvSegmentIds = ""

        fun bit(n: Int) = 1 shl n

        var done = false
        // Loops until decodeElementIndex returns -1, meaning no elements remain; any index outside
        // 0 to 10 throws SerializationException.
        while (!done) {
            when (val idx = input.decodeElementIndex(descriptor)) {
                -1 -> done = true

                // If an index arrives twice, the later value overwrites the earlier one and the
                // bit simply stays set.
                0 -> { network = input.decodeStringElement(descriptor, 0); seenMask = seenMask or bit(0) }
                1 -> { fcmID = input.decodeStringElement(descriptor, 1); seenMask = seenMask or bit(1) }
                2 -> { savedLanguage = input.decodeStringElement(descriptor, 2); seenMask = seenMask or bit(2) }
                3 -> { isGuest = input.decodeStringElement(descriptor, 3); seenMask = seenMask or bit(3) }
                4 -> { primaryMsisdn = input.decodeStringElement(descriptor, 4); seenMask = seenMask or bit(4) }
                5 -> { secondaryMsisdn = input.decodeStringElement(descriptor, 5); seenMask = seenMask or bit(5) }
                6 -> { subscriberType = input.decodeStringElement(descriptor, 6); seenMask = seenMask or bit(6) }
                7 -> { token = input.decodeStringElement(descriptor, 7); seenMask = seenMask or bit(7) }
                8 -> { subToken = input.decodeStringElement(descriptor, 8); seenMask = seenMask or bit(8) }
                9 -> { segmentIds = input.decodeStringElement(descriptor, 9); seenMask = seenMask or bit(9) }
                10 -> { csvSegmentIds = input.decodeStringElement(descriptor, 10); seenMask = seenMask or bit(10) }
                else -> throw SerializationException("Unknown field index $idx")
            }
        }

        // Called after the loop ends so the decoder finishes the structure before the result is
        // built.
        input.endStructure(descriptor)

        // With the mask 129 from above, orDefault(2, "", "1") gives "1" and orDefault(7, token,
        // "") keeps the decoded token.
        fun orDefault(index: Int, current: String, default: String): String =
            if ((seenMask and bit(index)) == 0) default else current

        // Built through the no-argument constructor, then all eleven lateinit fields are assigned,
        // so the result has none left unset.
        return Headers().apply {
            this.network = orDefault(0, network, "")
            this.fcmID = orDefault(1, fcmID, "")
            this.savedLanguage = orDefault(2, savedLanguage, "1")
            this.isGuest = orDefault(3, isGuest, "false")
            this.primaryMsisdn = orDefault(4, primaryMsisdn, "")
            this.secondaryMsisdn = orDefault(5, secondaryMsisdn, "")
            this.subscriberType = orDefault(6, subscriberType, "")
            this.token = orDefault(7, token, "")
            this.subToken = orDefault(8, subToken, "")
            this.segmentIds = orDefault(9, segmentIds, "")
            this.csvSegmentIds = orDefault(10, csvSegmentIds, "")
        }
    }
}
