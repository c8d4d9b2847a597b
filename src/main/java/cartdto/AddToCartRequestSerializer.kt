/*
 * Encodes and decodes AddToCartRequest as a structure of seventeen elements: sixteen strings at
 * indices 0 to 15 and the cartItems list at index 16. The descriptor fixes names and indices, and
 * serialize, deserialize and childSerializers all follow that order. For the list element, each
 * method fetches the serializer from AddToCartRequest.lazySerializers, which the companion's init
 * fills. deserialize collects the values and a bit mask, then leaves the completeness check to the
 * data class's secondary constructor.
 */
package cartdto

import kotlinx.serialization.KSerializer
import app.serial.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import internals.GeneratedSerializer
import internals.GeneratedSerializers
import internals.PluginGeneratedSerialDescriptor
import internals.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object AddToCartRequestSerializer : GeneratedSerializer<AddToCartRequest> {
    /**
     * The final argument 17 is the element count and must equal the number of addElement calls
     * below; every element is flagged false, meaning not optional, so input lacking any of them
     * fails in the constructor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.cart.AddToCartRequest", AddToCartRequestSerializer, 17).apply {
        addElement("productId", false)
        addElement("productName", false)
        addElement("category", false)
        addElement("billingType", false)
        addElement("deliveryType", false)
        addElement("productPrice", false)
        addElement("deliveryCharges", false)
        addElement("totalAmount", false)
        addElement("installationCharges", false)
        addElement("latitude", false)
        addElement("longitude", false)
        addElement("address", false)
        addElement("ecareNameEn", false)
        addElement("ecareNameUr", false)
        addElement("deviceModal", false)
        addElement("deviceCompany", false)
        addElement("cartItems", false)
    }

    override fun serialize(encoder: Encoder, value: AddToCartRequest) {
        val compositeOutput = encoder.beginStructure(descriptor)
        val serializers = AddToCartRequest.lazySerializers
        compositeOutput.encodeStringElement(descriptor, 0, value.productId)
        compositeOutput.encodeStringElement(descriptor, 1, value.productName)
        compositeOutput.encodeStringElement(descriptor, 2, value.category)
        compositeOutput.encodeStringElement(descriptor, 3, value.billingType)
        compositeOutput.encodeStringElement(descriptor, 4, value.deliveryType)
        compositeOutput.encodeStringElement(descriptor, 5, value.productPrice)
        compositeOutput.encodeStringElement(descriptor, 6, value.deliveryCharges)
        compositeOutput.encodeStringElement(descriptor, 7, value.totalAmount)
        compositeOutput.encodeStringElement(descriptor, 8, value.installationCharges)
        compositeOutput.encodeStringElement(descriptor, 9, value.latitude)
        compositeOutput.encodeStringElement(descriptor, 10, value.longitude)
        compositeOutput.encodeStringElement(descriptor, 11, value.address)
        compositeOutput.encodeStringElement(descriptor, 12, value.ecareNameEn)
        compositeOutput.encodeStringElement(descriptor, 13, value.ecareNameUr)
        compositeOutput.encodeStringElement(descriptor, 14, value.deviceModal)
        compositeOutput.encodeStringElement(descriptor, 15, value.deviceCompany)
        // Index 16 was filled in the companion's init, so the !! holds; reading value builds
        // ListSerializer(AddToCartAddOnsDataSerializer) on first use, and each list element is
        // then written as an add-on object.
        compositeOutput.encodeSerializableElement(descriptor, 16, serializers[16]!!.value as KSerializer<List<*>>, value.cartItems)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * The request type has no type parameters, so there are no parameter serializers to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return GeneratedSerializers.EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): AddToCartRequest {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        val serializers = AddToCartRequest.lazySerializers
        // The loop asks the decoder for the next element index until it returns -1, so the reading
        // order follows the input rather than the descriptor.
        var keepReading = 1
        // Each field sets bit 1 shl index, from 1 for productId up to 65536 for cartItems; reading
        // all seventeen yields 131071.
        var seenMask = 0
        var productId: String? = null
        var productName: String? = null
        var category: String? = null
        var billingType: String? = null
        var deliveryType: String? = null
        var productPrice: String? = null
        var deliveryCharges: String? = null
        var totalAmount: String? = null
        var installationCharges: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var address: String? = null
        var ecareNameEn: String? = null
        var ecareNameUr: String? = null
        var deviceModal: String? = null
        var deviceCompany: String? = null
        var cartItems: List<*>? = null
        while (keepReading != 0) {
            // An index outside 0 to 16 ends decoding with UnknownFieldException; a repeated index
            // overwrites the earlier value while its bit stays set.
            val index = compositeDecoder.decodeElementIndex(desc)
            when (index) {
                -1 -> keepReading = 0
                0 -> {
                    seenMask = seenMask or 1
                    productId = compositeDecoder.decodeStringElement(desc, 0)
                }
                1 -> {
                    seenMask = seenMask or 2
                    productName = compositeDecoder.decodeStringElement(desc, 1)
                }
                2 -> {
                    seenMask = seenMask or 4
                    category = compositeDecoder.decodeStringElement(desc, 2)
                }
                3 -> {
                    seenMask = seenMask or 8
                    billingType = compositeDecoder.decodeStringElement(desc, 3)
                }
                4 -> {
                    seenMask = seenMask or 16
                    deliveryType = compositeDecoder.decodeStringElement(desc, 4)
                }
                5 -> {
                    seenMask = seenMask or 32
                    productPrice = compositeDecoder.decodeStringElement(desc, 5)
                }
                6 -> {
                    seenMask = seenMask or 64
                    deliveryCharges = compositeDecoder.decodeStringElement(desc, 6)
                }
                7 -> {
                    seenMask = seenMask or 128
                    totalAmount = compositeDecoder.decodeStringElement(desc, 7)
                }
                8 -> {
                    seenMask = seenMask or 256
                    installationCharges = compositeDecoder.decodeStringElement(desc, 8)
                }
                9 -> {
                    seenMask = seenMask or 512
                    latitude = compositeDecoder.decodeStringElement(desc, 9)
                }
                10 -> {
                    seenMask = seenMask or 1024
                    longitude = compositeDecoder.decodeStringElement(desc, 10)
                }
                11 -> {
                    seenMask = seenMask or 2048
                    address = compositeDecoder.decodeStringElement(desc, 11)
                }
                12 -> {
                    seenMask = seenMask or 4096
                    ecareNameEn = compositeDecoder.decodeStringElement(desc, 12)
                }
                13 -> {
                    seenMask = seenMask or 8192
                    ecareNameUr = compositeDecoder.decodeStringElement(desc, 13)
                }
                14 -> {
                    seenMask = seenMask or 16384
                    deviceModal = compositeDecoder.decodeStringElement(desc, 14)
                }
                15 -> {
                    seenMask = seenMask or 32768
                    deviceCompany = compositeDecoder.decodeStringElement(desc, 15)
                }
                16 -> {
                    seenMask = seenMask or 65536
                    // The list decoded so far, null the first time, is passed as the previous
                    // value argument; the same lazily built list serializer as in serialize is
                    // used.
                    cartItems = compositeDecoder.decodeSerializableElement(desc, 16, serializers[16]!!.value as KSerializer<List<*>>, cartItems)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is built; missing fields are only detected
        // afterward, inside the secondary constructor.
        compositeDecoder.endStructure(desc)
        // Example: a body lacking deviceCompany leaves bit 32768 clear, so seenMask is 131071
        // minus 32768, or 98303, and the constructor reports a missing field instead of returning
        // a request.
        return AddToCartRequest(
            seenMask,
            productId,
            productName,
            category,
            billingType,
            deliveryType,
            productPrice,
            deliveryCharges,
            totalAmount,
            installationCharges,
            latitude,
            longitude,
            address,
            ecareNameEn,
            ecareNameUr,
            deviceModal,
            deviceCompany,
            cartItems
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor: sixteen StringSerializer entries for indices 0 to
        // 15, then the list serializer from the Lazy at index 16.
        val serializers = AddToCartRequest.lazySerializers
        return arrayOf(
            StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, serializers[16]!!.value as KSerializer<*>
        )
    }
}
