/*
 * Converts PtclConnectionCheckOutData to and from any kotlinx.serialization format by hand,
 * through a descriptor with 35 elements whose index order links serialize, childSerializers and
 * deserialize. serialize writes a field only when the format asks for defaults or the value
 * differs from its default. deserialize reads elements in whatever order the input gives, stores
 * them in nullable locals, and then fills in any that were not seen with those same defaults.
 * Element 25 is a nullable nested CartProductResponse, element 32 is a Boolean that defaults to
 * true, and every other element is a String. Each index and default must stay the same in all
 * three methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.checkout.model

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
import wo.GeneratedAdapter

object PtclConnectionCheckOutSerializer : GeneratedSerializer<PtclConnectionCheckOutData> {
    /**
     * The serialName is the type name that formats see for this class, and elementsCount must
     * equal the 35 addElement calls below. The file-level Suppress and OptIn let this object build
     * PluginGeneratedSerialDescriptor and GeneratedSerializer directly.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "work.space.superapp.presentation.activities.user.dashboard.shop.data.PtclConnectionCheckOutData",
        generatedSerializer = this,
        elementsCount = 35
    ).apply {
        // Each addElement call takes the next index in call order, so stepNumber is 0 and
        // ecareNameUrAddsOn is 34. Every element is marked optional, which lets input leave any
        // key out. deserialize relies on this and supplies a default for each missing key.
        // Inserting or reordering a call here shifts every later index, so the matching branches
        // in serialize, childSerializers and deserialize have to move with it.
        addElement("stepNumber", isOptional = true)
        addElement("stepTitle", isOptional = true)
        addElement("name", isOptional = true)
        addElement("contactNumber", isOptional = true)
        addElement("additionalComments", isOptional = true)
        addElement("date", isOptional = true)
        addElement("selectedTime", isOptional = true)
        addElement("selectedOfferName", isOptional = true)
        addElement("technology", isOptional = true)
        addElement("selectedOfferId", isOptional = true)
        addElement("selectedOfferPrice", isOptional = true)
        addElement("selectedAddonName", isOptional = true)
        addElement("selectedAddonPrice", isOptional = true)
        addElement("selectedAddonId", isOptional = true)
        addElement("installationCharges", isOptional = true)
        // The key is spelled exactly as the property is, with the capital G, and this string is
        // what appears in encoded output. Changing it means data written under the old key is no
        // longer read into this field.
        addElement("selectedCateGory", isOptional = true)
        addElement("email", isOptional = true)
        addElement("cnic", isOptional = true)
        addElement("selectedCity", isOptional = true)
        addElement("totalAmount", isOptional = true)
        addElement("selectedArea", isOptional = true)
        addElement("selectedMapAddress", isOptional = true)
        addElement("selectedMapSecondaryAddress", isOptional = true)
        addElement("comments", isOptional = true)
        addElement("selectedPaymentMethod", isOptional = true)
        // Index 25 is the only element that holds a nested object. Its value may be null.
        addElement("savedCardItemEntity", isOptional = true)
        addElement("type", isOptional = true)
        addElement("billingType", isOptional = true)
        addElement("latitude", isOptional = true)
        addElement("longitude", isOptional = true)
        addElement("ecareNameEn", isOptional = true)
        addElement("ecareNameUr", isOptional = true)
        // Index 32 is the only Boolean element. Every other element apart from 25 is a String.
        addElement("sameBillingAddress", isOptional = true)
        addElement("ecareNameEnAddsOn", isOptional = true)
        addElement("ecareNameUrAddsOn", isOptional = true)
    }

    /**
     * Opens a structure for the descriptor and checks the 35 fields in index order, writing each
     * one only when it passes its default test. It then closes the structure.
     */
    override fun serialize(encoder: Encoder, value: PtclConnectionCheckOutData) {
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets the format force default values into the output. If it
        // returns false, a field is written only when it differs from the default that deserialize
        // would restore. For example, with defaults off, a stepNumber of "1" is omitted and a
        // stepNumber of "2" is written. Each default compared here must match the fallback in
        // deserialize, or omitted values come back changed.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.stepNumber != "1")
            output.encodeStringElement(descriptor, 0, value.stepNumber)
        // The default for stepTitle is this label key, not an empty string. A blank title is
        // therefore written, while the label key is left out.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.stepTitle != "CHECKOUT_SCREEN_lbl_personal_details")
            output.encodeStringElement(descriptor, 1, value.stepTitle)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.name != "")
            output.encodeStringElement(descriptor, 2, value.name)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.contactNumber != "")
            output.encodeStringElement(descriptor, 3, value.contactNumber)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.additionalComments != "")
            output.encodeStringElement(descriptor, 4, value.additionalComments)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.date != "")
            output.encodeStringElement(descriptor, 5, value.date)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.selectedTime != "")
            output.encodeStringElement(descriptor, 6, value.selectedTime)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.selectedOfferName != "")
            output.encodeStringElement(descriptor, 7, value.selectedOfferName)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.technology != "")
            output.encodeStringElement(descriptor, 8, value.technology)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.selectedOfferId != "")
            output.encodeStringElement(descriptor, 9, value.selectedOfferId)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.selectedOfferPrice != "")
            output.encodeStringElement(descriptor, 10, value.selectedOfferPrice)
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.selectedAddonName != "")
            output.encodeStringElement(descriptor, 11, value.selectedAddonName)
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.selectedAddonPrice != "")
            output.encodeStringElement(descriptor, 12, value.selectedAddonPrice)
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.selectedAddonId != "")
            output.encodeStringElement(descriptor, 13, value.selectedAddonId)
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.installationCharges != "")
            output.encodeStringElement(descriptor, 14, value.installationCharges)
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.selectedCateGory != "")
            output.encodeStringElement(descriptor, 15, value.selectedCateGory)
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.email != "")
            output.encodeStringElement(descriptor, 16, value.email)
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.cnic != "")
            output.encodeStringElement(descriptor, 17, value.cnic)
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.selectedCity != "")
            output.encodeStringElement(descriptor, 18, value.selectedCity)
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.totalAmount != "")
            output.encodeStringElement(descriptor, 19, value.totalAmount)
        // The default for selectedArea is "N/A". An area of "N/A" is omitted, but an empty area is
        // written, which is the reverse of most fields here.
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.selectedArea != "N/A")
            output.encodeStringElement(descriptor, 20, value.selectedArea)
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.selectedMapAddress != "")
            output.encodeStringElement(descriptor, 21, value.selectedMapAddress)
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.selectedMapSecondaryAddress != "")
            output.encodeStringElement(descriptor, 22, value.selectedMapSecondaryAddress)
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.comments != "")
            output.encodeStringElement(descriptor, 23, value.comments)
        // The default for selectedPaymentMethod is "addToBill". Any other method, including an
        // empty string, is written.
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.selectedPaymentMethod != "addToBill")
            output.encodeStringElement(descriptor, 24, value.selectedPaymentMethod)
        // The default here is null, so with defaults off only a saved card is written. The element
        // uses CartProductResponseSerializer wrapped in GeneratedAdapter, and deserialize and
        // childSerializers use the same wrapping, so all three agree on the nested format.
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.savedCardItemEntity != null)
            output.encodeNullableSerializableElement(descriptor, 25, GeneratedAdapter(CartProductResponseSerializer), value.savedCardItemEntity)
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.type != "")
            output.encodeStringElement(descriptor, 26, value.type)
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.billingType != "")
            output.encodeStringElement(descriptor, 27, value.billingType)
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.latitude != "")
            output.encodeStringElement(descriptor, 28, value.latitude)
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.longitude != "")
            output.encodeStringElement(descriptor, 29, value.longitude)
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.ecareNameEn != "")
            output.encodeStringElement(descriptor, 30, value.ecareNameEn)
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.ecareNameUr != "")
            output.encodeStringElement(descriptor, 31, value.ecareNameUr)
        // The default for sameBillingAddress is true, so with defaults off only false is written.
        // A true value is left out, and deserialize restores it as true.
        if (output.shouldEncodeElementDefault(descriptor, 32) || !value.sameBillingAddress)
            output.encodeBooleanElement(descriptor, 32, value.sameBillingAddress)
        if (output.shouldEncodeElementDefault(descriptor, 33) || value.ecareNameEnAddsOn != "")
            output.encodeStringElement(descriptor, 33, value.ecareNameEnAddsOn)
        if (output.shouldEncodeElementDefault(descriptor, 34) || value.ecareNameUrAddsOn != "")
            output.encodeStringElement(descriptor, 34, value.ecareNameUrAddsOn)
        // endStructure has to follow the last element so the format can close the object. Without
        // it the encoded output may be left unfinished.
        output.endStructure(descriptor)
    }

    /**
     * Returns one serializer per element, in descriptor index order. Position 25 is the wrapped
     * CartProductResponse serializer made nullable, position 32 is Boolean.serializer(), and every
     * other position is String.serializer(). If an element is added to the descriptor, a
     * serializer has to be added here at the same position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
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
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            GeneratedAdapter(CartProductResponseSerializer).nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    /**
     * Reads elements until the decoder reports that it is done, storing each value by its index.
     * It then closes the structure and builds the data object, using the default for every field
     * that never appeared in the input.
     */
    override fun deserialize(decoder: Decoder): PtclConnectionCheckOutData {
        val inputcomposite = decoder.beginStructure(descriptor)
        // Null in these locals means the key has not been seen yet. The final constructor call
        // relies on this to choose between the decoded value and the default.
        var stepNumber: String? = null
        var stepTitle: String? = null
        var name: String? = null
        var contactNumber: String? = null
        var additionalComments: String? = null
        var date: String? = null
        var selectedTime: String? = null
        var selectedOfferName: String? = null
        var technology: String? = null
        var selectedOfferId: String? = null
        var selectedOfferPrice: String? = null
        var selectedAddonName: String? = null
        var selectedAddonPrice: String? = null
        var selectedAddonId: String? = null
        var installationCharges: String? = null
        var selectedCateGory: String? = null
        var email: String? = null
        var cnic: String? = null
        var selectedCity: String? = null
        var totalAmount: String? = null
        var selectedArea: String? = null
        var selectedMapAddress: String? = null
        var selectedMapSecondaryAddress: String? = null
        var comments: String? = null
        var selectedPaymentMethod: String? = null
        var savedCardItemEntity: CartProductResponse? = null
        var type: String? = null
        var billingType: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var ecareNameEn: String? = null
        var ecareNameUr: String? = null
        // A plain Boolean cannot mark a missing value with null, so this local starts at the
        // default of true. It stays true unless the input holds index 32.
        var sameBillingAddress = true
        var ecareNameEnAddsOn: String? = null
        var ecareNameUrAddsOn: String? = null
        // In practice the loop only ends through the break on -1, which decodeElementIndex returns
        // once no elements remain.
        var inputdone = false
        inputdone@ while (!inputdone) {
            // decodeElementIndex returns indices in the order the keys appear in the input, not in
            // declaration order. If a key appears twice, its later value overwrites the earlier
            // one. Any index outside 0 to 34 reaches the else branch and throws
            // UnknownFieldException with that index.
            when (val index = inputcomposite.decodeElementIndex(descriptor)) {
                -1 -> break@inputdone
                0 -> {
                    stepNumber = inputcomposite.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    stepTitle = inputcomposite.decodeStringElement(descriptor, 1)
                }
                2 -> {
                    name = inputcomposite.decodeStringElement(descriptor, 2)
                }
                3 -> {
                    contactNumber = inputcomposite.decodeStringElement(descriptor, 3)
                }
                4 -> {
                    additionalComments = inputcomposite.decodeStringElement(descriptor, 4)
                }
                5 -> {
                    date = inputcomposite.decodeStringElement(descriptor, 5)
                }
                6 -> {
                    selectedTime = inputcomposite.decodeStringElement(descriptor, 6)
                }
                7 -> {
                    selectedOfferName = inputcomposite.decodeStringElement(descriptor, 7)
                }
                8 -> {
                    technology = inputcomposite.decodeStringElement(descriptor, 8)
                }
                9 -> {
                    selectedOfferId = inputcomposite.decodeStringElement(descriptor, 9)
                }
                10 -> {
                    selectedOfferPrice = inputcomposite.decodeStringElement(descriptor, 10)
                }
                11 -> {
                    selectedAddonName = inputcomposite.decodeStringElement(descriptor, 11)
                }
                12 -> {
                    selectedAddonPrice = inputcomposite.decodeStringElement(descriptor, 12)
                }
                13 -> {
                    selectedAddonId = inputcomposite.decodeStringElement(descriptor, 13)
                }
                14 -> {
                    installationCharges = inputcomposite.decodeStringElement(descriptor, 14)
                }
                15 -> {
                    selectedCateGory = inputcomposite.decodeStringElement(descriptor, 15)
                }
                16 -> {
                    email = inputcomposite.decodeStringElement(descriptor, 16)
                }
                17 -> {
                    cnic = inputcomposite.decodeStringElement(descriptor, 17)
                }
                18 -> {
                    selectedCity = inputcomposite.decodeStringElement(descriptor, 18)
                }
                19 -> {
                    totalAmount = inputcomposite.decodeStringElement(descriptor, 19)
                }
                20 -> {
                    selectedArea = inputcomposite.decodeStringElement(descriptor, 20)
                }
                21 -> {
                    selectedMapAddress = inputcomposite.decodeStringElement(descriptor, 21)
                }
                22 -> {
                    selectedMapSecondaryAddress = inputcomposite.decodeStringElement(descriptor, 22)
                }
                23 -> {
                    comments = inputcomposite.decodeStringElement(descriptor, 23)
                }
                24 -> {
                    selectedPaymentMethod = inputcomposite.decodeStringElement(descriptor, 24)
                }
                25 -> {
                    // The current value is passed as the previous value, so if the key appears
                    // again the decoder receives what was read before. Unlike the String fields,
                    // null is a valid decoded value here and is not replaced by any default.
                    savedCardItemEntity = inputcomposite.decodeNullableSerializableElement(descriptor, 25, GeneratedAdapter(CartProductResponseSerializer), savedCardItemEntity)
                }
                26 -> {
                    type = inputcomposite.decodeStringElement(descriptor, 26)
                }
                27 -> {
                    billingType = inputcomposite.decodeStringElement(descriptor, 27)
                }
                28 -> {
                    latitude = inputcomposite.decodeStringElement(descriptor, 28)
                }
                29 -> {
                    longitude = inputcomposite.decodeStringElement(descriptor, 29)
                }
                30 -> {
                    ecareNameEn = inputcomposite.decodeStringElement(descriptor, 30)
                }
                31 -> {
                    ecareNameUr = inputcomposite.decodeStringElement(descriptor, 31)
                }
                32 -> {
                    // When index 32 is present, this overwrites the starting value of true.
                    sameBillingAddress = inputcomposite.decodeBooleanElement(descriptor, 32)
                }
                33 -> {
                    ecareNameEnAddsOn = inputcomposite.decodeStringElement(descriptor, 33)
                }
                34 -> {
                    ecareNameUrAddsOn = inputcomposite.decodeStringElement(descriptor, 34)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to run after the loop and before the object is built, so the decoder
        // can finish the structure. For example, input holding only name "A" gives stepNumber "1",
        // selectedArea "N/A", selectedPaymentMethod "addToBill", savedCardItemEntity null and
        // sameBillingAddress true, with every other String empty.
        inputcomposite.endStructure(descriptor)
        // Fields missing from the input keep their default values.
        return PtclConnectionCheckOutData(
            stepNumber = stepNumber ?: "1",
            stepTitle = stepTitle ?: "CHECKOUT_SCREEN_lbl_personal_details",
            name = name ?: "",
            contactNumber = contactNumber ?: "",
            additionalComments = additionalComments ?: "",
            date = date ?: "",
            selectedTime = selectedTime ?: "",
            selectedOfferName = selectedOfferName ?: "",
            technology = technology ?: "",
            selectedOfferId = selectedOfferId ?: "",
            selectedOfferPrice = selectedOfferPrice ?: "",
            selectedAddonName = selectedAddonName ?: "",
            selectedAddonPrice = selectedAddonPrice ?: "",
            selectedAddonId = selectedAddonId ?: "",
            installationCharges = installationCharges ?: "",
            selectedCateGory = selectedCateGory ?: "",
            email = email ?: "",
            cnic = cnic ?: "",
            selectedCity = selectedCity ?: "",
            totalAmount = totalAmount ?: "",
            selectedArea = selectedArea ?: "N/A",
            selectedMapAddress = selectedMapAddress ?: "",
            selectedMapSecondaryAddress = selectedMapSecondaryAddress ?: "",
            comments = comments ?: "",
            selectedPaymentMethod = selectedPaymentMethod ?: "addToBill",
            savedCardItemEntity = savedCardItemEntity,
            type = type ?: "",
            billingType = billingType ?: "",
            latitude = latitude ?: "",
            longitude = longitude ?: "",
            ecareNameEn = ecareNameEn ?: "",
            ecareNameUr = ecareNameUr ?: "",
            sameBillingAddress = sameBillingAddress,
            ecareNameEnAddsOn = ecareNameEnAddsOn ?: "",
            ecareNameUrAddsOn = ecareNameUrAddsOn ?: ""
        )
    }
}
