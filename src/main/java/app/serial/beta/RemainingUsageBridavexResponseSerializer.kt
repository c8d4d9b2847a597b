/*
 * Maps RemainingUsageBridavexResponse to and from a six-element kotlinx.serialization structure.
 * The descriptor sets the wire keys, and three of them differ from the property names:
 * cumulativeUsageEntity is cumulativeUsage, balanceDetailsEntity is balanceDetails, and
 * uAdvanceThresholdLimit is uadvanceThresholdLimit. deserialize collects elements by index into
 * locals, records each one in a six-bit mask, and builds the object only when all six keys
 * appeared. serialize writes all six in index order, nulls included. Only the cumulative usage
 * list takes its serializer from the companion array; the other elements use String.serializer()
 * or BalanceDetailsSerializer directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.serial.beta

import app.codec3.BalanceDetailsEntityResponse
import app.codec3.BalanceDetailsSerializer
import app.codec3.CumulativeUsageResponse as CumulativeUsageBridavexResponse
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

@OptIn(InternalSerializationApi::class)
object RemainingUsageBridavexResponseSerializer : GeneratedSerializer<RemainingUsageBridavexResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.dashboard.response.usage.bridavex.RemainingUsageBridavexResponse",
        RemainingUsageBridavexResponseSerializer, 6
    ).apply {
        // The indices 0 to 5 set here are the ones the when branches, the mask bits and
        // childSerializers rely on; reordering these lines alone would swap fields.
        addElement("cumulativeUsage", isOptional = false)
        addElement("usageTitle", isOptional = false)
        addElement("balanceDetails", isOptional = false)
        addElement("packageName", isOptional = false)
        addElement("uadvanceThresholdLimit", isOptional = false)
        addElement("isLoyaltyPoints", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! holds because index 0 is the only non-null slot of the companion array.
        val cumulativeUsageSerializer = RemainingUsageBridavexResponse.serializers[0]!!.value as KSerializer<List<CumulativeUsageBridavexResponse>>
        // Order matches the descriptor, and every entry is nullable because every property is.
        return arrayOf(
            cumulativeUsageSerializer.nullable,
            String.serializer().nullable,
            BalanceDetailsSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RemainingUsageBridavexResponse {
        val output = decoder.beginStructure(descriptor)
        val serializers = RemainingUsageBridavexResponse.serializers
        var cumulativeUsage: List<CumulativeUsageBridavexResponse>? = null
        var usageTitle: String? = null
        var balanceDetails: BalanceDetailsEntityResponse? = null
        var packageName: String? = null
        var uadvanceThresholdLimit: String? = null
        var isLoyaltyPoints: String? = null
        // One bit per element that has been read
        var seen = 0
        while (true) {
            when (val index = output.decodeElementIndex(descriptor)) {
                0 -> {
                    // Passing the previous value lets a repeated key replace it. Bit i of seen is
                    // 1 shl i, so this branch sets 1 and the last branch sets 0x20.
                    cumulativeUsage = output.decodeNullableSerializableElement(descriptor, 0, serializers[0]!!.value as KSerializer<List<CumulativeUsageBridavexResponse>>, cumulativeUsage)
                    seen = seen or 1
                }
                1 -> {
                    usageTitle = output.decodeNullableSerializableElement(descriptor, 1, String.serializer(), usageTitle)
                    seen = seen or 2
                }
                2 -> {
                    balanceDetails = output.decodeNullableSerializableElement(descriptor, 2, BalanceDetailsSerializer, balanceDetails)
                    seen = seen or 4
                }
                3 -> {
                    packageName = output.decodeNullableSerializableElement(descriptor, 3, String.serializer(), packageName)
                    seen = seen or 8
                }
                4 -> {
                    uadvanceThresholdLimit = output.decodeNullableSerializableElement(descriptor, 4, String.serializer(), uadvanceThresholdLimit)
                    seen = seen or 0x10
                }
                5 -> {
                    isLoyaltyPoints = output.decodeNullableSerializableElement(descriptor, 5, String.serializer(), isLoyaltyPoints)
                    seen = seen or 0x20
                }
                // DECODE_DONE ends the loop; any other index the when does not list throws
                // UnknownFieldException with that index.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(descriptor)
        // 0x3f covers the six low bits. Example: a body lacking packageName ends with seen at 55,
        // and 55 and 0x3f is 55, not 63, so decoding throws. A key present with a null value still
        // sets its bit and passes.
        if (63 != (seen and 0x3f)) {
            throwMissingFieldException(seen, 63, descriptor)
        }
        // Arguments follow the constructor order, which here matches the element order.
        return RemainingUsageBridavexResponse(
            cumulativeUsage,
            usageTitle,
            balanceDetails,
            packageName,
            uadvanceThresholdLimit,
            isLoyaltyPoints,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RemainingUsageBridavexResponse) {
        val output = encoder.beginStructure(descriptor)
        val serializers = RemainingUsageBridavexResponse.serializers
        // Property names differ from the keys, so each value is paired with its index by hand;
        // swapping two String elements here would still compile.
        output.encodeNullableSerializableElement(descriptor, 0, serializers[0]!!.value as KSerializer<List<CumulativeUsageBridavexResponse>>, value.cumulativeUsageEntity)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.usageTitle)
        output.encodeNullableSerializableElement(descriptor, 2, BalanceDetailsSerializer, value.balanceDetailsEntity)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.packageName)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.uAdvanceThresholdLimit)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.isLoyaltyPoints)
        output.endStructure(descriptor)
    }
}
