/*
 * Converts AddOnData to and from any kotlinx.serialization format by hand, one element at a time,
 * using a descriptor of seven fields. The descriptor fixes each field's name and index, and
 * childSerializers, deserialize and serialize all rely on that same index order, so the three must
 * change together. Decoding loops over whatever indices the decoder reports, records each one in a
 * bit mask, and builds the object only once every bit is set. Encoding writes all seven elements
 * in index order.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AddOnDataSerializer : GeneratedSerializer<AddOnData> {
    /**
     * The serial name is a fixed string rather than this class's qualified name. Every element is
     * marked non-optional, so even the nullable ones must appear in the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.checkout.AddOnData", AddOnDataSerializer, 7).also {
        it.addElement("addonId", false)
        it.addElement("addonName", false)
        it.addElement("addonPrice", false)
        it.addElement("ecareNameEn", false)
        it.addElement("ecareNameUr", false)
        it.addElement("productId", false)
        it.addElement("packageId", false)
    }
    /**
     * One serializer per element, in descriptor index order; the last four wrap String in nullable
     * so they accept and emit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    override fun deserialize(decoder: Decoder): AddOnData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read; bits 0 through 6 map to the seven fields.
        var seen = 0
        var addonId: String? = null
        var addonName: String? = null
        var addonPrice: String? = null
        var ecareNameEn: String? = null
        var ecareNameUr: String? = null
        var productId: String? = null
        var packageId: String? = null
        var shouldContinue = true
        while (shouldContinue) {
            // The decoder reports fields in input order, not index order, and returns -1 once the
            // structure has no more elements.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> shouldContinue = false
                0 -> {
                    addonId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    addonName = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    addonPrice = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The current value is passed as the previous value. The bit is set even when
                    // the decoded value is null, because the mask checks presence, not content.
                    ecareNameEn = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), ecareNameEn)
                    seen = seen or 0x8
                }
                4 -> {
                    ecareNameUr = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), ecareNameUr)
                    seen = seen or 0x10
                }
                5 -> {
                    productId = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), productId)
                    seen = seen or 0x20
                }
                6 -> {
                    packageId = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), packageId)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // all seven fields are required
        if (127 != (seen and 0x7f)) {
            // For example, input without productId leaves seen at 0x5f (95), which differs from
            // 127, so the exception names productId as missing.
            throwMissingFieldException(seen, 127, descriptor)
        }
        // The non-null assertions cannot fail here, because bits 0 to 2 are set only after those
        // strings were assigned.
        return AddOnData(addonId!!, addonName!!, addonPrice!!, ecareNameEn, ecareNameUr, productId, packageId)
    }
    override fun serialize(encoder: Encoder, value: AddOnData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.addonId)
        compositeEncoder.encodeStringElement(descriptor, 1, value.addonName)
        compositeEncoder.encodeStringElement(descriptor, 2, value.addonPrice)
        // Null values are handed to the encoder as null rather than skipped, so every element is
        // written each time.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.ecareNameEn)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.ecareNameUr)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.productId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.packageId)
        compositeEncoder.endStructure(descriptor)
    }
}
