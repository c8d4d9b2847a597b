/*
 * Converts OtherIncentiveDetailsResponse to and from a two-element structure whose wire keys are
 * subscribedOffersLabel and other. Encoding writes both elements in index order. Decoding reads
 * element indexes from the decoder in whatever order they arrive, fills locals, sets one bit per
 * element seen, and passes the mask to the class's checking constructor. The list serializer comes
 * lazily from the companion's childSerializers array, so all three methods share one instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package bridavex

import kotlinx.serialization.InternalSerializationApi
import subscription.dto.IncentiveDetailsResponse as OtherIncentives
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

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object OtherIncentiveDetailsResponseSerializer : GeneratedSerializer<OtherIncentiveDetailsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.subscription.response.bridavex.OtherIncentiveDetailsResponse",
            this,
            2
        ).apply {
            addElement("subscribedOffersLabel", false)
            // The wire key is other while the property is otherDetails; changing this string
            // changes which key decoding accepts.
            addElement("other", false)
        }

    override fun serialize(encoder: Encoder, value: OtherIncentiveDetailsResponse) {
        val output = encoder.beginStructure(descriptor)

        val childSerializers = OtherIncentiveDetailsResponse.childSerializers

        output.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.subscribedOffersLabel
        )

        // The unchecked cast holds because companion index 1 builds a ListSerializer of the
        // aliased IncentiveDetailsResponse.
        output.encodeNullableSerializableElement(
            descriptor,
            1,
            childSerializers[1]!!.value as KSerializer<List<OtherIncentives>>,
            value.otherDetails
        )

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OtherIncentiveDetailsResponse {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = OtherIncentiveDetailsResponse.childSerializers

        var subscribedOffersLabel: String? = null
        var otherDetails: List<OtherIncentives>? = null
        var seen = 0
        var decoding = true

        while (decoding) {
            // Any index other than DECODE_DONE, 0 or 1 falls to the else branch and raises
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // The current local is passed as the previous value, so a repeated key is
                    // decoded with the earlier result available.
                    subscribedOffersLabel = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        subscribedOffersLabel
                    )
                    // The bit is set even when the decoded value is null, so an explicit null
                    // counts as present while an absent key does not.
                    seen = seen or 1
                }
                1 -> {
                    otherDetails = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        childSerializers[1]!!.value as KSerializer<List<OtherIncentives>>,
                        otherDetails
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // The presence check runs in this constructor, after endStructure has already consumed the
        // whole structure.
        return OtherIncentiveDetailsResponse(
            seen = seen,
            subscribedOffersLabel = subscribedOffersLabel,
            otherDetails = otherDetails
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = OtherIncentiveDetailsResponse.childSerializers
        // Entries must follow the descriptor's addElement order and are wrapped as nullable to
        // match the nullable properties.
        return arrayOf(
            String.serializer().nullable,
            (childSerializers[1]!!.value as KSerializer<List<OtherIncentives>>).nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
