/*
 * Serializes ProductData as a seventeen-element structure of ten required strings, an add-on list
 * at index 10 and six nullable strings. The list element's serializer is not built here but read
 * from ProductData.childSerializers, and childSerializers, deserialize and serialize all use that
 * same entry. Decoding accepts elements in any order, records each in a 17-bit mask and builds
 * ProductData only when all seventeen were seen. Encoding writes every element in index order.
 * Element indices, mask bits and constructor arguments follow three separate orders, so a new
 * field must be added consistently in each place.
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
object ProductDataSerializer : GeneratedSerializer<ProductData> {
    /**
     * Every element, including the six nullable strings, is declared non-optional, so each must be
     * present in the input even if its value is null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.checkout.ProductData", ProductDataSerializer, 17).also {
        it.addElement("cartId", false)
        it.addElement("productId", false)
        it.addElement("productName", false)
        it.addElement("productPrice", false)
        it.addElement("installationCharges", false)
        it.addElement("deliveryType", false)
        it.addElement("totalAmount", false)
        it.addElement("category", false)
        it.addElement("deliveryCharges", false)
        it.addElement("billingType", false)
        it.addElement("addonItems", false)
        it.addElement("ecareNameEn", false)
        it.addElement("ecareNameUr", false)
        it.addElement("deviceModal", false)
        it.addElement("deviceCompany", false)
        it.addElement("motherName", false)
        it.addElement("dateOfBirth", false)
    }
    /**
     * Entries follow descriptor index order; index 10 reuses the list serializer held by
     * ProductData, read through .value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        ProductData.childSerializers[10].value,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProductData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Taken from ProductData so that decoding uses the same serializer that childSerializers
        // reports for element 10.
        val childSerializers = ProductData.childSerializers
        // Bit i marks element i as read; the bits run from 0x1 to 0x10000 for the seventeen
        // elements.
        var seen = 0
        var cartId: String? = null
        var productId: String? = null
        var productName: String? = null
        var productPrice: String? = null
        var installationCharges: String? = null
        var deliveryType: String? = null
        var totalAmount: String? = null
        var category: String? = null
        var deliveryCharges: String? = null
        var billingType: String? = null
        // Held as List<*> because the serializer at index 10 is untyped here. It is cast to
        // List<AddOnData> only when the object is built.
        var addonItems: List<*>? = null
        var ecareNameEn: String? = null
        var ecareNameUr: String? = null
        var deviceModal: String? = null
        var deviceCompany: String? = null
        var motherName: String? = null
        var dateOfBirth: String? = null
        var shouldContinue = true
        while (shouldContinue) {
            // The decoder returns indices in input order and -1 at the end; an index above 16
            // raises UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // Required strings use decodeStringElement, which has no null case.
                    cartId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    productId = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    productName = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    productPrice = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    installationCharges = compositeDecoder.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    deliveryType = compositeDecoder.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    totalAmount = compositeDecoder.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    category = compositeDecoder.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    deliveryCharges = compositeDecoder.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    billingType = compositeDecoder.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    // The previous list value is passed in, and the untyped result is cast to
                    // List<*>. The cast is unchecked, hence the suppression on deserialize.
                    addonItems = compositeDecoder.decodeSerializableElement(descriptor, 10, childSerializers[10].value, addonItems) as List<*>
                    seen = seen or 0x400
                }
                11 -> {
                    // A null value still sets the bit, because the mask checks presence, not
                    // content.
                    ecareNameEn = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), ecareNameEn)
                    seen = seen or 0x800
                }
                12 -> {
                    ecareNameUr = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, String.serializer(), ecareNameUr)
                    seen = seen or 0x1000
                }
                13 -> {
                    deviceModal = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, String.serializer(), deviceModal)
                    seen = seen or 0x2000
                }
                14 -> {
                    deviceCompany = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), deviceCompany)
                    seen = seen or 0x4000
                }
                15 -> {
                    motherName = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, String.serializer(), motherName)
                    // 32768 and 65536 are 0x8000 and 0x10000, bits 15 and 16, written in decimal.
                    seen = seen or 32768
                }
                16 -> {
                    dateOfBirth = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, String.serializer(), dateOfBirth)
                    seen = seen or 65536
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the mask check, so the decoder finishes the structure even when
        // a field turns out to be missing.
        compositeDecoder.endStructure(descriptor)
        // all seventeen fields are required
        if (131071 != (seen and 0x1ffff)) {
            // 0x1ffff (131071) is seventeen set bits. For example, input lacking dateOfBirth
            // leaves seen at 65535, so the exception names dateOfBirth.
            throwMissingFieldException(seen, 131071, descriptor)
        }
        // Constructor order differs from element order: the six nullable strings come before
        // addonItems, which is passed last although it is element 10.
        return ProductData(
            cartId!!, productId!!, productName!!, productPrice!!, installationCharges!!, 
            deliveryType!!, totalAmount!!, category!!, deliveryCharges!!, billingType!!, 
            ecareNameEn, ecareNameUr, deviceModal, deviceCompany, motherName, dateOfBirth, 
            addonItems as List<AddOnData>
        )
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ProductData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Same serializer source as deserialize, so both directions treat element 10 identically.
        val childSerializers = ProductData.childSerializers
        compositeEncoder.encodeStringElement(descriptor, 0, value.cartId)
        compositeEncoder.encodeStringElement(descriptor, 1, value.productId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.productName)
        compositeEncoder.encodeStringElement(descriptor, 3, value.productPrice)
        compositeEncoder.encodeStringElement(descriptor, 4, value.installationCharges)
        compositeEncoder.encodeStringElement(descriptor, 5, value.deliveryType)
        compositeEncoder.encodeStringElement(descriptor, 6, value.totalAmount)
        compositeEncoder.encodeStringElement(descriptor, 7, value.category)
        compositeEncoder.encodeStringElement(descriptor, 8, value.deliveryCharges)
        compositeEncoder.encodeStringElement(descriptor, 9, value.billingType)
        // The stored serializer is untyped, so it is cast to KSerializer<List<*>> to accept
        // value.addonItems; the cast is unchecked.
        compositeEncoder.encodeSerializableElement(descriptor, 10, childSerializers[10].value as KSerializer<List<*>>, value.addonItems)
        // Nullable elements are always written, null included, which matches the descriptor's
        // demand that they be present on decode.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.ecareNameEn)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.ecareNameUr)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.deviceModal)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.deviceCompany)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.motherName)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.dateOfBirth)
        compositeEncoder.endStructure(descriptor)
    }
}
