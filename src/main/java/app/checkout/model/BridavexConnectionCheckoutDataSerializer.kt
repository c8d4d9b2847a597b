/*
 * Converts the checkout data object to and from any kotlinx.serialization format by hand, using
 * the same layout a plugin-generated serializer has. One descriptor lists 29 optional elements.
 * serialize, deserialize and childSerializers all address those elements by the same index, 0
 * through 28, so all three must change together when an element is added, removed or reordered.
 * Writing skips a value equal to its default unless the format asks for defaults. Reading collects
 * whatever elements arrive, records each index in a bit mask and hands the mask and the values to
 * the data class constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.checkout.model

import dto.shop.bridavex_connection.BuySimItemResponse
import dto.shop.bridavex_connection.BuySimItemResponseSerializer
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
import shop.dto.CartProductResponse
import shop.dto.CartProductResponseSerializer
import shop.dto.BridavexCheckOutCityListItemResponse
import wo.GeneratedAdapter

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are marked as internal serialization
 * API, so the object must opt in to use them.
 */
@OptIn(InternalSerializationApi::class)
object BridavexConnectionCheckoutDataSerializer : GeneratedSerializer<BridavexConnectionCheckoutData> {
    /**
     * The getter has no backing field, so every caller gets the same pluginDescriptor instance
     * that serialize and deserialize use directly.
     */
    override val descriptor: SerialDescriptor
        get() {
            return pluginDescriptor
        }
    /**
     * The serial name is the identity that formats see, and it is separate from this file's
     * package, so changing it changes what is written and read. Passing this object lets the
     * descriptor take its element descriptors from childSerializers. The count of 29 must equal
     * the number of addElement calls below.
     */
    private val pluginDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.presentation.activities.user.dashboard.shop.data.BridavexConnectionCheckoutData", BridavexConnectionCheckoutDataSerializer, 29).apply {
            // The true flag marks each element optional, so a decoder does not require it in the
            // input. The order of these calls fixes each element's index.
            addElement("choice", true)
            addElement("option", true)
            addElement("minCharges", true)
            addElement("maxCharges", true)
            addElement("name", true)
            addElement("cnic", true)
            addElement("deliveryType", true)
            addElement("deliveryTypeName", true)
            addElement("selectedCity", true)
            addElement("contactNumber", true)
            addElement("email", true)
            addElement("deliveryCharges", true)
            addElement("totalAmount", true)
            addElement("deliveryAddress", true)
            addElement("selectedCityList", true)
            addElement("selectedNumberEntity", true)
            addElement("selectedOfferName", true)
            addElement("selectedOfferEcareNameEn", true)
            addElement("selectedOfferEcareNameUr", true)
            addElement("technology", true)
            addElement("selectedOfferPrice", true)
            addElement("selectedOfferId", true)
            addElement("selectedNumber", true)
            addElement("selectedNumberPrice", true)
            addElement("selectedPaymentMethod", true)
            addElement("savedCardItemEntity", true)
            addElement("selectedOfferCategory", true)
            addElement("productId", true)
            addElement("packageId", true)
        }

    /**
     * The data class has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Each element is read from the value and written at its fixed index. It is written only if
     * the format wants defaults or the value differs from its default, so with defaults off a
     * fully default object encodes as an empty structure.
     */
    override fun serialize(encoder: Encoder, value: BridavexConnectionCheckoutData) {
        val output = encoder.beginStructure(pluginDescriptor)
        val desc = pluginDescriptor
        val serializesomethingwhichisitoffer = value.choice
        // The default compared here is the empty string. An empty choice is therefore left out
        // unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || serializesomethingwhichisitoffer != "") {
            output.encodeStringElement(desc, 0, serializesomethingwhichisitoffer)
        }
        val deliverySubmitValueToBeSent = value.option
        // Unlike the other strings, this element's default is "1". An option of "1" is omitted and
        // "2" is written. This literal has to match the data class default, or a value that is
        // omitted cannot come back the same.
        if (output.shouldEncodeElementDefault(desc, 1) || deliverySubmitValueToBeSent != "1") {
            output.encodeStringElement(desc, 1, deliverySubmitValueToBeSent)
        }
        val minCharges = value.minCharges
        if (output.shouldEncodeElementDefault(desc, 2) || minCharges != "") {
            output.encodeStringElement(desc, 2, minCharges)
        }
        val maxCharges = value.maxCharges
        if (output.shouldEncodeElementDefault(desc, 3) || maxCharges != "") {
            output.encodeStringElement(desc, 3, maxCharges)
        }
        val name = value.name
        if (output.shouldEncodeElementDefault(desc, 4) || name != "") {
            output.encodeStringElement(desc, 4, name)
        }
        val cnic = value.cnic
        if (output.shouldEncodeElementDefault(desc, 5) || cnic != "") {
            output.encodeStringElement(desc, 5, cnic)
        }
        val deliveryType = value.deliveryType
        if (output.shouldEncodeElementDefault(desc, 6) || deliveryType != "") {
            output.encodeStringElement(desc, 6, deliveryType)
        }
        val deliveryTypeName = value.deliveryTypeName
        if (output.shouldEncodeElementDefault(desc, 7) || deliveryTypeName != "") {
            output.encodeStringElement(desc, 7, deliveryTypeName)
        }
        val selectedCity = value.selectedCity
        if (output.shouldEncodeElementDefault(desc, 8) || selectedCity != "") {
            output.encodeStringElement(desc, 8, selectedCity)
        }
        val contactNumber = value.contactNumber
        if (output.shouldEncodeElementDefault(desc, 9) || contactNumber != "") {
            output.encodeStringElement(desc, 9, contactNumber)
        }
        val email = value.email
        if (output.shouldEncodeElementDefault(desc, 10) || email != "") {
            output.encodeStringElement(desc, 10, email)
        }
        val deliveryCharges = value.deliveryCharges
        if (output.shouldEncodeElementDefault(desc, 11) || deliveryCharges != "") {
            output.encodeStringElement(desc, 11, deliveryCharges)
        }
        val totalAmount = value.totalAmount
        if (output.shouldEncodeElementDefault(desc, 12) || totalAmount != "") {
            output.encodeStringElement(desc, 12, totalAmount)
        }
        val deliveryAddress = value.deliveryAddress
        if (output.shouldEncodeElementDefault(desc, 13) || deliveryAddress != "") {
            output.encodeStringElement(desc, 13, deliveryAddress)
        }
        // For nullable elements the default is null, so a non-null city entry is always written.
        // An explicit null is written only when the format asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 14) || value.selectedCityList != null) {
            output.encodeNullableSerializableElement(
                desc,
                14,
                BridavexCheckOutCityListItemResponse.serializer(),
                value.selectedCityList
            )
        }
        // The element serializer here must be the same one used at index 15 in deserialize and
        // childSerializers, or the encoded form will not read back.
        if (output.shouldEncodeElementDefault(desc, 15) || value.selectedNumberEntity != null) {
            output.encodeNullableSerializableElement(
                desc,
                15,
                BuySimItemResponseSerializer,
                value.selectedNumberEntity
            )
        }
        val selectedOfferName = value.selectedOfferName
        if (output.shouldEncodeElementDefault(desc, 16) || selectedOfferName != "") {
            output.encodeStringElement(desc, 16, selectedOfferName)
        }
        val selectedOfferEcareNameEn = value.selectedOfferEcareNameEn
        if (output.shouldEncodeElementDefault(desc, 17) || selectedOfferEcareNameEn != "") {
            output.encodeStringElement(desc, 17, selectedOfferEcareNameEn)
        }
        val selectedOfferEcareNameUr = value.selectedOfferEcareNameUr
        if (output.shouldEncodeElementDefault(desc, 18) || selectedOfferEcareNameUr != "") {
            output.encodeStringElement(desc, 18, selectedOfferEcareNameUr)
        }
        val technology = value.technology
        if (output.shouldEncodeElementDefault(desc, 19) || technology != "") {
            output.encodeStringElement(desc, 19, technology)
        }
        val selectedOfferPrice = value.selectedOfferPrice
        if (output.shouldEncodeElementDefault(desc, 20) || selectedOfferPrice != "") {
            output.encodeStringElement(desc, 20, selectedOfferPrice)
        }
        val selectedOfferId = value.selectedOfferId
        if (output.shouldEncodeElementDefault(desc, 21) || selectedOfferId != "") {
            output.encodeStringElement(desc, 21, selectedOfferId)
        }
        val selectedNumber = value.selectedNumber
        if (output.shouldEncodeElementDefault(desc, 22) || selectedNumber != "") {
            output.encodeStringElement(desc, 22, selectedNumber)
        }
        val selectedNumberPrice = value.selectedNumberPrice
        if (output.shouldEncodeElementDefault(desc, 23) || selectedNumberPrice != "") {
            output.encodeStringElement(desc, 23, selectedNumberPrice)
        }
        val selectedPaymentMethod = value.selectedPaymentMethod
        if (output.shouldEncodeElementDefault(desc, 24) || selectedPaymentMethod != "") {
            output.encodeStringElement(desc, 24, selectedPaymentMethod)
        }
        // The same GeneratedAdapter wrapping is built again in deserialize and childSerializers.
        // All three must wrap the same serializer the same way.
        if (output.shouldEncodeElementDefault(desc, 25) || value.savedCardItemEntity != null) {
            output.encodeNullableSerializableElement(
                desc,
                25,
                GeneratedAdapter(CartProductResponseSerializer),
                value.savedCardItemEntity
            )
        }
        if (output.shouldEncodeElementDefault(desc, 26) || value.selectedOfferCategory != null) {
            output.encodeNullableSerializableElement(
                desc,
                26,
                String.serializer(),
                value.selectedOfferCategory
            )
        }
        // productId and packageId are plain nullable strings and follow the same null-is-default
        // rule as the objects above.
        if (output.shouldEncodeElementDefault(desc, 27) || value.productId != null) {
            output.encodeNullableSerializableElement(desc, 27, String.serializer(), value.productId)
        }
        if (output.shouldEncodeElementDefault(desc, 28) || value.packageId != null) {
            output.encodeNullableSerializableElement(desc, 28, String.serializer(), value.packageId)
        }
        // The structure is closed only after every element has had its chance to be written.
        // Elements written after this call would fall outside the structure.
        output.endStructure(desc)
    }

    /**
     * Reads elements in whatever order the input gives them. It keeps each in a local, tracks
     * which indices arrived, and then builds the object in one constructor call.
     */
    override fun deserialize(decoder: Decoder): BridavexConnectionCheckoutData {
        val input = decoder.beginStructure(pluginDescriptor)
        // Every local starts as null, meaning not read. A string element missing from the input
        // reaches the constructor as null, with its bit clear in seen.
        var minCharges: String? = null
        var maxCharges: String? = null
        var name: String? = null
        var cnic: String? = null
        var deliveryType: String? = null
        var deliveryTypeName: String? = null
        var selectedCity: String? = null
        var contactNumber: String? = null
        var email: String? = null
        var deliveryCharges: String? = null
        var totalAmount: String? = null
        var deliveryAddress: String? = null
        var selectedCityList: BridavexCheckOutCityListItemResponse? = null
        var selectedNumberEntity: BuySimItemResponse? = null
        var selectedOfferName: String? = null
        var selectedOfferEcareNameEn: String? = null
        var selectedOfferEcareNameUr: String? = null
        var technology: String? = null
        var selectedOfferPrice: String? = null
        var selectedOfferId: String? = null
        var selectedNumber: String? = null
        var selectedNumberPrice: String? = null
        var selectedPaymentMethod: String? = null
        var savedCardItemEntity: CartProductResponse? = null
        var selectedOfferCategory: String? = null
        var productId: String? = null
        var packageId: String? = null
        var choice: String? = null
        var option: String? = null
        // one bit per element index that was read
        var seen = 0
        // decodeElementIndex returns the next index present in the input. It returns -1 once the
        // structure is exhausted, which ends the loop.
        var decoding = true
        while (decoding) {
            val index = input.decodeElementIndex(pluginDescriptor)
            // Any index other than -1 and 0 through 28 throws UnknownFieldException, so the
            // branches here must cover every element the descriptor declares.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    choice = input.decodeStringElement(pluginDescriptor, 0)
                    // Index i sets bit 1 shl i. For example, index 0 gives 1 and index 5 gives 32,
                    // so reading only choice and cnic leaves seen at 33.
                    seen = seen or 1
                }
                1 -> {
                    option = input.decodeStringElement(pluginDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    minCharges = input.decodeStringElement(pluginDescriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    maxCharges = input.decodeStringElement(pluginDescriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    name = input.decodeStringElement(pluginDescriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    cnic = input.decodeStringElement(pluginDescriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    deliveryType = input.decodeStringElement(pluginDescriptor, 6)
                    seen = seen or 64
                }
                7 -> {
                    deliveryTypeName = input.decodeStringElement(pluginDescriptor, 7)
                    seen = seen or 128
                }
                8 -> {
                    selectedCity = input.decodeStringElement(pluginDescriptor, 8)
                    seen = seen or 256
                }
                9 -> {
                    contactNumber = input.decodeStringElement(pluginDescriptor, 9)
                    seen = seen or 512
                }
                10 -> {
                    email = input.decodeStringElement(pluginDescriptor, 10)
                    seen = seen or 1024
                }
                11 -> {
                    deliveryCharges = input.decodeStringElement(pluginDescriptor, 11)
                    seen = seen or 2048
                }
                12 -> {
                    totalAmount = input.decodeStringElement(pluginDescriptor, 12)
                    seen = seen or 4096
                }
                13 -> {
                    deliveryAddress = input.decodeStringElement(pluginDescriptor, 13)
                    seen = seen or 8192
                }
                14 -> {
                    // The current local is passed as the previous value. If the element appears
                    // twice, the second read receives the first result and its outcome replaces
                    // it. Setting the bit again has no effect.
                    selectedCityList = (input.decodeNullableSerializableElement(
                        pluginDescriptor,
                        14,
                        BridavexCheckOutCityListItemResponse.serializer(),
                        selectedCityList
                    ))
                    seen = seen or 16384
                }
                15 -> {
                    selectedNumberEntity = (input.decodeNullableSerializableElement(
                        pluginDescriptor,
                        15,
                        BuySimItemResponseSerializer,
                        selectedNumberEntity
                    ))
                    seen = seen or 32768
                }
                16 -> {
                    selectedOfferName = input.decodeStringElement(pluginDescriptor, 16)
                    seen = seen or 65536
                }
                17 -> {
                    selectedOfferEcareNameEn = input.decodeStringElement(pluginDescriptor, 17)
                    seen = seen or 131072
                }
                18 -> {
                    selectedOfferEcareNameUr = input.decodeStringElement(pluginDescriptor, 18)
                    seen = seen or 262144
                }
                19 -> {
                    technology = input.decodeStringElement(pluginDescriptor, 19)
                    seen = seen or 524288
                }
                20 -> {
                    selectedOfferPrice = input.decodeStringElement(pluginDescriptor, 20)
                    seen = seen or 1048576
                }
                21 -> {
                    selectedOfferId = input.decodeStringElement(pluginDescriptor, 21)
                    seen = seen or 2097152
                }
                22 -> {
                    selectedNumber = input.decodeStringElement(pluginDescriptor, 22)
                    seen = seen or 4194304
                }
                23 -> {
                    selectedNumberPrice = input.decodeStringElement(pluginDescriptor, 23)
                    seen = seen or 8388608
                }
                24 -> {
                    selectedPaymentMethod = input.decodeStringElement(pluginDescriptor, 24)
                    seen = seen or 16777216
                }
                25 -> {
                    savedCardItemEntity = (input.decodeNullableSerializableElement(
                        pluginDescriptor,
                        25,
                        GeneratedAdapter(CartProductResponseSerializer),
                        savedCardItemEntity
                    ))
                    seen = seen or 33554432
                }
                26 -> {
                    selectedOfferCategory = (input.decodeNullableSerializableElement(
                        pluginDescriptor,
                        26,
                        String.serializer(),
                        selectedOfferCategory
                    ))
                    seen = seen or 67108864
                }
                27 -> {
                    productId = (input.decodeNullableSerializableElement(
                        pluginDescriptor,
                        27,
                        String.serializer(),
                        productId
                    ))
                    seen = seen or 134217728
                }
                28 -> {
                    packageId = (input.decodeNullableSerializableElement(
                        pluginDescriptor,
                        28,
                        String.serializer(),
                        packageId
                    ))
                    // 268435456 is 2 to the 28th, the highest bit in use. When all 29 elements are
                    // read, seen is 536870911. An Int mask has room for only 32 elements, indices
                    // 0 through 31.
                    seen = seen or 268435456
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is built, so any error raised on closing
        // surfaces before construction.
        input.endStructure(pluginDescriptor)
        // Arguments are positional: the mask first, then the values in element index order 0
        // through 28. This is not the order the locals are declared in. Most are Strings, so
        // swapping two of them would still compile and silently mix the fields.
        return BridavexConnectionCheckoutData(
            seen,
            choice,
            option,
            minCharges,
            maxCharges,
            name,
            cnic,
            deliveryType,
            deliveryTypeName,
            selectedCity,
            contactNumber,
            email,
            deliveryCharges,
            totalAmount,
            deliveryAddress,
            selectedCityList,
            selectedNumberEntity,
            selectedOfferName,
            selectedOfferEcareNameEn,
            selectedOfferEcareNameUr,
            technology,
            selectedOfferPrice,
            selectedOfferId,
            selectedNumber,
            selectedNumberPrice,
            selectedPaymentMethod,
            savedCardItemEntity,
            selectedOfferCategory,
            productId,
            packageId
        )
    }

    /**
     * Returns one serializer per element index, in descriptor order. Element descriptors come from
     * here, so each entry must match the serializer used for that index above. Indices 14, 15 and
     * 25 through 28 are nullable, and all the others are non-null strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer instance is shared by every plain string entry.
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            BridavexCheckOutCityListItemResponse.serializer().nullable,
            BuySimItemResponseSerializer.nullable,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            GeneratedAdapter(CartProductResponseSerializer).nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }
}
