/*
 * Translates UadvanceEligibilityResponse to and from kotlinx.serialization formats with a
 * six-element descriptor of nullable strings. serialize emits qualifiedAmount through status at
 * indices 0 to 5. deserialize takes the indices in any order, tracks them in a six-bit mask and
 * throws unless every key appeared. Amount and id fields stay text throughout, so no number is
 * parsed or range-checked here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package data.dto.uadvance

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
object UadvanceEligibilityResponseSerializer : GeneratedSerializer<UadvanceEligibilityResponse> {
    /**
     * Element order fixes the indices: qualifiedAmount 0, serviceAmount 1, productId 2,
     * profileTierId 3, loanAmount 4, status 5; serialize, deserialize and childSerializers rely on
     * the same order.
     */
    private val _descriptor: SerialDescriptor =
        buildClassSerialDescriptor("work.space.superapp.data.remote.dto.dashboard.response.uadvance.UadvanceEligibilityResponse") {
            element("qualifiedAmount", String.serializer().nullable.descriptor)
            element("serviceAmount", String.serializer().nullable.descriptor)
            element("productId", String.serializer().nullable.descriptor)
            element("profileTierId", String.serializer().nullable.descriptor)
            element("loanAmount", String.serializer().nullable.descriptor)
            element("status", String.serializer().nullable.descriptor)
        }

    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }
    /**
     * Six nullable string serializers, one per descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * Empty because the class is not generic.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Writes each of the six properties in index order, nulls included; an amount such as
     * "1500.00" is written as the same string it holds.
     */
    override fun serialize(encoder: Encoder, value: UadvanceEligibilityResponse) {
        val output_ = encoder.beginStructure(descriptor)
        output_.encodeNullableSerializableElement(
            _descriptor, 0, String.serializer(),
            value.qualifiedAmount,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 1, String.serializer(),
            value.serviceAmount,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 2, String.serializer(),
            value.productId,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 3, String.serializer(),
            value.profileTierId,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 4, String.serializer(),
            value.loanAmount,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 5, String.serializer(),
            value.status,
        )
        output_.endStructure(descriptor)
    }

    /**
     * Loops over the indices the decoder reports until DECODE_DONE, then checks the mask and
     * builds the object.
     */
    override fun deserialize(decoder: Decoder): UadvanceEligibilityResponse {
        // Index n sets bit 1 shl n, so status at 5 sets 0x20 and the full set is 0x3f.
        var bitField0_ = 0
        val input_ = decoder.beginStructure(descriptor)
        // A local left null by an absent key is never used, because the mask check throws first.
        var local_qualifiedAmount: String? = null
        var local_serviceAmount: String? = null
        var local_productId: String? = null
        var local_profileTierId: String? = null
        var local_loanAmount: String? = null
        var local_status: String? = null
        var done = false
        while (!done) {
            when (val decodeIndex = input_.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // Any string decodes, numeric-looking or not; "abc" in qualifiedAmount is
                    // accepted as is.
                    local_qualifiedAmount = input_.decodeNullableSerializableElement(
                        _descriptor,
                        0, String.serializer(), local_qualifiedAmount,
                    )
                    // Set also for an explicit null, which therefore counts as present.
                    bitField0_ = bitField0_ or 0x00000001
                }
                1 -> {
                    local_serviceAmount = input_.decodeNullableSerializableElement(
                        _descriptor,
                        1, String.serializer(), local_serviceAmount,
                    )
                    bitField0_ = bitField0_ or 0x00000002
                }
                2 -> {
                    local_productId = input_.decodeNullableSerializableElement(
                        _descriptor,
                        2, String.serializer(), local_productId,
                    )
                    bitField0_ = bitField0_ or 0x00000004
                }
                3 -> {
                    local_profileTierId = input_.decodeNullableSerializableElement(
                        _descriptor,
                        3, String.serializer(), local_profileTierId,
                    )
                    bitField0_ = bitField0_ or 0x00000008
                }
                4 -> {
                    // A repeated loanAmount key decodes again and replaces the earlier local
                    // value.
                    local_loanAmount = input_.decodeNullableSerializableElement(
                        _descriptor,
                        4, String.serializer(), local_loanAmount,
                    )
                    bitField0_ = bitField0_ or 0x00000010
                }
                5 -> {
                    local_status = input_.decodeNullableSerializableElement(
                        _descriptor,
                        5, String.serializer(), local_status,
                    )
                    bitField0_ = bitField0_ or 0x00000020
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }
        input_.endStructure(descriptor)
        // every field is required
        if (0x3f != (bitField0_ and 0x3f)) {
            // Example: input without loanAmount gives 0x2f; 0x2f and 0x3f is 0x2f, not 0x3f, so
            // this throws, and the cleared bit 0x10 names loanAmount.
            throwMissingFieldException(bitField0_, 0x3f, descriptor)
        }
        // Reached with all six keys seen; any of the six values may still be null.
        return UadvanceEligibilityResponse(
            qualifiedAmount = local_qualifiedAmount,
            serviceAmount = local_serviceAmount,
            productId = local_productId,
            profileTierId = local_profileTierId,
            loanAmount = local_loanAmount,
            status = local_status,
        )
    }
}
