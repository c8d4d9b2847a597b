/*
 * Converts SubscriptionResponsePtcl through a four-element descriptor. The three list elements use
 * lazy serializers from SubscriptionResponsePtcl.childSerializers, and the nested package element
 * delegates to PackageDetailsResponseSerializer. Decoding reads elements in any order, tracks a
 * presence bit for each and finishes with the checking constructor, so both this level and the
 * nested package must have all four of their keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package subscription.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object SubscriptionResponsePtclSerializer : GeneratedSerializer<SubscriptionResponsePtcl> {

    /**
     * Indexes 0–3 here must line up with the fixed slots 0, 2 and 3 of the shared table and with
     * index 1 being the package element.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.subscription.response.ptcl.SubscriptionResponsePtcl", this, 4).apply {
            addElement("usageDetails", false)
            addElement("packageDetails", false)
            addElement("vasOffers", false)
            addElement("boltons", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: SubscriptionResponsePtcl) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)

        val childSerializers = SubscriptionResponsePtcl.childSerializers

        composite.encodeNullableSerializableElement(descriptor, 0, childSerializers[0]!!.value, value.usageDetails)
        // Index 1 bypasses the shared table, which is why its slot there is null.
        composite.encodeNullableSerializableElement(descriptor, 1, PackageDetailsResponseSerializer, value.packageDetails)
        composite.encodeNullableSerializableElement(descriptor, 2, childSerializers[2]!!.value, value.vasOffers)
        composite.encodeNullableSerializableElement(descriptor, 3, childSerializers[3]!!.value, value.boltons)

        composite.endStructure(descriptor)
    }

    /**
     * Builds the array by hand because slot 1 comes from PackageDetailsResponseSerializer rather
     * than the table. All four entries are made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SubscriptionResponsePtcl.childSerializers

        return arrayOf(
            childSerializers[0]!!.value.nullable, PackageDetailsResponseSerializer.nullable,
            childSerializers[2]!!.value.nullable, childSerializers[3]!!.value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SubscriptionResponsePtcl {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)

        val childSerializers = SubscriptionResponsePtcl.childSerializers

        // one bit per decoded field
        var seen = 0
        // Cleared only when decodeElementIndex returns -1. Any index outside 0–3 throws
        // UnknownFieldException.
        var notDone = true

        var index0: List<*>? = null
        var index1: PackageDetailsResponse? = null
        var index2: List<*>? = null
        var index3: List<*>? = null

        while (notDone) {

            when (val decodedIndex = input.decodeElementIndex(descriptor)) {
                -1 -> notDone = false

                0 -> {
                    // The cast is needed because the table holds KSerializer<Any>. The bit is set
                    // even for a null list.
                    index0 = input.decodeNullableSerializableElement(descriptor, 0, childSerializers[0]!!.value, index0) as List<*>?
                    seen = seen or 1
                }
                1 -> {
                    // Nested decoding runs PackageDetailsResponseSerializer, whose own constructor
                    // check fires first. So a package missing any of its four keys fails the whole
                    // response.
                    index1 = input.decodeNullableSerializableElement(descriptor, 1, PackageDetailsResponseSerializer, index1)
                    seen = seen or 2
                }
                2 -> {
                    index2 = input.decodeNullableSerializableElement(descriptor, 2, childSerializers[2]!!.value, index2) as List<*>?
                    seen = seen or 4
                }
                3 -> {
                    index3 = input.decodeNullableSerializableElement(descriptor, 3, childSerializers[3]!!.value, index3) as List<*>?
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(decodedIndex)
            }
        }

        input.endStructure(descriptor)
        // For example, usageDetails, packageDetails and vasOffers without boltons give seen =
        // 1|2|4 = 7, and the constructor throws.
        return SubscriptionResponsePtcl(seen, index0, index1, index2, index3)
    }
}
