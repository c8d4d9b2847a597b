/*
 * Reads and writes RemainingUsagePtclResponse as a six-element structure whose keys must all be
 * present but whose values may be null. deserialize loops over element indices in whatever order
 * the decoder yields them, stores each value and sets the matching bit. It then passes the mask to
 * the model's bitMask constructor, which throws when any bit is missing. The tab list goes through
 * the lazy list serializer at index 1 of the model's companion childSerializers, and the balance
 * block through BalanceDetailsResponseSerializer. serialize writes every element, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dashboard.usage.ptcl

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

@OptIn(InternalSerializationApi::class)
object RemainingUsagePtclResponseSerializer : GeneratedSerializer<RemainingUsagePtclResponse> {

    /**
     * isOptional = false on every element matches the 63 mask check in the model's constructor.
     * The element order here fixes the indices and bits used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.RemainingUsagePtclResponse",
            this,
            6,
        ).apply {
            addElement("usageTitle", isOptional = false)
            addElement("usageTabs", isOptional = false)
            addElement("balanceDetails", isOptional = false)
            addElement("packageName", isOptional = false)
            addElement("speedValue", isOptional = false)
            addElement("isLoyaltyPoints", isOptional = false)
        }

    /**
     * Each entry is made nullable so an explicit null decodes as null. Position in the array must
     * match the descriptor index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = RemainingUsagePtclResponse.childSerializers
        return arrayOf(
            String.serializer().nullable,              // usageTitle
            childSerializers[1]!!.value.nullable,      // usageTabs
            BalanceDetailsResponseSerializer.nullable, // balanceDetails
            String.serializer().nullable,              // packageName
            String.serializer().nullable,              // speedValue
            String.serializer().nullable,              // isLoyaltyPoints
        )
    }

    override fun deserialize(decoder: Decoder): RemainingUsagePtclResponse {
        val descriptor = descriptor
        val structure = decoder.beginStructure(descriptor)
        // Only index 1 of this array is non-null, which is why just the usageTabs branches use it
        // with !!.
        val childSerializers = RemainingUsagePtclResponse.childSerializers
        var usageTitle: String? = null
        var usageTabs: List<UsageTabsResponse>? = null
        var balanceDetails: BalanceDetailsResponse? = null
        var packageName: String? = null
        var speedValue: String? = null
        var isLoyaltyPoints: String? = null
        // Bit n records index n. Reading all six elements yields 0b111111 = 63, which is exactly
        // what the constructor requires.
        var bitMask = 0
        var loop = true
        while (loop) {
            val i = structure.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> { usageTitle = structure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), usageTitle); bitMask = bitMask or 0b000001 }
                // The lazy serializer is typed KSerializer<Any>, so its result is cast back to the
                // list type.
                1 -> { usageTabs = structure.decodeNullableSerializableElement(descriptor, 1, childSerializers[1]!!.value, usageTabs) as List<UsageTabsResponse>?; bitMask = bitMask or 0b000010 }
                2 -> { balanceDetails = structure.decodeNullableSerializableElement(descriptor, 2, BalanceDetailsResponseSerializer, balanceDetails); bitMask = bitMask or 0b000100 }
                3 -> { packageName = structure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), packageName); bitMask = bitMask or 0b001000 }
                4 -> { speedValue = structure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), speedValue); bitMask = bitMask or 0b010000 }
                5 -> { isLoyaltyPoints = structure.decodeNullableSerializableElement(descriptor, 5, String.serializer(), isLoyaltyPoints); bitMask = bitMask or 0b100000 }
                else -> throw UnknownFieldException(i)
            }
        }
        structure.endStructure(descriptor)
        // Argument order follows the bitMask constructor, which calls throwMissingFieldException
        // when any of the six bits is clear.
        return RemainingUsagePtclResponse(bitMask, usageTitle, usageTabs, balanceDetails, packageName, speedValue, isLoyaltyPoints)
    }

    override fun serialize(encoder: Encoder, value: RemainingUsagePtclResponse) {
        val descriptor = descriptor
        val structure = encoder.beginStructure(descriptor)
        val childSerializers = RemainingUsagePtclResponse.childSerializers
        // Unlike BalanceDetailsResponseSerializer, this serializer skips no element: null values
        // are written as explicit nulls.
        structure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.usageTitle)
        structure.encodeNullableSerializableElement(descriptor, 1, childSerializers[1]!!.value, value.usageTabsEntity)
        structure.encodeNullableSerializableElement(descriptor, 2, BalanceDetailsResponseSerializer, value.balanceDetails)
        structure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.packageName)
        structure.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.speedValue)
        structure.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.isLoyaltyPoints)
        structure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
