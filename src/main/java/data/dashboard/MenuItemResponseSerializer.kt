/*
 * Converts a MenuItemResponse to and from any kotlinx.serialization format as a structure of 34
 * named elements. The first 33 elements are nullable strings and the last one, childMenu, is a
 * nullable list. The descriptor fixes each element's name and its index from 0 to 33. serialize,
 * deserialize and childSerializers all address elements by those same indices, so the four lists
 * must stay in the same order. Decoding records which indices arrived in two Int masks and hands
 * them, with the collected values, to a MenuItemResponse constructor that takes both masks first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.dashboard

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

/**
 * Serializer for [MenuItemResponse]. The element names below are the keys
 * of the JSON payload; every element is nullable and always written.
 */
@OptIn(InternalSerializationApi::class)
object MenuItemResponseSerializer : GeneratedSerializer<MenuItemResponse> {

    /**
     * The serial name is the fixed string passed here, not the Kotlin package of this object. The
     * element count of 34 must equal the number of addElement calls below. The descriptor is given
     * this serializer so it can take element descriptors from childSerializers(), which means
     * element i here must line up with entry i of that array.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "work.space.superapp.data.remote.dto.dashboard.response.MenuItemResponse",
            this,
            34
        ).apply {
            // The order of these calls sets each element's index: sideMenuIcon is 0,
            // deeplinkIdentifier is 32 and childMenu is 33. Reordering, inserting or removing a
            // call shifts every later index, and the index literals in serialize, deserialize and
            // childSerializers would then have to be changed to match.
            addElement("sideMenuIcon", false)
            addElement("parentMenu", false)
            addElement("zeroRatedPageTitle", false)
            addElement("disclaimerNegativeButton", false)
            addElement("isDisclaimerShow", false)
            addElement("tileNameTextColor", false)
            addElement("dialerCode", false)
            addElement("isZeroRated", false)
            addElement("disclaimerPositiveButton", false)
            addElement("showingOption", false)
            addElement("whatsNewIcon", false)
            addElement("notificationCount", false)
            addElement("featureDescription", false)
            addElement("sideMenuWhatsNewIcon", false)
            addElement("isNew", false)
            addElement("showNotificationsCount", false)
            addElement("additionalIcon", false)
            addElement("tileName", false)
            addElement("tileIcon", false)
            addElement("sideMenuIconAdditional", false)
            addElement("featureDescriptionTextColor", false)
            addElement("userType", false)
            addElement("loa", false)
            addElement("disclaimerTitle", false)
            addElement("deeplinkParams", false)
            addElement("identifier", false)
            addElement("redirectionType", false)
            addElement("zeroRatedPageDescription", false)
            addElement("isPaid", false)
            addElement("webUrl", false)
            addElement("sortOrder", false)
            addElement("disclaimerDescription", false)
            addElement("deeplinkIdentifier", false)
            // This is the only element whose serializer is not StringSerializer; it is index 33
            // and is taken from MenuItemResponse.childSerializers.
            addElement("childMenu", false)
        }

    /**
     * Every element from 0 to 33 is written in index order with its nullable variant, so a null
     * property is still handed to the encoder rather than skipped by this method. Whether a null
     * appears in the output is left to the format.
     */
    override fun serialize(encoder: Encoder, value: MenuItemResponse) {
        // The serializer for the childMenu list lives in the MenuItemResponse companion, not in
        // this object. Entries are read through .value, so each one is resolved when it is first
        // used.
        val childSerializers = MenuItemResponse.childSerializers
        // beginStructure and endStructure must bracket all the element writes; the encoder uses
        // the descriptor to map each index to its name.
        val composite = encoder.beginStructure(descriptor)

        // Every string element from 0 to 32 goes through StringSerializer. The nullable encode
        // call is what lets a null property through without calling the string serializer.
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.sideMenuIcon)
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.parentMenu)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.zeroRatedPageTitle)
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.disclaimerNegativeButton)
        composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.isDisclaimerShow)
        composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.tileNameTextColor)
        composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.dialerCode)
        composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.isZeroRated)
        composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.disclaimerPositiveButton)
        composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.showingOption)
        composite.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.whatsNewIcon)
        composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.notificationCount)
        composite.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.featureDescription)
        composite.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.sideMenuWhatsNewIcon)
        composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.isNew)
        composite.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.showNotificationsCount)
        composite.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.additionalIcon)
        composite.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.tileName)
        composite.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.tileIcon)
        composite.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.sideMenuIconAdditional)
        composite.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.featureDescriptionTextColor)
        composite.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.userType)
        composite.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.loa)
        composite.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.disclaimerTitle)
        composite.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.deeplinkParams)
        composite.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.identifier)
        composite.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.redirectionType)
        composite.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.zeroRatedPageDescription)
        composite.encodeNullableSerializableElement(descriptor, 28, StringSerializer, value.isPaid)
        composite.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.webUrl)
        composite.encodeNullableSerializableElement(descriptor, 30, StringSerializer, value.sortOrder)
        composite.encodeNullableSerializableElement(descriptor, 31, StringSerializer, value.disclaimerDescription)
        composite.encodeNullableSerializableElement(descriptor, 32, StringSerializer, value.deeplinkIdentifier)
        // The list is cast to KSerializer<List<*>>, which matches the List<*>? type of childMenu.
        // The same cast appears again in deserialize and in childSerializers.
        composite.encodeNullableSerializableElement(
            descriptor, 33, childSerializers[33].value as KSerializer<List<*>>, value.childMenu
        )

        // This closes the structure begun above; without it a format such as JSON would not finish
        // the object.
        composite.endStructure(descriptor)
    }

    /**
     * MenuItemResponse has no type parameters, so there are no parameter serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads elements in whatever order the decoder reports them and keeps the last value seen for
     * each index. It ends on -1 and then builds the object from the collected values plus two
     * masks of which indices were present. Elements that never arrive stay null and leave their
     * mask bit clear.
     */
    override fun deserialize(decoder: Decoder): MenuItemResponse {
        val composite = decoder.beginStructure(descriptor)
        // This is the same companion array used in serialize; only entry 33 is read from it.
        val childSerializers = MenuItemResponse.childSerializers
        // Bit masks of the elements read, handed on to the constructor
        var bitMask1 = 0
        // A single Int holds 32 bits, so indices 0 to 31 are marked in bitMask1 and indices 32 and
        // 33 in bitMask2 as bits 0 and 1.
        var bitMask2 = 0

        // Each local starts as null and is passed back as the previous value on its next decode.
        // If the same key is reported twice, the second read therefore receives the first result.
        var sideMenuIcon: String? = null
        var parentMenu: String? = null
        var zeroRatedPageTitle: String? = null
        var disclaimerNegativeButton: String? = null
        var isDisclaimerShow: String? = null
        var tileNameTextColor: String? = null
        var dialerCode: String? = null
        var isZeroRated: String? = null
        var disclaimerPositiveButton: String? = null
        var showingOption: String? = null
        var whatsNewIcon: String? = null
        var notificationCount: String? = null
        var featureDescription: String? = null
        var sideMenuWhatsNewIcon: String? = null
        var isNew: String? = null
        var showNotificationsCount: String? = null
        var additionalIcon: String? = null
        var tileName: String? = null
        var tileIcon: String? = null
        var sideMenuIconAdditional: String? = null
        var featureDescriptionTextColor: String? = null
        var userType: String? = null
        var loa: String? = null
        var disclaimerTitle: String? = null
        var deeplinkParams: String? = null
        var identifier: String? = null
        var redirectionType: String? = null
        var zeroRatedPageDescription: String? = null
        var isPaid: String? = null
        var webUrl: String? = null
        var sortOrder: String? = null
        var disclaimerDescription: String? = null
        var deeplinkIdentifier: String? = null
        var childMenu: List<*>? = null

        // Elements are pulled one at a time until decodeElementIndex returns -1, the
        // end-of-structure signal. Input with only some keys just runs fewer iterations.
        decodeLoop@ while (true) {
        // The returned index is the position set by addElement. For example, a key "tileName"
        // comes back as 17 and is handled by branch 17.
        val decodedIdx = composite.decodeElementIndex(descriptor)
        when (decodedIdx) {
            -1 -> break@decodeLoop
            0 -> {
                sideMenuIcon = composite.decodeNullableSerializableElement(
                    descriptor, 0, StringSerializer, sideMenuIcon)
                // For index n the mask gains bit n. Reading sideMenuIcon (0) and parentMenu (1)
                // leaves bitMask1 = 0b11 = 3.
                bitMask1 = bitMask1 or (1 shl 0)
            }
            1 -> {
                parentMenu = composite.decodeNullableSerializableElement(
                    descriptor, 1, StringSerializer, parentMenu)
                bitMask1 = bitMask1 or (1 shl 1)
            }
            2 -> {
                zeroRatedPageTitle = composite.decodeNullableSerializableElement(
                    descriptor, 2, StringSerializer, zeroRatedPageTitle)
                bitMask1 = bitMask1 or (1 shl 2)
            }
            3 -> {
                disclaimerNegativeButton = composite.decodeNullableSerializableElement(
                    descriptor, 3, StringSerializer, disclaimerNegativeButton)
                bitMask1 = bitMask1 or (1 shl 3)
            }
            4 -> {
                isDisclaimerShow = composite.decodeNullableSerializableElement(
                    descriptor, 4, StringSerializer, isDisclaimerShow)
                bitMask1 = bitMask1 or (1 shl 4)
            }
            5 -> {
                tileNameTextColor = composite.decodeNullableSerializableElement(
                    descriptor, 5, StringSerializer, tileNameTextColor)
                bitMask1 = bitMask1 or (1 shl 5)
            }
            6 -> {
                dialerCode = composite.decodeNullableSerializableElement(
                    descriptor, 6, StringSerializer, dialerCode)
                bitMask1 = bitMask1 or (1 shl 6)
            }
            7 -> {
                isZeroRated = composite.decodeNullableSerializableElement(
                    descriptor, 7, StringSerializer, isZeroRated)
                bitMask1 = bitMask1 or (1 shl 7)
            }
            8 -> {
                disclaimerPositiveButton = composite.decodeNullableSerializableElement(
                    descriptor, 8, StringSerializer, disclaimerPositiveButton)
                bitMask1 = bitMask1 or (1 shl 8)
            }
            9 -> {
                showingOption = composite.decodeNullableSerializableElement(
                    descriptor, 9, StringSerializer, showingOption)
                bitMask1 = bitMask1 or (1 shl 9)
            }
            10 -> {
                whatsNewIcon = composite.decodeNullableSerializableElement(
                    descriptor, 10, StringSerializer, whatsNewIcon)
                bitMask1 = bitMask1 or (1 shl 10)
            }
            11 -> {
                notificationCount = composite.decodeNullableSerializableElement(
                    descriptor, 11, StringSerializer, notificationCount)
                bitMask1 = bitMask1 or (1 shl 11)
            }
            12 -> {
                featureDescription = composite.decodeNullableSerializableElement(
                    descriptor, 12, StringSerializer, featureDescription)
                bitMask1 = bitMask1 or (1 shl 12)
            }
            13 -> {
                sideMenuWhatsNewIcon = composite.decodeNullableSerializableElement(
                    descriptor, 13, StringSerializer, sideMenuWhatsNewIcon)
                bitMask1 = bitMask1 or (1 shl 13)
            }
            14 -> {
                isNew = composite.decodeNullableSerializableElement(
                    descriptor, 14, StringSerializer, isNew)
                bitMask1 = bitMask1 or (1 shl 14)
            }
            15 -> {
                showNotificationsCount = composite.decodeNullableSerializableElement(
                    descriptor, 15, StringSerializer, showNotificationsCount)
                bitMask1 = bitMask1 or (1 shl 15)
            }
            16 -> {
                additionalIcon = composite.decodeNullableSerializableElement(
                    descriptor, 16, StringSerializer, additionalIcon)
                bitMask1 = bitMask1 or (1 shl 16)
            }
            17 -> {
                tileName = composite.decodeNullableSerializableElement(
                    descriptor, 17, StringSerializer, tileName)
                bitMask1 = bitMask1 or (1 shl 17)
            }
            18 -> {
                tileIcon = composite.decodeNullableSerializableElement(
                    descriptor, 18, StringSerializer, tileIcon)
                bitMask1 = bitMask1 or (1 shl 18)
            }
            19 -> {
                sideMenuIconAdditional = composite.decodeNullableSerializableElement(
                    descriptor, 19, StringSerializer, sideMenuIconAdditional)
                bitMask1 = bitMask1 or (1 shl 19)
            }
            20 -> {
                featureDescriptionTextColor = composite.decodeNullableSerializableElement(
                    descriptor, 20, StringSerializer, featureDescriptionTextColor)
                bitMask1 = bitMask1 or (1 shl 20)
            }
            21 -> {
                userType = composite.decodeNullableSerializableElement(
                    descriptor, 21, StringSerializer, userType)
                bitMask1 = bitMask1 or (1 shl 21)
            }
            22 -> {
                loa = composite.decodeNullableSerializableElement(
                    descriptor, 22, StringSerializer, loa)
                bitMask1 = bitMask1 or (1 shl 22)
            }
            23 -> {
                disclaimerTitle = composite.decodeNullableSerializableElement(
                    descriptor, 23, StringSerializer, disclaimerTitle)
                bitMask1 = bitMask1 or (1 shl 23)
            }
            24 -> {
                deeplinkParams = composite.decodeNullableSerializableElement(
                    descriptor, 24, StringSerializer, deeplinkParams)
                bitMask1 = bitMask1 or (1 shl 24)
            }
            25 -> {
                identifier = composite.decodeNullableSerializableElement(
                    descriptor, 25, StringSerializer, identifier)
                bitMask1 = bitMask1 or (1 shl 25)
            }
            26 -> {
                redirectionType = composite.decodeNullableSerializableElement(
                    descriptor, 26, StringSerializer, redirectionType)
                bitMask1 = bitMask1 or (1 shl 26)
            }
            27 -> {
                zeroRatedPageDescription = composite.decodeNullableSerializableElement(
                    descriptor, 27, StringSerializer, zeroRatedPageDescription)
                bitMask1 = bitMask1 or (1 shl 27)
            }
            28 -> {
                isPaid = composite.decodeNullableSerializableElement(
                    descriptor, 28, StringSerializer, isPaid)
                bitMask1 = bitMask1 or (1 shl 28)
            }
            29 -> {
                webUrl = composite.decodeNullableSerializableElement(
                    descriptor, 29, StringSerializer, webUrl)
                bitMask1 = bitMask1 or (1 shl 29)
            }
            30 -> {
                sortOrder = composite.decodeNullableSerializableElement(
                    descriptor, 30, StringSerializer, sortOrder)
                bitMask1 = bitMask1 or (1 shl 30)
            }
            31 -> {
                disclaimerDescription = composite.decodeNullableSerializableElement(
                    descriptor, 31, StringSerializer, disclaimerDescription)
                // 1 shl 31 is Int.MIN_VALUE, so bitMask1 turns negative once disclaimerDescription
                // is read. If all 32 low indices are present, bitMask1 equals -1.
                bitMask1 = bitMask1 or (1 shl 31)
            }
            32 -> {
                deeplinkIdentifier = composite.decodeNullableSerializableElement(
                    descriptor, 32, StringSerializer, deeplinkIdentifier)
                // Index 32 starts over at bit 0 of the second mask. For example,
                // deeplinkIdentifier alone gives bitMask2 = 1, and together with childMenu it
                // gives 3.
                bitMask2 = bitMask2 or (1 shl 0)
            }
            33 -> {
                // Unlike the string elements, the list is decoded with the companion's serializer
                // for index 33, and the prior childMenu value is passed in as the previous value.
                childMenu = composite.decodeNullableSerializableElement(
                    descriptor, 33, childSerializers[33].value as KSerializer<List<*>>, childMenu)
                bitMask2 = bitMask2 or (1 shl 1)
            }
            else -> throw UnknownFieldException(decodedIdx)
        }
        }

        // endStructure must follow the loop so the decoder can consume the end of the object
        // before the result is built.
        composite.endStructure(descriptor)

        // The argument order is fixed: bitMask1, then bitMask2, then the 34 values in index order
        // from sideMenuIcon to childMenu. Shifting any of them would put a value into the wrong
        // property.
        return MenuItemResponse(
            bitMask1,
            bitMask2,
            sideMenuIcon,
            parentMenu,
            zeroRatedPageTitle,
            disclaimerNegativeButton,
            isDisclaimerShow,
            tileNameTextColor,
            dialerCode,
            isZeroRated,
            disclaimerPositiveButton,
            showingOption,
            whatsNewIcon,
            notificationCount,
            featureDescription,
            sideMenuWhatsNewIcon,
            isNew,
            showNotificationsCount,
            additionalIcon,
            tileName,
            tileIcon,
            sideMenuIconAdditional,
            featureDescriptionTextColor,
            userType,
            loa,
            disclaimerTitle,
            deeplinkParams,
            identifier,
            redirectionType,
            zeroRatedPageDescription,
            isPaid,
            webUrl,
            sortOrder,
            disclaimerDescription,
            deeplinkIdentifier,
            childMenu
        )
    }

    /**
     * The returned array is indexed exactly like the descriptor: 33 nullable string serializers
     * followed by the nullable list serializer at index 33. The descriptor reads element
     * descriptors from this array, so its length and order must follow the addElement list.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 33 of the companion array is needed here. That entry is the list serializer
        // that serialize and deserialize also use for childMenu.
        val childSerializers = MenuItemResponse.childSerializers

        // Each entry is wrapped with .nullable because every property can hold null, matching the
        // nullable encode and decode calls above.
        return arrayOf<KSerializer<*>>(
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
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (childSerializers[33].value as KSerializer<List<*>>).nullable
        )
    }
}
