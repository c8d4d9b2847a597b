/*
 * Converts ItemDetails to and from any kotlinx.serialization format as one flat structure of 53
 * named elements. Fifty-two are nullable strings, and the one at index 41 is a nullable list of
 * nullable strings. The descriptor fixes each element's name and index. serialize writes the
 * elements in index order. deserialize reads them in whatever order the decoder yields and records
 * which ones appeared in two bit masks. childSerializers supplies the per-element serializers in
 * the same order. The descriptor, the literal indices, the childSerializers array and
 * ItemDetails.lazyChildSerializers must agree, so adding or moving a field means changing all of
 * them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package offers.promotion.serializer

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

/**
 * Opting in lets this object use PluginGeneratedSerialDescriptor and GeneratedSerializer, which
 * the library flags as internal API that it may change.
 */
@OptIn(InternalSerializationApi::class)
object OffersPromotionResponseSerializer : GeneratedSerializer<ItemDetails> {
    /**
     * Built once when the object initialises. The serial name is a fixed string that does not
     * follow this Kotlin package. The element count 53 must match the number of addElement calls
     * that follow, because each call takes the next index starting from 0. Passing this object in
     * lets the descriptor obtain element serializers from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.offerspromotion.response.OffersPromotionResponse", this, 53).apply {
            // Call order sets the index: validityValue is element 0 and is_nationwide is element
            // 52, the same numbers that serialize, deserialize and childSerializers use. The false
            // argument marks every element as not optional. The strings are the exact keys a
            // format reads and writes, so flashdeal_timestamp and the ixvezo_ keys keep their
            // underscores.
            addElement("validityValue", false)
            addElement("subscribeButtonCheck", false)
            addElement("unsubscribeButtonCheck", false)
            addElement("serviceCode", false)
            addElement("type", false)
            addElement("priceTaxLabel", false)
            addElement("bannerImage", false)
            addElement("requiredOffersMessage", false)
            addElement("autoRenewDescription", false)
            addElement("price", false)
            addElement("termsAndConditionsText", false)
            addElement("autoRenew", false)
            addElement("thumbnailImage", false)
            addElement("productType", false)
            addElement("removedOffersMessage", false)
            addElement("offerName", false)
            addElement("serviceGroup", false)
            addElement("shortDescription", false)
            addElement("overviewText", false)
            addElement("coexistsOfferMessage", false)
            addElement("displayType", false)
            addElement("productCode", false)
            addElement("addedOffersMessage", false)
            addElement("discountedPrice", false)
            addElement("offerId", false)
            addElement("ussdCode", false)
            addElement("evcCode", false)
            addElement("vasId", false)
            addElement("ecareNameUr", false)
            addElement("ecareNameEn", false)
            addElement("loadPrice", false)
            addElement("balancePrice", false)
            addElement("discountedEvcCode", false)
            addElement("discountedUssdCode", false)
            addElement("discountedBalancePrice", false)
            addElement("discountedLoadPrice", false)
            addElement("endTime", false)
            addElement("startTime", false)
            addElement("flashdeal_timestamp", false)
            addElement("discountedFlag", false)
            addElement("limitedOffer", false)
            // vasOffers, index 41, is the only element whose value is a list rather than a single
            // string. Its serializer is looked up at the same index in
            // ItemDetails.lazyChildSerializers.
            addElement("vasOffers", false)
            addElement("partNumber", false)
            addElement("free3gData", false)
            addElement("onNetDetails", false)
            addElement("offNetDetails", false)
            addElement("allNetdetails", false)
            addElement("socialDetails", false)
            addElement("freeSMS", false)
            addElement("ixvezo_subscribed_child", false)
            addElement("ixvezo_subscribed_owner", false)
            addElement("ixvezo_subscribable", false)
            // Last element, index 52. Counting from validityValue to here gives 53 calls, matching
            // the constructor argument.
            addElement("is_nationwide", false)
        }

    /**
     * Writes all 53 elements inside one structure, in index order. Nothing here skips an element
     * because it is null; a null property is still handed to the encoder, which decides how to
     * represent it.
     */
    override fun serialize(encoder: Encoder, value: ItemDetails) {
        // beginStructure opens the object for this descriptor. Every encode call below must pass
        // the same descriptor and an index within 0..52, and endStructure must close it
        // afterwards.
        val composite = encoder.beginStructure(descriptor)
        // Only entry 41 of this array is read here; all the other elements go through the shared
        // string serializer.
        val lazyChildSerializers = ItemDetails.lazyChildSerializers
        // One String serializer is fetched and reused for the 52 string elements.
        // encodeNullableSerializableElement lets this non-null serializer carry String? values,
        // because the encoder itself writes the null case.
        val stringSerializer = String.serializer()
        // Each index is a literal and must equal the position the descriptor gives to the same
        // name. A wrong index would write the value under another field's key.
        composite.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.validityValue)
        composite.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.subscribeButtonCheck)
        composite.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.unsubscribeButtonCheck)
        composite.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.serviceCode)
        composite.encodeNullableSerializableElement(descriptor, 4, stringSerializer, value.type)
        composite.encodeNullableSerializableElement(descriptor, 5, stringSerializer, value.priceTaxLabel)
        composite.encodeNullableSerializableElement(descriptor, 6, stringSerializer, value.bannerImage)
        composite.encodeNullableSerializableElement(descriptor, 7, stringSerializer, value.requiredOffersMessage)
        composite.encodeNullableSerializableElement(descriptor, 8, stringSerializer, value.autoRenewDescription)
        composite.encodeNullableSerializableElement(descriptor, 9, stringSerializer, value.price)
        composite.encodeNullableSerializableElement(descriptor, 10, stringSerializer, value.termsAndConditionsText)
        composite.encodeNullableSerializableElement(descriptor, 11, stringSerializer, value.autoRenew)
        composite.encodeNullableSerializableElement(descriptor, 12, stringSerializer, value.thumbnailImage)
        composite.encodeNullableSerializableElement(descriptor, 13, stringSerializer, value.productType)
        composite.encodeNullableSerializableElement(descriptor, 14, stringSerializer, value.removedOffersMessage)
        composite.encodeNullableSerializableElement(descriptor, 15, stringSerializer, value.offerName)
        composite.encodeNullableSerializableElement(descriptor, 16, stringSerializer, value.serviceGroup)
        composite.encodeNullableSerializableElement(descriptor, 17, stringSerializer, value.shortDescription)
        composite.encodeNullableSerializableElement(descriptor, 18, stringSerializer, value.overviewText)
        composite.encodeNullableSerializableElement(descriptor, 19, stringSerializer, value.coexistsOfferMessage)
        composite.encodeNullableSerializableElement(descriptor, 20, stringSerializer, value.displayType)
        composite.encodeNullableSerializableElement(descriptor, 21, stringSerializer, value.productCode)
        composite.encodeNullableSerializableElement(descriptor, 22, stringSerializer, value.addedOffersMessage)
        composite.encodeNullableSerializableElement(descriptor, 23, stringSerializer, value.discountedPrice)
        composite.encodeNullableSerializableElement(descriptor, 24, stringSerializer, value.offerId)
        composite.encodeNullableSerializableElement(descriptor, 25, stringSerializer, value.ussdCode)
        composite.encodeNullableSerializableElement(descriptor, 26, stringSerializer, value.evcCode)
        composite.encodeNullableSerializableElement(descriptor, 27, stringSerializer, value.vasId)
        composite.encodeNullableSerializableElement(descriptor, 28, stringSerializer, value.ecareNameUr)
        composite.encodeNullableSerializableElement(descriptor, 29, stringSerializer, value.ecareNameEn)
        composite.encodeNullableSerializableElement(descriptor, 30, stringSerializer, value.loadPrice)
        composite.encodeNullableSerializableElement(descriptor, 31, stringSerializer, value.balancePrice)
        composite.encodeNullableSerializableElement(descriptor, 32, stringSerializer, value.discountedEvcCode)
        composite.encodeNullableSerializableElement(descriptor, 33, stringSerializer, value.discountedUssdCode)
        composite.encodeNullableSerializableElement(descriptor, 34, stringSerializer, value.discountedBalancePrice)
        composite.encodeNullableSerializableElement(descriptor, 35, stringSerializer, value.discountedLoadPrice)
        composite.encodeNullableSerializableElement(descriptor, 36, stringSerializer, value.endTime)
        composite.encodeNullableSerializableElement(descriptor, 37, stringSerializer, value.startTime)
        composite.encodeNullableSerializableElement(descriptor, 38, stringSerializer, value.flashdeal_timestamp)
        composite.encodeNullableSerializableElement(descriptor, 39, stringSerializer, value.discountedFlag)
        composite.encodeNullableSerializableElement(descriptor, 40, stringSerializer, value.limitedOffer)
        // The lazily created serializer at index 41 is cast to KSerializer<List<String?>> without
        // a runtime check. The entry at 41 in ItemDetails.lazyChildSerializers therefore has to
        // handle a list of nullable strings for vasOffers to encode.
        composite.encodeNullableSerializableElement(
            descriptor,
            41,
            lazyChildSerializers[41].value as KSerializer<List<String?>>,
            value.vasOffers
        )
        composite.encodeNullableSerializableElement(descriptor, 42, stringSerializer, value.partNumber)
        composite.encodeNullableSerializableElement(descriptor, 43, stringSerializer, value.free3gData)
        composite.encodeNullableSerializableElement(descriptor, 44, stringSerializer, value.onNetDetails)
        composite.encodeNullableSerializableElement(descriptor, 45, stringSerializer, value.offNetDetails)
        composite.encodeNullableSerializableElement(descriptor, 46, stringSerializer, value.allNetdetails)
        composite.encodeNullableSerializableElement(descriptor, 47, stringSerializer, value.socialDetails)
        composite.encodeNullableSerializableElement(descriptor, 48, stringSerializer, value.freeSMS)
        composite.encodeNullableSerializableElement(descriptor, 49, stringSerializer, value.ixvezo_subscribed_child)
        composite.encodeNullableSerializableElement(descriptor, 50, stringSerializer, value.ixvezo_subscribed_owner)
        composite.encodeNullableSerializableElement(descriptor, 51, stringSerializer, value.ixvezo_subscribable)
        // is_nationwide ends the sequence at index 52. A new element would follow as index 53 with
        // a matching descriptor entry, decode case and childSerializers entry.
        composite.encodeNullableSerializableElement(descriptor, 52, stringSerializer, value.is_nationwide)
        // Closes the structure opened at the top of the method; for JSON this is where the closing
        // brace is written.
        composite.endStructure(descriptor)
    }

    /**
     * Defers to the GeneratedSerializer default. ItemDetails appears here without type arguments,
     * so there are no type-parameter serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Builds an ItemDetails from whatever subset of the 53 elements the input holds. Each element
     * starts as null, is overwritten when the decoder yields its index, and sets one bit in
     * bitMask0 or bitMask1. An element the input never mentions stays null with its bit clear, and
     * elements may arrive in any order.
     */
    override fun deserialize(decoder: Decoder): ItemDetails {
        // As in serialize, only entry 41 is used, for vasOffers.
        val lazyChildSerializers = ItemDetails.lazyChildSerializers
        val stringSerializer = String.serializer()
        // Opened before the loop; the matching endStructure runs only after the decoder has
        // reported the end of the structure.
        val composite = decoder.beginStructure(descriptor)
        // All 53 locals start at null, so a missing key and an explicit null both leave null in
        // the result. Only the bit masks tell them apart, because an explicit null still runs its
        // case and sets the bit.
        var validityValue: String? = null
        var subscribeButtonCheck: String? = null
        var unsubscribeButtonCheck: String? = null
        var serviceCode: String? = null
        var type: String? = null
        var priceTaxLabel: String? = null
        var bannerImage: String? = null
        var requiredOffersMessage: String? = null
        var autoRenewDescription: String? = null
        var price: String? = null
        var termsAndConditionsText: String? = null
        var autoRenew: String? = null
        var thumbnailImage: String? = null
        var productType: String? = null
        var removedOffersMessage: String? = null
        var offerName: String? = null
        var serviceGroup: String? = null
        var shortDescription: String? = null
        var overviewText: String? = null
        var coexistsOfferMessage: String? = null
        var displayType: String? = null
        var productCode: String? = null
        var addedOffersMessage: String? = null
        var discountedPrice: String? = null
        var offerId: String? = null
        var ussdCode: String? = null
        var evcCode: String? = null
        var vasId: String? = null
        var ecareNameUr: String? = null
        var ecareNameEn: String? = null
        var loadPrice: String? = null
        var balancePrice: String? = null
        var discountedEvcCode: String? = null
        var discountedUssdCode: String? = null
        var discountedBalancePrice: String? = null
        var discountedLoadPrice: String? = null
        var endTime: String? = null
        var startTime: String? = null
        var flashdeal_timestamp: String? = null
        var discountedFlag: String? = null
        var limitedOffer: String? = null
        // Sits at position 41 and is the only list-typed local.
        var vasOffers: List<String?>? = null
        var partNumber: String? = null
        var free3gData: String? = null
        var onNetDetails: String? = null
        var offNetDetails: String? = null
        var allNetdetails: String? = null
        var socialDetails: String? = null
        var freeSMS: String? = null
        var ixvezo_subscribed_child: String? = null
        var ixvezo_subscribed_owner: String? = null
        var ixvezo_subscribable: String? = null
        // Last local, index 52. The binding from key to local comes from the index in each case
        // below, not from the order of these declarations.
        var is_nationwide: String? = null
        // Each decoded element sets its bit: elements 0-31 in bitMask0, 32-52 in bitMask1.
        var bitMask0 = 0
        var bitMask1 = 0
        // Only the -1 case clears this flag. Every other index either decodes a value or throws,
        // so the loop ends only when the decoder reports the end or an exception leaves it.
        var decode = true
        while (decode) {
            // decodeElementIndex returns the descriptor index of the next element found in the
            // input, or -1, the library's DECODE_DONE, once the structure is exhausted. Any other
            // value falls through to the else branch and throws UnknownFieldException carrying
            // that index. This includes a negative code a format returns for a key it cannot
            // match.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decode = false
                }

                // The current local is passed in as the previous value. If a key appears twice,
                // the later read replaces the local and the already-set bit stays set. Bit values
                // double with each index: index 0 is 1, index 5 is 32 and index 10 is 1024.
                0 -> {
                    validityValue = composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, validityValue) as String?
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    subscribeButtonCheck = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, subscribeButtonCheck) as String?
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    unsubscribeButtonCheck =
                        composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, unsubscribeButtonCheck) as String?
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    serviceCode = composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, serviceCode) as String?
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    type = composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, type) as String?
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    priceTaxLabel = composite.decodeNullableSerializableElement(descriptor, 5, stringSerializer, priceTaxLabel) as String?
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    bannerImage = composite.decodeNullableSerializableElement(descriptor, 6, stringSerializer, bannerImage) as String?
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    requiredOffersMessage =
                        composite.decodeNullableSerializableElement(descriptor, 7, stringSerializer, requiredOffersMessage) as String?
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    autoRenewDescription =
                        composite.decodeNullableSerializableElement(descriptor, 8, stringSerializer, autoRenewDescription) as String?
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    price = composite.decodeNullableSerializableElement(descriptor, 9, stringSerializer, price) as String?
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    termsAndConditionsText =
                        composite.decodeNullableSerializableElement(descriptor, 10, stringSerializer, termsAndConditionsText) as String?
                    bitMask0 = bitMask0 or 1024
                }

                11 -> {
                    autoRenew = composite.decodeNullableSerializableElement(descriptor, 11, stringSerializer, autoRenew) as String?
                    bitMask0 = bitMask0 or 2048
                }

                12 -> {
                    thumbnailImage = composite.decodeNullableSerializableElement(descriptor, 12, stringSerializer, thumbnailImage) as String?
                    bitMask0 = bitMask0 or 4096
                }

                13 -> {
                    productType = composite.decodeNullableSerializableElement(descriptor, 13, stringSerializer, productType) as String?
                    bitMask0 = bitMask0 or 8192
                }

                14 -> {
                    removedOffersMessage =
                        composite.decodeNullableSerializableElement(descriptor, 14, stringSerializer, removedOffersMessage) as String?
                    bitMask0 = bitMask0 or 16384
                }

                15 -> {
                    offerName = composite.decodeNullableSerializableElement(descriptor, 15, stringSerializer, offerName) as String?
                    bitMask0 = bitMask0 or 32768
                }

                16 -> {
                    serviceGroup = composite.decodeNullableSerializableElement(descriptor, 16, stringSerializer, serviceGroup) as String?
                    bitMask0 = bitMask0 or 65536
                }

                17 -> {
                    shortDescription =
                        composite.decodeNullableSerializableElement(descriptor, 17, stringSerializer, shortDescription) as String?
                    bitMask0 = bitMask0 or 131072
                }

                18 -> {
                    overviewText = composite.decodeNullableSerializableElement(descriptor, 18, stringSerializer, overviewText) as String?
                    bitMask0 = bitMask0 or 262144
                }

                19 -> {
                    coexistsOfferMessage =
                        composite.decodeNullableSerializableElement(descriptor, 19, stringSerializer, coexistsOfferMessage) as String?
                    bitMask0 = bitMask0 or 524288
                }

                20 -> {
                    displayType = composite.decodeNullableSerializableElement(descriptor, 20, stringSerializer, displayType) as String?
                    bitMask0 = bitMask0 or 1048576
                }

                21 -> {
                    productCode = composite.decodeNullableSerializableElement(descriptor, 21, stringSerializer, productCode) as String?
                    bitMask0 = bitMask0 or 2097152
                }

                22 -> {
                    addedOffersMessage =
                        composite.decodeNullableSerializableElement(descriptor, 22, stringSerializer, addedOffersMessage) as String?
                    bitMask0 = bitMask0 or 4194304
                }

                23 -> {
                    discountedPrice = composite.decodeNullableSerializableElement(descriptor, 23, stringSerializer, discountedPrice) as String?
                    bitMask0 = bitMask0 or 8388608
                }

                24 -> {
                    offerId = composite.decodeNullableSerializableElement(descriptor, 24, stringSerializer, offerId) as String?
                    bitMask0 = bitMask0 or 16777216
                }

                25 -> {
                    ussdCode = composite.decodeNullableSerializableElement(descriptor, 25, stringSerializer, ussdCode) as String?
                    bitMask0 = bitMask0 or 33554432
                }

                26 -> {
                    evcCode = composite.decodeNullableSerializableElement(descriptor, 26, stringSerializer, evcCode) as String?
                    bitMask0 = bitMask0 or 67108864
                }

                27 -> {
                    vasId = composite.decodeNullableSerializableElement(descriptor, 27, stringSerializer, vasId) as String?
                    bitMask0 = bitMask0 or 134217728
                }

                28 -> {
                    ecareNameUr = composite.decodeNullableSerializableElement(descriptor, 28, stringSerializer, ecareNameUr) as String?
                    bitMask0 = bitMask0 or 268435456
                }

                29 -> {
                    ecareNameEn = composite.decodeNullableSerializableElement(descriptor, 29, stringSerializer, ecareNameEn) as String?
                    bitMask0 = bitMask0 or 536870912
                }

                30 -> {
                    loadPrice = composite.decodeNullableSerializableElement(descriptor, 30, stringSerializer, loadPrice) as String?
                    bitMask0 = bitMask0 or 1073741824
                }

                // Index 31 is the top bit of bitMask0. Since 1 shl 31 lands on the sign bit, its
                // value is Int.MIN_VALUE. Once all of elements 0..31 have been read, bitMask0 is
                // -1, with every bit set.
                31 -> {
                    balancePrice = composite.decodeNullableSerializableElement(descriptor, 31, stringSerializer, balancePrice) as String?
                    bitMask0 = bitMask0 or Int.MIN_VALUE
                }

                // From index 32 on, the bit goes into bitMask1 at position (index - 32). Index 32
                // gives 1, and index 40 gives 1 shl 8, which is 256.
                32 -> {
                    discountedEvcCode =
                        composite.decodeNullableSerializableElement(descriptor, 32, stringSerializer, discountedEvcCode) as String?
                    bitMask1 = bitMask1 or 1
                }

                33 -> {
                    discountedUssdCode =
                        composite.decodeNullableSerializableElement(descriptor, 33, stringSerializer, discountedUssdCode) as String?
                    bitMask1 = bitMask1 or 2
                }

                34 -> {
                    discountedBalancePrice =
                        composite.decodeNullableSerializableElement(descriptor, 34, stringSerializer, discountedBalancePrice) as String?
                    bitMask1 = bitMask1 or 4
                }

                35 -> {
                    discountedLoadPrice =
                        composite.decodeNullableSerializableElement(descriptor, 35, stringSerializer, discountedLoadPrice) as String?
                    bitMask1 = bitMask1 or 8
                }

                36 -> {
                    endTime = composite.decodeNullableSerializableElement(descriptor, 36, stringSerializer, endTime) as String?
                    bitMask1 = bitMask1 or 16
                }

                37 -> {
                    startTime = composite.decodeNullableSerializableElement(descriptor, 37, stringSerializer, startTime) as String?
                    bitMask1 = bitMask1 or 32
                }

                38 -> {
                    flashdeal_timestamp =
                        composite.decodeNullableSerializableElement(descriptor, 38, stringSerializer, flashdeal_timestamp) as String?
                    bitMask1 = bitMask1 or 64
                }

                39 -> {
                    discountedFlag = composite.decodeNullableSerializableElement(descriptor, 39, stringSerializer, discountedFlag) as String?
                    bitMask1 = bitMask1 or 128
                }

                40 -> {
                    limitedOffer = composite.decodeNullableSerializableElement(descriptor, 40, stringSerializer, limitedOffer) as String?
                    bitMask1 = bitMask1 or 256
                }

                // Decoded with the list serializer from lazyChildSerializers[41], cast without a
                // check as in serialize. Bit 9 of bitMask1, value 512, records it, because 41 - 32
                // = 9.
                41 -> {
                    vasOffers = composite.decodeNullableSerializableElement(
                        descriptor,
                        41,
                        lazyChildSerializers[41].value as KSerializer<List<String?>>,
                        vasOffers
                    ) as List<String?>?
                    bitMask1 = bitMask1 or 512
                }

                42 -> {
                    partNumber = composite.decodeNullableSerializableElement(descriptor, 42, stringSerializer, partNumber) as String?
                    bitMask1 = bitMask1 or 1024
                }

                43 -> {
                    free3gData = composite.decodeNullableSerializableElement(descriptor, 43, stringSerializer, free3gData) as String?
                    bitMask1 = bitMask1 or 2048
                }

                44 -> {
                    onNetDetails = composite.decodeNullableSerializableElement(descriptor, 44, stringSerializer, onNetDetails) as String?
                    bitMask1 = bitMask1 or 4096
                }

                45 -> {
                    offNetDetails = composite.decodeNullableSerializableElement(descriptor, 45, stringSerializer, offNetDetails) as String?
                    bitMask1 = bitMask1 or 8192
                }

                46 -> {
                    allNetdetails = composite.decodeNullableSerializableElement(descriptor, 46, stringSerializer, allNetdetails) as String?
                    bitMask1 = bitMask1 or 16384
                }

                47 -> {
                    socialDetails = composite.decodeNullableSerializableElement(descriptor, 47, stringSerializer, socialDetails) as String?
                    bitMask1 = bitMask1 or 32768
                }

                48 -> {
                    freeSMS = composite.decodeNullableSerializableElement(descriptor, 48, stringSerializer, freeSMS) as String?
                    bitMask1 = bitMask1 or 65536
                }

                49 -> {
                    ixvezo_subscribed_child =
                        composite.decodeNullableSerializableElement(descriptor, 49, stringSerializer, ixvezo_subscribed_child) as String?
                    bitMask1 = bitMask1 or 131072
                }

                50 -> {
                    ixvezo_subscribed_owner =
                        composite.decodeNullableSerializableElement(descriptor, 50, stringSerializer, ixvezo_subscribed_owner) as String?
                    bitMask1 = bitMask1 or 262144
                }

                51 -> {
                    ixvezo_subscribable =
                        composite.decodeNullableSerializableElement(descriptor, 51, stringSerializer, ixvezo_subscribable) as String?
                    bitMask1 = bitMask1 or 524288
                }

                // Highest index: bit 20 of bitMask1, value 1048576. With every element present,
                // bitMask1 is 2097151, the low 21 bits set, because 53 - 32 = 21 elements share
                // this mask.
                52 -> {
                    is_nationwide = composite.decodeNullableSerializableElement(descriptor, 52, stringSerializer, is_nationwide) as String?
                    bitMask1 = bitMask1 or 1048576
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Runs after the loop so the decoder can consume the end of the structure before the
        // object is built.
        composite.endStructure(descriptor)
        // Example: input holding only offerId (24) and is_nationwide (52) gives bitMask0 =
        // 16777216 and bitMask1 = 1048576, with every other property null. Both masks go into this
        // ItemDetails constructor alongside the values, so it receives both the decoded fields and
        // the record of which ones were present.
        return ItemDetails(
            bitMask0 = bitMask0,
            bitMask1 = bitMask1,
            validityValue = validityValue,
            subscribeButtonCheck = subscribeButtonCheck,
            unsubscribeButtonCheck = unsubscribeButtonCheck,
            serviceCode = serviceCode,
            type = type,
            priceTaxLabel = priceTaxLabel,
            bannerImage = bannerImage,
            requiredOffersMessage = requiredOffersMessage,
            autoRenewDescription = autoRenewDescription,
            price = price,
            termsAndConditionsText = termsAndConditionsText,
            autoRenew = autoRenew,
            thumbnailImage = thumbnailImage,
            productType = productType,
            removedOffersMessage = removedOffersMessage,
            offerName = offerName,
            serviceGroup = serviceGroup,
            shortDescription = shortDescription,
            overviewText = overviewText,
            coexistsOfferMessage = coexistsOfferMessage,
            displayType = displayType,
            productCode = productCode,
            addedOffersMessage = addedOffersMessage,
            discountedPrice = discountedPrice,
            offerId = offerId,
            ussdCode = ussdCode,
            evcCode = evcCode,
            vasId = vasId,
            ecareNameUr = ecareNameUr,
            ecareNameEn = ecareNameEn,
            loadPrice = loadPrice,
            balancePrice = balancePrice,
            discountedEvcCode = discountedEvcCode,
            discountedUssdCode = discountedUssdCode,
            discountedBalancePrice = discountedBalancePrice,
            discountedLoadPrice = discountedLoadPrice,
            endTime = endTime,
            startTime = startTime,
            flashdeal_timestamp = flashdeal_timestamp,
            discountedFlag = discountedFlag,
            limitedOffer = limitedOffer,
            vasOffers = vasOffers,
            partNumber = partNumber,
            free3gData = free3gData,
            onNetDetails = onNetDetails,
            offNetDetails = offNetDetails,
            allNetdetails = allNetdetails,
            socialDetails = socialDetails,
            freeSMS = freeSMS,
            ixvezo_subscribed_child = ixvezo_subscribed_child,
            ixvezo_subscribed_owner = ixvezo_subscribed_owner,
            ixvezo_subscribable = ixvezo_subscribable,
            is_nationwide = is_nationwide,
        )
    }

    /**
     * Returns the element serializers in descriptor order: 53 entries, each made nullable. The
     * descriptor was created with this object, which is how a format asking for an element's
     * descriptor reaches these entries. A wrong entry or position here would misdescribe that
     * element even though serialize and deserialize do not read this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyChildSerializers = ItemDetails.lazyChildSerializers
        val stringSerializer = String.serializer()
        // Entries 0..40 and 42..52 are the nullable String serializer; position 41 alone takes the
        // list serializer from lazyChildSerializers.
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            (lazyChildSerializers[41].value as KSerializer<List<String?>>).nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }
}
