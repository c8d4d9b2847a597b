/*
 * Converts ChildMenuResponse to and from a structured format through kotlinx.serialization, with a
 * descriptor listing 36 named elements whose index order the serialize, deserialize and
 * childSerializers methods all rely on. Serialization calls the encoder for every element, null or
 * not, in index order. Deserialization reads elements in whatever order the decoder yields them,
 * storing each in a local and marking it in one of two bitmasks, then builds the object from the
 * masks and the values. Element 0, childMenu, uses a list serializer taken lazily from
 * ChildMenuResponse's companion; the other 35 are nullable strings.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package data.dashboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Implements GeneratedSerializer so the library can ask it for childSerializers and
 * typeParametersSerializers as well as encode and decode.
 */
object ChildMenuResponseSerializer : GeneratedSerializer<ChildMenuResponse> {
    /**
     * Declares 36 elements; the count passed here must equal the number of addElement calls, and
     * passing this lets the descriptor build its element descriptors from childSerializers().
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.dashboard.response.ChildMenuResponse",
        this,
        36
    ).apply {
        // Index 0; the position of each addElement call fixes the index used by every encode and
        // decode call for that name, so reordering these lines requires changing the matching
        // indices below.
        addElement("childMenu", false)
        // The false flag marks each element as not optional in the descriptor; deserialize itself
        // does not throw on an absent key, it leaves the local null and the bit clear.
        addElement("sideMenuIcon", false)
        addElement("parentMenu", false)
        addElement("zeroRatedPageTitle", false)
        addElement("disclaimerTitle", false)
        addElement("disclaimerNegativeButton", false)
        addElement("isDisclaimerShow", false)
        addElement("tileNameTextColor", false)
        addElement("dialerCode", false)
        addElement("isZeroRated", false)
        addElement("identifier", false)
        addElement("id", false)
        addElement("disclaimerPositiveButton", false)
        addElement("showingOption", false)
        addElement("whatsNewIcon", false)
        addElement("notificationCount", false)
        addElement("redirectionType", false)
        addElement("featureDescription", false)
        addElement("zeroRatedPageDescription", false)
        addElement("sideMenuWhatsNewIcon", false)
        addElement("isNew", false)
        addElement("showNotificationsCount", false)
        addElement("additionalIcon", false)
        addElement("tileName", false)
        addElement("isPaid", false)
        addElement("tileIcon", false)
        addElement("sideMenuIconAdditional", false)
        addElement("webUrl", false)
        addElement("sortOrder", false)
        addElement("featureDescriptionTextColor", false)
        addElement("userType", false)
        addElement("disclaimerDescription", false)
        addElement("loa", false)
        addElement("deeplinkIdentifier", false)
        addElement("deeplinkParams", false)
        // Index 35, the last; with 36 elements, indices 32 to 35 fall past the 32 bits of one Int,
        // which is why deserialize keeps a second mask.
        addElement("menuCategory", false)
    }

    /**
     * Writes all 36 elements in index order; the format decides how nulls are rendered, since each
     * value goes through a nullable encode call.
     */
    override fun serialize(encoder: Encoder, value: ChildMenuResponse) {
        val output = encoder.beginStructure(descriptor)
        // The cast is unchecked; it relies on the companion's lazy entry 0 being a serializer for
        // List<ChildMenuResponse>, and .value initializes it on first use.
        output.encodeNullableSerializableElement(descriptor, 0, ChildMenuResponse.childSerializers[0].value as KSerializer<List<ChildMenuResponse>>, value.childMenu)
        // Elements 1 to 35 are all written with StringSerializer, including flag-, count- and
        // order-like names such as isNew, notificationCount and sortOrder, so they travel as
        // strings.
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.sideMenuIcon)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.parentMenu)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.zeroRatedPageTitle)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.disclaimerTitle)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.disclaimerNegativeButton)
        // isDisclaimerShow is a nullable String here, not a Boolean, so any true or false meaning
        // is left to readers of ChildMenuResponse.
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.isDisclaimerShow)
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.tileNameTextColor)
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.dialerCode)
        output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.isZeroRated)
        output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.identifier)
        output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.id)
        output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.disclaimerPositiveButton)
        output.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.showingOption)
        output.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.whatsNewIcon)
        output.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.notificationCount)
        output.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.redirectionType)
        output.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.featureDescription)
        output.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.zeroRatedPageDescription)
        output.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.sideMenuWhatsNewIcon)
        output.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.isNew)
        output.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.showNotificationsCount)
        output.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.additionalIcon)
        output.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.tileName)
        output.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.isPaid)
        output.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.tileIcon)
        output.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.sideMenuIconAdditional)
        output.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.webUrl)
        output.encodeNullableSerializableElement(descriptor, 28, StringSerializer, value.sortOrder)
        output.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.featureDescriptionTextColor)
        output.encodeNullableSerializableElement(descriptor, 30, StringSerializer, value.userType)
        output.encodeNullableSerializableElement(descriptor, 31, StringSerializer, value.disclaimerDescription)
        output.encodeNullableSerializableElement(descriptor, 32, StringSerializer, value.loa)
        output.encodeNullableSerializableElement(descriptor, 33, StringSerializer, value.deeplinkIdentifier)
        output.encodeNullableSerializableElement(descriptor, 34, StringSerializer, value.deeplinkParams)
        output.encodeNullableSerializableElement(descriptor, 35, StringSerializer, value.menuCategory)
        // Closes the structure opened on the encoder; beginStructure and endStructure must be
        // paired on the same descriptor.
        output.endStructure(descriptor)
    }

    /**
     * ChildMenuResponse has no type parameters, so there are no serializers to supply for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Reads elements in whatever order decodeElementIndex reports, so the input may list keys in
     * any order; keys missing from the input leave their local null and their mask bit clear.
     */
    override fun deserialize(decoder: Decoder): ChildMenuResponse {
        // Bit i records that element i (0 to 31) was read; e.g. reading only id (index 11) gives 1
        // shl 11 = 2048.
        var flagsBitmask1 = 0
        // Bit i - 32 records elements 32 to 35; e.g. deeplinkParams (index 34) sets bit 2, value
        // 4.
        var flagsBitmask2 = 0
        // All decoding goes through this composite decoder, which must be closed by endStructure
        // after the loop.
        val input = decoder.beginStructure(descriptor)
        // Only entry 0 of the companion array is used, for childMenu.
        val serializers = ChildMenuResponse.childSerializers
        // Each local starts null and stays null when its key is absent, so the constructor
        // receives null both for a missing element and for an explicit null; only the masks tell
        // them apart.
        var childMenu: List<ChildMenuResponse>? = null
        var sideMenuIcon: String? = null
        var parentMenu: String? = null
        var zeroRatedPageTitle: String? = null
        var disclaimerTitle: String? = null
        var disclaimerNegativeButton: String? = null
        var isDisclaimerShow: String? = null
        var tileNameTextColor: String? = null
        var dialerCode: String? = null
        var isZeroRated: String? = null
        var identifier: String? = null
        var id: String? = null
        var disclaimerPositiveButton: String? = null
        var showingOption: String? = null
        var whatsNewIcon: String? = null
        var notificationCount: String? = null
        var redirectionType: String? = null
        var featureDescription: String? = null
        var zeroRatedPageDescription: String? = null
        var sideMenuWhatsNewIcon: String? = null
        var isNew: String? = null
        var showNotificationsCount: String? = null
        var additionalIcon: String? = null
        var tileName: String? = null
        var isPaid: String? = null
        var tileIcon: String? = null
        var sideMenuIconAdditional: String? = null
        var webUrl: String? = null
        var sortOrder: String? = null
        var featureDescriptionTextColor: String? = null
        var userType: String? = null
        var disclaimerDescription: String? = null
        var loa: String? = null
        var deeplinkIdentifier: String? = null
        var deeplinkParams: String? = null
        var menuCategory: String? = null
        // Cleared only when the decoder reports the end of the structure; the loop never asks the
        // decoder for sequential decoding, it always goes by index.
        var decodeSequentially = true
        while (decodeSequentially) {
            // Returns the index of the next element by its position in the descriptor, or -1 when
            // the structure is finished; any index above 35 makes the else branch throw
            // UnknownFieldException.
            val decodeIndex = input.decodeElementIndex(descriptor)
            when (decodeIndex) {
                -1 -> decodeSequentially = false
                0 -> {
                    // Passing the current childMenu as the previous value lets the decoder see
                    // what an earlier occurrence of the same key produced; the bit is set whether
                    // the decoded list is null or not.
                    childMenu = input.decodeNullableSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<ChildMenuResponse>>, childMenu); flagsBitmask1 = flagsBitmask1 or 1
                }
                // Each branch follows the same pattern: decode into the local, then OR in bit 1
                // shl index; a repeated key overwrites the local and sets the same bit again.
                1 -> { sideMenuIcon = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, sideMenuIcon); flagsBitmask1 = flagsBitmask1 or 2 }
                2 -> { parentMenu = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, parentMenu); flagsBitmask1 = flagsBitmask1 or 4 }
                3 -> { zeroRatedPageTitle = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, zeroRatedPageTitle); flagsBitmask1 = flagsBitmask1 or 8 }
                4 -> { disclaimerTitle = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, disclaimerTitle); flagsBitmask1 = flagsBitmask1 or 16 }
                5 -> { disclaimerNegativeButton = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, disclaimerNegativeButton); flagsBitmask1 = flagsBitmask1 or 32 }
                6 -> { isDisclaimerShow = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, isDisclaimerShow); flagsBitmask1 = flagsBitmask1 or 64 }
                7 -> { tileNameTextColor = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, tileNameTextColor); flagsBitmask1 = flagsBitmask1 or 128 }
                8 -> { dialerCode = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, dialerCode); flagsBitmask1 = flagsBitmask1 or 256 }
                9 -> { isZeroRated = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, isZeroRated); flagsBitmask1 = flagsBitmask1 or 512 }
                10 -> { identifier = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, identifier); flagsBitmask1 = flagsBitmask1 or 1024 }
                11 -> { id = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, id); flagsBitmask1 = flagsBitmask1 or 2048 }
                12 -> { disclaimerPositiveButton = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, disclaimerPositiveButton); flagsBitmask1 = flagsBitmask1 or 4096 }
                13 -> { showingOption = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer, showingOption); flagsBitmask1 = flagsBitmask1 or 8192 }
                14 -> { whatsNewIcon = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer, whatsNewIcon); flagsBitmask1 = flagsBitmask1 or 16384 }
                15 -> { notificationCount = input.decodeNullableSerializableElement(descriptor, 15, StringSerializer, notificationCount); flagsBitmask1 = flagsBitmask1 or 32768 }
                // Bit values double with each index: index 16 sets 65536, which is 2 to the 16th.
                16 -> { redirectionType = input.decodeNullableSerializableElement(descriptor, 16, StringSerializer, redirectionType); flagsBitmask1 = flagsBitmask1 or 65536 }
                17 -> { featureDescription = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer, featureDescription); flagsBitmask1 = flagsBitmask1 or 131072 }
                18 -> { zeroRatedPageDescription = input.decodeNullableSerializableElement(descriptor, 18, StringSerializer, zeroRatedPageDescription); flagsBitmask1 = flagsBitmask1 or 262144 }
                19 -> { sideMenuWhatsNewIcon = input.decodeNullableSerializableElement(descriptor, 19, StringSerializer, sideMenuWhatsNewIcon); flagsBitmask1 = flagsBitmask1 or 524288 }
                20 -> { isNew = input.decodeNullableSerializableElement(descriptor, 20, StringSerializer, isNew); flagsBitmask1 = flagsBitmask1 or 1048576 }
                21 -> { showNotificationsCount = input.decodeNullableSerializableElement(descriptor, 21, StringSerializer, showNotificationsCount); flagsBitmask1 = flagsBitmask1 or 2097152 }
                22 -> { additionalIcon = input.decodeNullableSerializableElement(descriptor, 22, StringSerializer, additionalIcon); flagsBitmask1 = flagsBitmask1 or 4194304 }
                23 -> { tileName = input.decodeNullableSerializableElement(descriptor, 23, StringSerializer, tileName); flagsBitmask1 = flagsBitmask1 or 8388608 }
                24 -> { isPaid = input.decodeNullableSerializableElement(descriptor, 24, StringSerializer, isPaid); flagsBitmask1 = flagsBitmask1 or 16777216 }
                25 -> { tileIcon = input.decodeNullableSerializableElement(descriptor, 25, StringSerializer, tileIcon); flagsBitmask1 = flagsBitmask1 or 33554432 }
                26 -> { sideMenuIconAdditional = input.decodeNullableSerializableElement(descriptor, 26, StringSerializer, sideMenuIconAdditional); flagsBitmask1 = flagsBitmask1 or 67108864 }
                27 -> { webUrl = input.decodeNullableSerializableElement(descriptor, 27, StringSerializer, webUrl); flagsBitmask1 = flagsBitmask1 or 134217728 }
                28 -> { sortOrder = input.decodeNullableSerializableElement(descriptor, 28, StringSerializer, sortOrder); flagsBitmask1 = flagsBitmask1 or 268435456 }
                29 -> { featureDescriptionTextColor = input.decodeNullableSerializableElement(descriptor, 29, StringSerializer, featureDescriptionTextColor); flagsBitmask1 = flagsBitmask1 or 536870912 }
                // Index 30 sets 1073741824, the highest positive Int bit.
                30 -> { userType = input.decodeNullableSerializableElement(descriptor, 30, StringSerializer, userType); flagsBitmask1 = flagsBitmask1 or 1073741824 }
                // Index 31 uses Integer.MIN_VALUE, which is 1 shl 31, the sign bit of the Int;
                // flagsBitmask1 is therefore negative whenever element 31 was read, and all of
                // elements 0 to 31 read gives -1.
                31 -> { disclaimerDescription = input.decodeNullableSerializableElement(descriptor, 31, StringSerializer, disclaimerDescription); flagsBitmask1 = flagsBitmask1 or Integer.MIN_VALUE }
                // From index 32 the second mask is used, starting again at bit 0 with value 1.
                32 -> { loa = input.decodeNullableSerializableElement(descriptor, 32, StringSerializer, loa); flagsBitmask2 = flagsBitmask2 or 1 }
                33 -> { deeplinkIdentifier = input.decodeNullableSerializableElement(descriptor, 33, StringSerializer, deeplinkIdentifier); flagsBitmask2 = flagsBitmask2 or 2 }
                34 -> { deeplinkParams = input.decodeNullableSerializableElement(descriptor, 34, StringSerializer, deeplinkParams); flagsBitmask2 = flagsBitmask2 or 4 }
                // Index 35 sets bit 3 of flagsBitmask2; all four extra elements read gives
                // flagsBitmask2 = 15.
                35 -> { menuCategory = input.decodeNullableSerializableElement(descriptor, 35, StringSerializer, menuCategory); flagsBitmask2 = flagsBitmask2 or 8 }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }
        // Must come after the loop ends; it closes the structure opened by beginStructure.
        input.endStructure(descriptor)
        // Arguments must follow the constructor's parameter order: both masks first, then the 36
        // values in descriptor index order; a swapped pair of String values would compile and
        // silently misplace data.
        return ChildMenuResponse(flagsBitmask1, flagsBitmask2, childMenu, sideMenuIcon, parentMenu, zeroRatedPageTitle, disclaimerTitle,
            disclaimerNegativeButton, isDisclaimerShow, tileNameTextColor, dialerCode, isZeroRated, identifier, id,
            disclaimerPositiveButton, showingOption, whatsNewIcon, notificationCount, redirectionType, featureDescription,
            zeroRatedPageDescription, sideMenuWhatsNewIcon, isNew, showNotificationsCount, additionalIcon, tileName,
            isPaid, tileIcon, sideMenuIconAdditional, webUrl, sortOrder, featureDescriptionTextColor, userType,
            disclaimerDescription, loa, deeplinkIdentifier, deeplinkParams, menuCategory)
    }

    /**
     * Returns one nullable serializer per element in descriptor order, 36 in all: entry 0 is the
     * childMenu list serializer and entries 1 to 35 are nullable StringSerializer; the descriptor
     * takes its element descriptors from here, so count and order must match addElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (ChildMenuResponse.childSerializers[0].value as KSerializer<List<ChildMenuResponse>>).nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable
    )
}
