/*
 * Converts SubscribedPackagesResponse to and from a three-element structure whose values are the
 * nested response objects. serialize delegates each element to the matching nested serializer
 * object. deserialize collects the three values in any order, ORs bits 1, 2 and 4 into a mask, and
 * passes it to the constructor that enforces all three keys. Failures inside a nested object
 * surface from its own serializer before this level's presence check runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package bridavex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SubscribedPackagesResponseSerializer : GeneratedSerializer<SubscribedPackagesResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.subscription.response.bridavex.SubscribedPackagesResponse",
            this,
            3
        ).apply {
            addElement("otherIncentiveDetails", false)
            addElement("subscribedOffers", false)
            addElement("subscribedDMODetails", false)
        }

    override fun serialize(encoder: Encoder, value: SubscribedPackagesResponse) {
        val output = encoder.beginStructure(descriptor)

        // The nested serializer objects are used directly; unlike the other serializers, this one
        // has no companion array.
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            OtherIncentiveDetailsResponseSerializer,
            value.otherIncentiveDetails
        )

        output.encodeNullableSerializableElement(
            descriptor,
            1,
            SubscribedOffersResponseSerializer,
            value.subscribedOffers
        )

        // subscribedDMODetails reuses SubscribedOffersResponseSerializer, so its value must carry
        // the same two keys, subscribedOffersLabel and subscribedPackages.
        output.encodeNullableSerializableElement(
            descriptor,
            2,
            SubscribedOffersResponseSerializer,
            value.subscribedDMODetails
        )

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubscribedPackagesResponse {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)

        var otherIncentiveDetails: OtherIncentiveDetailsResponse? = null
        var subscribedOffers: SubscribedOffersResponse? = null
        var subscribedDMODetails: SubscribedOffersResponse? = null
        var seen = 0
        var decoding = true

        while (decoding) {
            // Keys are taken in the order the decoder reports them. DECODE_DONE stops the loop,
            // and any index other than 0, 1 or 2 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // An exception from the nested decode, such as a missing inner key, propagates
                    // out of this loop without reaching the check below.
                    otherIncentiveDetails = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        OtherIncentiveDetailsResponseSerializer,
                        otherIncentiveDetails
                    )
                    // Bits 1, 2 and 4 stand for indexes 0, 1 and 2, giving 7 when all three keys
                    // were seen, even if their values were null.
                    seen = seen or 1
                }
                1 -> {
                    subscribedOffers = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        SubscribedOffersResponseSerializer,
                        subscribedOffers
                    )
                    seen = seen or 2
                }
                2 -> {
                    subscribedDMODetails = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        SubscribedOffersResponseSerializer,
                        subscribedDMODetails
                    )
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // The checking constructor throws unless seen has all three bits set.
        return SubscribedPackagesResponse(
            seen = seen,
            otherIncentiveDetails = otherIncentiveDetails,
            subscribedOffers = subscribedOffers,
            subscribedDMODetails = subscribedDMODetails
        )
    }

    /**
     * Entries follow the descriptor indexes and are wrapped as nullable because every property
     * here is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            OtherIncentiveDetailsResponseSerializer.nullable,
            SubscribedOffersResponseSerializer.nullable,
            SubscribedOffersResponseSerializer.nullable
        )
    }

    /**
     * The class has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
