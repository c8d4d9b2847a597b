/*
 * Converts DealsListResponse to and from a 29-element structure using kotlinx.serialization's
 * encoder and decoder APIs. The descriptor fixes each property's name and index, and serialize
 * writes the properties in that index order. deserialize reads keys in whatever order the decoder
 * reports them and tracks the indices it saw in a bit mask. The file-level suppression and opt-in
 * let the object use library-internal types such as PluginGeneratedSerialDescriptor,
 * StringSerializer and throwMissingFieldException. Indices 0 to 28 must agree across the
 * descriptor, childSerializers, both methods and the DealsListResponse constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package loyaltypoints

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [DealsListResponse].
 */
object DealsListResponseSerializer : GeneratedSerializer<DealsListResponse> {
    /**
     * The serial name passed here is what formats report as this type's name, and it is
     * independent of the Kotlin package. The count 29 must equal the number of addElement calls
     * below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.DealsListResponse",
        this,
        29
    ).apply {
        // Each addElement assigns the next index, starting at 0, and false marks the element as
        // not optional, which is why deserialize demands every key.
        addElement("distance", false)
        addElement("endDate", false)
        addElement("actualPrice", false)
        addElement("latitude", false)
        addElement("businessName", false)
        addElement("businessId", false)
        addElement("save", false)
        addElement("description", false)
        addElement("title", false)
        addElement("restaurantId", false)
        addElement("popupHeader", false)
        addElement("id", false)
        addElement("isCoinsDeals", false)
        addElement("isBogo", false)
        addElement("longitude", false)
        addElement("businessMainId", false)
        addElement("businessLogo", false)
        addElement("webStore", false)
        addElement("isVouch", false)
        addElement("isDelivery", false)
        addElement("discountedPrice", false)
        addElement("popupChargingInfo", false)
        addElement("location", false)
        addElement("isPremium", false)
        addElement("premiumText", false)
        // Index 25 is the only non-string element, and ImagesListResponseSerializer handles it in
        // childSerializers, serialize and deserialize.
        addElement("images", false)
        addElement("isEcommerce", false)
        addElement("popupLogo", false)
        // dealDetail is index 28, the last one, so its bit is the top bit of the 29-bit mask used
        // by deserialize.
        addElement("dealDetail", false)
    }

    /**
     * Lists element serializers in index order, each wrapped with nullable so that a null input
     * value decodes to a null property. Each array position must match the descriptor index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        ImagesListResponseSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    /**
     * Empty because DealsListResponse has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Writes all 29 elements in index order; this method hands a null property to the encoder as a
     * null value rather than leaving it out.
     */
    override fun serialize(encoder: Encoder, value: DealsListResponse) {
        // beginStructure opens the object and must be paired with the endStructure call at the
        // end, after every element is written.
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.distance)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.endDate)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.actualPrice)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.latitude)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.businessName)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.businessId)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.save)
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.description)
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.title)
        output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.restaurantId)
        output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.popupHeader)
        output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.id)
        output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.isCoinsDeals)
        output.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.isBogo)
        output.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.longitude)
        output.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.businessMainId)
        output.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.businessLogo)
        output.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.webStore)
        output.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.isVouch)
        output.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.isDelivery)
        output.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.discountedPrice)
        output.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.popupChargingInfo)
        output.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.location)
        output.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.isPremium)
        output.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.premiumText)
        // A null images value is encoded as null; otherwise the nested object is delegated to
        // ImagesListResponseSerializer.
        output.encodeNullableSerializableElement(descriptor, 25, ImagesListResponseSerializer, value.images)
        output.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.isEcommerce)
        output.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.popupLogo)
        output.encodeNullableSerializableElement(descriptor, 28, StringSerializer, value.dealDetail)
        // Closing the structure lets the encoder finish the object, for example by writing the
        // closing brace in JSON.
        output.endStructure(descriptor)
    }

    /**
     * Rebuilds a DealsListResponse from keys arriving in any order. It rejects indices outside 0
     * to 28 and fails when any of the 29 keys never appeared, even if the keys that did appear
     * carry null.
     */
    override fun deserialize(decoder: Decoder): DealsListResponse {
        // Asks the decoder for a composite reader bound to this descriptor, which maps incoming
        // key names to the indices set up by addElement.
        val input = decoder.beginStructure(descriptor)
        // Each local starts as null and is overwritten whenever its index is decoded; if a key
        // appears twice, the later value wins.
        var distance: String? = null
        var endDate: String? = null
        var actualPrice: String? = null
        var latitude: String? = null
        var businessName: String? = null
        var businessId: String? = null
        var save: String? = null
        var description: String? = null
        var title: String? = null
        var restaurantId: String? = null
        var popupHeader: String? = null
        var id: String? = null
        var isCoinsDeals: String? = null
        var isBogo: String? = null
        var longitude: String? = null
        var businessMainId: String? = null
        var businessLogo: String? = null
        var webStore: String? = null
        var isVouch: String? = null
        var isDelivery: String? = null
        var discountedPrice: String? = null
        var popupChargingInfo: String? = null
        var location: String? = null
        var isPremium: String? = null
        var premiumText: String? = null
        // images is the only non-string local and, like the others, stays null until index 25 is
        // decoded.
        var images: ImagesListResponse? = null
        var isEcommerce: String? = null
        var popupLogo: String? = null
        var dealDetail: String? = null
        // Bit i of seen is set once element i has been read, so 29 elements use bits 0 to 28 of
        // this Int. A present key with a null value still sets its bit.
        var seen = 0
        var completed = false

        // Read elements until the decoder reports the end of the structure.
        while (!completed) {
            // decodeElementIndex returns the descriptor index of the next key, or
            // CompositeDecoder.DECODE_DONE when the structure ends.
            when (val index = input.decodeElementIndex(descriptor)) {
                // DECODE_DONE is the only exit from the loop; every other branch either records an
                // element or throws.
                CompositeDecoder.DECODE_DONE -> completed = true
                0 -> {
                    // The current value is passed as previousValue, as the decoder API requires;
                    // for strings the newly decoded value simply replaces it.
                    distance = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, distance)
                    // Element 0 sets bit 0, which is 0x1; each later case sets 1 shl its index,
                    // such as 0x100 for title at index 8.
                    seen = seen or 0x1
                }
                1 -> {
                    endDate = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, endDate)
                    seen = seen or 0x2
                }
                2 -> {
                    actualPrice = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, actualPrice)
                    seen = seen or 0x4
                }
                3 -> {
                    latitude = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, latitude)
                    seen = seen or 0x8
                }
                4 -> {
                    businessName = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, businessName)
                    seen = seen or 0x10
                }
                5 -> {
                    businessId = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, businessId)
                    seen = seen or 0x20
                }
                6 -> {
                    save = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, save)
                    seen = seen or 0x40
                }
                7 -> {
                    description = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, description)
                    seen = seen or 0x80
                }
                8 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, title)
                    seen = seen or 0x100
                }
                9 -> {
                    restaurantId = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, restaurantId)
                    seen = seen or 0x200
                }
                10 -> {
                    popupHeader = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, popupHeader)
                    seen = seen or 0x400
                }
                11 -> {
                    id = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, id)
                    seen = seen or 0x800
                }
                12 -> {
                    isCoinsDeals = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, isCoinsDeals)
                    seen = seen or 0x1000
                }
                13 -> {
                    isBogo = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer, isBogo)
                    seen = seen or 0x2000
                }
                14 -> {
                    longitude = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer, longitude)
                    seen = seen or 0x4000
                }
                15 -> {
                    businessMainId = input.decodeNullableSerializableElement(descriptor, 15, StringSerializer, businessMainId)
                    seen = seen or 0x8000
                }
                16 -> {
                    businessLogo = input.decodeNullableSerializableElement(descriptor, 16, StringSerializer, businessLogo)
                    seen = seen or 0x10000
                }
                17 -> {
                    webStore = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer, webStore)
                    seen = seen or 0x20000
                }
                18 -> {
                    isVouch = input.decodeNullableSerializableElement(descriptor, 18, StringSerializer, isVouch)
                    seen = seen or 0x40000
                }
                19 -> {
                    isDelivery = input.decodeNullableSerializableElement(descriptor, 19, StringSerializer, isDelivery)
                    seen = seen or 0x80000
                }
                20 -> {
                    discountedPrice = input.decodeNullableSerializableElement(descriptor, 20, StringSerializer, discountedPrice)
                    seen = seen or 0x100000
                }
                21 -> {
                    popupChargingInfo = input.decodeNullableSerializableElement(descriptor, 21, StringSerializer, popupChargingInfo)
                    seen = seen or 0x200000
                }
                22 -> {
                    location = input.decodeNullableSerializableElement(descriptor, 22, StringSerializer, location)
                    seen = seen or 0x400000
                }
                23 -> {
                    isPremium = input.decodeNullableSerializableElement(descriptor, 23, StringSerializer, isPremium)
                    seen = seen or 0x800000
                }
                24 -> {
                    premiumText = input.decodeNullableSerializableElement(descriptor, 24, StringSerializer, premiumText)
                    seen = seen or 0x1000000
                }
                25 -> {
                    // Element 25 decodes the nested images object with
                    // ImagesListResponseSerializer, or gives null when the input holds null.
                    images = input.decodeNullableSerializableElement(descriptor, 25, ImagesListResponseSerializer, images)
                    seen = seen or 0x2000000
                }
                26 -> {
                    isEcommerce = input.decodeNullableSerializableElement(descriptor, 26, StringSerializer, isEcommerce)
                    seen = seen or 0x4000000
                }
                27 -> {
                    popupLogo = input.decodeNullableSerializableElement(descriptor, 27, StringSerializer, popupLogo)
                    seen = seen or 0x8000000
                }
                28 -> {
                    dealDetail = input.decodeNullableSerializableElement(descriptor, 28, StringSerializer, dealDetail)
                    // Index 28, the last element, sets bit 28, which is 0x10000000 and the highest
                    // bit in the mask below.
                    seen = seen or 0x10000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the object before validation, so a missing-field failure is raised
        // only after the whole structure has been consumed.
        input.endStructure(descriptor)
        // Every element is required.
        if ((seen and 0x1FFFFFFF) != 0x1FFFFFFF) {
            // 0x1FFFFFFF is 2^29 - 1, one bit per element. If only title (index 8) is missing,
            // seen is 0x1FFFFEFF, the masked value differs, and throwMissingFieldException reports
            // the absent names from the descriptor.
            throwMissingFieldException(seen, 0x1FFFFFFF, descriptor)
        }
        // Arguments are passed positionally in descriptor index order. Because 28 of them are
        // String?, a mismatch with the constructor's parameter order would still compile and would
        // silently swap values.
        return DealsListResponse(distance, endDate, actualPrice, latitude, businessName, businessId, save, description, title, restaurantId, popupHeader, id, isCoinsDeals, isBogo, longitude, businessMainId, businessLogo, webStore, isVouch, isDelivery, discountedPrice, popupChargingInfo, location, isPremium, premiumText, images, isEcommerce, popupLogo, dealDetail)
    }
}
