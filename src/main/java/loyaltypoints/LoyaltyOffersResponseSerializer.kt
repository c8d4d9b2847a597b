/*
 * Encodes and decodes LoyaltyOffersResponse as a structure of eight nullable string elements. The
 * descriptor fixes each element's name and index, and serialize, deserialize and childSerializers
 * must keep that same order. Decoding reads elements in whatever order the format delivers them
 * and records each one as a bit in an integer mask. After the structure ends, every element must
 * have appeared, whether or not its value is null. The mask is then passed to the constructor
 * together with the eight values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package loyaltypoints

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LoyaltyOffersResponseSerializer : GeneratedSerializer<LoyaltyOffersResponse> {
    /**
     * The count of 8 must equal the number of addElement calls below, and the position of each
     * call is its index everywhere else in this object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.LoyaltyOffersResponse",
        LoyaltyOffersResponseSerializer,
        8
    ).apply {
        // All eight elements are registered as required, so the mask check after decoding expects
        // every bit from 0x1 through 0x80.
        addElement("thumbnail", isOptional = false)
        addElement("popup", isOptional = false)
        addElement("learnMore", isOptional = false)
        addElement("id", isOptional = false)
        addElement("title", isOptional = false)
        addElement("desc", isOptional = false)
        addElement("points", isOptional = false)
        addElement("validityDays", isOptional = false)
    }

    /**
     * One nullable String serializer for each element, in descriptor order, so any field may carry
     * null but its key must still be present.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable, // thumbnail
            String.serializer().nullable, // popup
            String.serializer().nullable, // learnMore
            String.serializer().nullable, // id
            String.serializer().nullable, // title
            String.serializer().nullable, // desc
            String.serializer().nullable, // points
            String.serializer().nullable // validityDays
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: LoyaltyOffersResponse) {
        // All eight elements are written in index order, and null values are passed to the encoder
        // rather than skipped.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(
            descriptor, 0, String.serializer(), value.thumbnail
        )
        composite.encodeNullableSerializableElement(
            descriptor, 1, String.serializer(), value.popup
        )
        composite.encodeNullableSerializableElement(
            descriptor, 2, String.serializer(), value.learnMore
        )
        composite.encodeNullableSerializableElement(
            descriptor, 3, String.serializer(), value.id
        )
        composite.encodeNullableSerializableElement(
            descriptor, 4, String.serializer(), value.title
        )
        composite.encodeNullableSerializableElement(
            descriptor, 5, String.serializer(), value.desc
        )
        composite.encodeNullableSerializableElement(
            descriptor, 6, String.serializer(), value.points
        )
        composite.encodeNullableSerializableElement(
            descriptor, 7, String.serializer(), value.validityDays
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LoyaltyOffersResponse {
        var seen = 0
        var thumbnail: String? = null
        var popup: String? = null
        var learnMore: String? = null
        var id: String? = null
        var title: String? = null
        var desc: String? = null
        var points: String? = null
        var validityDays: String? = null

        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // Indexes arrive in input order, not necessarily 0 to 7, which is why each branch
            // stands alone and only sets its own bit.
            val field = composite.decodeElementIndex(descriptor)
            // Any index other than DECODE_DONE or 0 through 7 throws UnknownFieldException
            // carrying that index.
            when (field) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // A repeated key decodes again and overwrites the earlier value, and OR-ing
                    // the same bit leaves the mask unchanged.
                    thumbnail = composite.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), thumbnail
                    )
                    // Index n sets bit 1 shl n, so index 0 gives 0x1 and index 7 gives 0x80; OR
                    // keeps the bits set by earlier keys.
                    seen = seen or 0x1
                }

                1 -> {
                    popup = composite.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), popup
                    )
                    seen = seen or 0x2
                }

                2 -> {
                    learnMore = composite.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), learnMore
                    )
                    seen = seen or 0x4
                }

                3 -> {
                    id = composite.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), id
                    )
                    seen = seen or 0x8
                }

                4 -> {
                    title = composite.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), title
                    )
                    seen = seen or 0x10
                }

                5 -> {
                    desc = composite.decodeNullableSerializableElement(
                        descriptor, 5, String.serializer(), desc
                    )
                    seen = seen or 0x20
                }

                6 -> {
                    points = composite.decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(), points
                    )
                    // For example, if points is the only key missing, this bit is never set and
                    // seen ends at 0xff minus 0x40, which is 0xbf.
                    seen = seen or 0x40
                }

                7 -> {
                    validityDays = composite.decodeNullableSerializableElement(
                        descriptor, 7, String.serializer(), validityDays
                    )
                    seen = seen or 0x80
                }

                else -> throw UnknownFieldException(field)
            }
        }
        // The structure is closed before validation, so all input is consumed before a missing
        // element is reported.
        composite.endStructure(descriptor)
        // Every element is required
        if ((seen and 0xff) != 0xff) {
            // With seen at 0xbf, seen and 0xff is 0xbf, which is not 0xff, so this call raises the
            // error; the cleared bit 0x40 points to points as the missing element.
            throwMissingFieldException(seen, 0xff, descriptor)
        }
        // No branch sets a bit above 0x80, so once the check passes seen is exactly 0xff when it
        // reaches the constructor.
        return LoyaltyOffersResponse(
            seen = seen,
            thumbnail = thumbnail,
            popup = popup,
            learnMore = learnMore,
            id = id,
            title = title,
            desc = desc,
            points = points,
            validityDays = validityDays
        )
    }
}
