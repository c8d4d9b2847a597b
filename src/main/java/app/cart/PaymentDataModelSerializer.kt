/*
 * Serializes PaymentDataModel with every element optional, so input may omit any field and output
 * may leave out fields that hold their default. Decoding starts each local at a default value,
 * overwrites whatever elements the decoder reports, and builds the model without any missing-field
 * check. Encoding writes an element only when the format asks for defaults or the value differs
 * from the value compared against in serialize. This keeps the writer's and reader's defaults in
 * step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PaymentDataModelSerializer : GeneratedSerializer<PaymentDataModel> {
    /**
     * Marking each element optional (true) is what lets the decoder skip absent fields instead of
     * failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.checkout.PaymentDataModel", PaymentDataModelSerializer, 6).also {
        it.addElement("productName", true)
        it.addElement("productPrice", true)
        it.addElement("productId", true)
        it.addElement("paymentMode", true)
        it.addElement("transactionId", true)
        it.addElement("categoryValue", true)
    }
    /**
     * All six elements are nullable strings, listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    override fun deserialize(decoder: Decoder): PaymentDataModel {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // fields missing from the input keep these defaults
        var productName: String? = "-"
        var productPrice: String? = "-"
        var productId: String? = "-"
        var paymentMode: String? = "-"
        var transactionId: String? = "-"
        var categoryValue: String? = "Bundle"
        var shouldContinue = true
        while (shouldContinue) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                // Each branch passes the current value as the previous value. No branch sets a
                // presence bit, since no field is required.
                0 -> productName = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), productName)
                1 -> productPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), productPrice)
                2 -> productId = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), productId)
                3 -> paymentMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), paymentMode)
                4 -> transactionId = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), transactionId)
                5 -> categoryValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), categoryValue)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // An empty structure therefore yields ("-", "-", "-", "-", "-", "Bundle"). An explicit
        // null in the input replaces the start value with null.
        return PaymentDataModel(productName, productPrice, productId, paymentMode, transactionId, categoryValue)
    }
    override fun serialize(encoder: Encoder, value: PaymentDataModel) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets the format force defaults out, for example Json with
        // encodeDefaults on. Otherwise a productName of "-" is left out and comes back as "-" on
        // decode. A null value differs from "-", so it is written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.productName != "-") {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.productName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.productPrice != "-") {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.productPrice)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.productId != "-") {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.productId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.paymentMode != "-") {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.paymentMode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.transactionId != "-") {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.transactionId)
        }
        // categoryValue is compared with "Bundle" rather than "-", matching its start value in
        // deserialize. A "Bundle" value is therefore omitted when defaults are not forced.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.categoryValue != "Bundle") {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.categoryValue)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
