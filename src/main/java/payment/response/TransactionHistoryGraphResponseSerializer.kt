/*
 * Converts TransactionHistoryGraphResponse to and from a five-element structure: four nullable
 * strings followed by a nullable list of GraphDataResponse. The descriptor built in init fixes
 * element names and indices; serialize writes them in that order, and deserialize accepts them in
 * any order, marking each seen index in a bit mask and failing if any of the five keys is absent.
 * The list serializer is not built here but taken from the lazily filled table in the response's
 * companion object, at index 4.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package payment.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * @see TransactionHistoryGraphResponse
 */
@OptIn(InternalSerializationApi::class)
object TransactionHistoryGraphResponseSerializer : GeneratedSerializer<TransactionHistoryGraphResponse> {
    /**
     * Assigned once at the end of init, after all five elements are added.
     */
    override val descriptor: SerialDescriptor
    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.payment.response.TransactionHistoryGraphResponse",
            this,
            5
        )

        // Index 0 uses the key "start amount", with a space, which is the serial name of the
        // property start_amount.
        pluginGeneratedSerialDescriptor.addElement(
            "start amount",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "startMonth",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "endAmount",
            false
        )
        pluginGeneratedSerialDescriptor.addElement(
            "endMonth",
            false
        )
        // Index 4 must line up with the only non-null entry in
        // TransactionHistoryGraphResponse.childSerializers.
        pluginGeneratedSerialDescriptor.addElement(
            "graphData",
            false
        )

        this.descriptor = pluginGeneratedSerialDescriptor
    }

    override fun serialize(encoder: Encoder, value: TransactionHistoryGraphResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        val childSerializers = TransactionHistoryGraphResponse.childSerializers

        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.start_amount)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.startMonth)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.endAmount)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.endMonth)
        // Reading value builds the ListSerializer on first use; the cast is needed because the
        // table is typed with a star projection.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, childSerializers[4]!!.value as KSerializer<List<GraphDataResponse>>, value.graphData)

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns the default, since the response class declares no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>>{
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): TransactionHistoryGraphResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)

        val childSerializers = TransactionHistoryGraphResponse.childSerializers

        var flag = true
        var index: Int
        // Bit 1 shl index is set when an element is decoded: 1, 2, 4, 8 and 16 for indices 0 to 4.
        var bitMask0 = 0

        // Each value starts as null, which is also what a key carrying an explicit null decodes
        // to; the bit mask, not the value, tells the two apart.
        var startAmount: String? = null
        var startMonth: String? = null
        var endAmount: String? = null
        var endMonth: String? = null
        var graphData: List<GraphDataResponse>? = null

        while (flag) {
            // Returns -1 once the structure has no more elements, which ends the loop.
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                -1 -> {
                    flag = false
                }

                0 -> {
                    startAmount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        startAmount
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    startMonth = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        startMonth
                    )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    endAmount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        endAmount
                    )
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    endMonth = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        endMonth
                    )
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    graphData = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        childSerializers[4]!!.value as KSerializer<List<GraphDataResponse>>,
                        graphData
                    ) as List<GraphDataResponse>?
                    bitMask0 = bitMask0 or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Every element is required; fail when the input lacked any of them.
        if ((bitMask0 and 31) != 31) {
            // Example: input lacking graphData gives bitMask0 = 15; 15 and 31 = 15, so the
            // exception names graphData as missing.
            throwMissingFieldException(bitMask0, 31, descriptor)
        }

        // Arguments go positionally, so their order must match the constructor's parameter order.
        return TransactionHistoryGraphResponse(
            startAmount,
            startMonth,
            endAmount,
            endMonth,
            graphData
        )
    }

    /**
     * Returns serializers in index order; the list serializer from slot 4 is wrapped as nullable
     * like the four strings.
     */
    override fun childSerializers(): Array<KSerializer<*>>{
        val childSerializers = TransactionHistoryGraphResponse.childSerializers
        return arrayOf<KSerializer<*>>(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, (childSerializers[4]!!.value as KSerializer<List<GraphDataResponse>>).nullable)
    }

}
