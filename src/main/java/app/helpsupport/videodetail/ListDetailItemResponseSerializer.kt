/*
 * Converts ListDetailItemResponse to and from a 22-element structure of nullable strings. The
 * descriptor fixes each property's index, from menuIconAndroid at 0 to dialerCode at 21. Serialize
 * writes the elements in that order, deserialize maps each decoded index back to its property, and
 * childSerializers lists one serializer per index. Decoding tracks the elements it has seen in a
 * 22-bit mask and rejects the object unless every key appears, though any of them may carry null.
 * Adding or moving a property means changing the descriptor, the encode calls, the decode cases,
 * the mask and the constructor call together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.helpsupport.videodetail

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
object ListDetailItemResponseSerializer : GeneratedSerializer<ListDetailItemResponse> {
    /**
     * The count 22 must equal the number of addElement calls below. Each call's position becomes
     * its index, and false marks the element as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.helpandsupport.ListDetailItemResponse", this, 22).apply {
        // menuIconAndroid takes index 0, so its decode case sets bit 1.
        addElement("menuIconAndroid", false)
        addElement("sideMenuIconAndroid", false)
        addElement("isActive", false)
        addElement("deeplinkIdentifier", false)
        addElement("id", false)
        addElement("deeplinkParams", false)
        addElement("identifier", false)
        addElement("featureName", false)
        addElement("redirectionType", false)
        addElement("zeroRatedPageDescription", false)
        addElement("isPaid", false)
        addElement("showDisclaimer", false)
        addElement("webUrl", false)
        addElement("sortOrder", false)
        addElement("disclaimerDescription", false)
        addElement("disclaimerTitle", false)
        addElement("disclaimerPositiveText", false)
        addElement("tileName", false)
        addElement("menuCategory", false)
        addElement("tileIcon", false)
        addElement("showingOption", false)
        // dialerCode at index 21 must stay last to match serialize, deserialize and the
        // constructor call.
        addElement("dialerCode", false)
    }

    /**
     * Passes all 22 elements to the encoder in descriptor order, null ones included.
     */
    override fun serialize(encoder: Encoder, value: ListDetailItemResponse) {
        val composite = encoder.beginStructure(descriptor)
        // One String serializer serves every element because all properties are String?, and the
        // nullable encode call handles null values itself.
        val serializer = String.serializer()
        composite.encodeNullableSerializableElement(descriptor, 0, serializer, value.menuIconAndroid)
        composite.encodeNullableSerializableElement(descriptor, 1, serializer, value.sideMenuIconAndroid)
        composite.encodeNullableSerializableElement(descriptor, 2, serializer, value.isActive)
        composite.encodeNullableSerializableElement(descriptor, 3, serializer, value.deeplinkIdentifier)
        composite.encodeNullableSerializableElement(descriptor, 4, serializer, value.id)
        composite.encodeNullableSerializableElement(descriptor, 5, serializer, value.deeplinkParams)
        composite.encodeNullableSerializableElement(descriptor, 6, serializer, value.identifier)
        composite.encodeNullableSerializableElement(descriptor, 7, serializer, value.featureName)
        composite.encodeNullableSerializableElement(descriptor, 8, serializer, value.redirectionType)
        composite.encodeNullableSerializableElement(descriptor, 9, serializer, value.zeroRatedPageDescription)
        composite.encodeNullableSerializableElement(descriptor, 10, serializer, value.isPaid)
        composite.encodeNullableSerializableElement(descriptor, 11, serializer, value.showDisclaimer)
        composite.encodeNullableSerializableElement(descriptor, 12, serializer, value.webUrl)
        composite.encodeNullableSerializableElement(descriptor, 13, serializer, value.sortOrder)
        composite.encodeNullableSerializableElement(descriptor, 14, serializer, value.disclaimerDescription)
        composite.encodeNullableSerializableElement(descriptor, 15, serializer, value.disclaimerTitle)
        composite.encodeNullableSerializableElement(descriptor, 16, serializer, value.disclaimerPositiveText)
        composite.encodeNullableSerializableElement(descriptor, 17, serializer, value.tileName)
        composite.encodeNullableSerializableElement(descriptor, 18, serializer, value.menuCategory)
        composite.encodeNullableSerializableElement(descriptor, 19, serializer, value.tileIcon)
        composite.encodeNullableSerializableElement(descriptor, 20, serializer, value.showingOption)
        composite.encodeNullableSerializableElement(descriptor, 21, serializer, value.dialerCode)
        // endStructure closes the structure opened by beginStructure and must follow the last
        // element.
        composite.endStructure(descriptor)
    }

    /**
     * The type has no type parameters, so the inherited default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Elements may arrive in any order. Each decoded index selects its property and sets the
     * matching bit, and after the loop the mask shows whether all 22 were seen.
     */
    override fun deserialize(decoder: Decoder): ListDetailItemResponse {
        val composite = decoder.beginStructure(descriptor)
        // Every property starts as null. A key that never arrives leaves it null and also leaves
        // its bit clear, which the mask check turns into an error.
        var menuIconAndroid: String? = null
        var sideMenuIconAndroid: String? = null
        var isActive: String? = null
        var deeplinkIdentifier: String? = null
        var id: String? = null
        var deeplinkParams: String? = null
        var identifier: String? = null
        var featureName: String? = null
        var redirectionType: String? = null
        var zeroRatedPageDescription: String? = null
        var isPaid: String? = null
        var showDisclaimer: String? = null
        var webUrl: String? = null
        var sortOrder: String? = null
        var disclaimerDescription: String? = null
        var disclaimerTitle: String? = null
        var disclaimerPositiveText: String? = null
        var tileName: String? = null
        var menuCategory: String? = null
        var tileIcon: String? = null
        var showingOption: String? = null
        var dialerCode: String? = null
        // Bit k stands for element k, so the 22 elements use bits 0 to 21 and fit in an Int.
        var i = 0

        // decodeElementIndex returns -1 once the structure has no more elements, which ends the
        // loop.
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The property's current value is passed as the old value, so a repeated key
                    // hands the decoder the earlier one.
                    menuIconAndroid = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), menuIconAndroid)
                    // 1 or i sets bit 0, and each later case uses the next power of two.
                    i = 1 or i
                }

                1 -> {
                    sideMenuIconAndroid = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), sideMenuIconAndroid)
                    i = 2 or i
                }

                2 -> {
                    isActive = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), isActive)
                    i = 4 or i
                }

                3 -> {
                    deeplinkIdentifier = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), deeplinkIdentifier)
                    i = 8 or i
                }

                4 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), id)
                    i = 16 or i
                }

                5 -> {
                    deeplinkParams = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), deeplinkParams)
                    i = 32 or i
                }

                6 -> {
                    identifier = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), identifier)
                    i = 64 or i
                }

                7 -> {
                    featureName = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), featureName)
                    i = 128 or i
                }

                8 -> {
                    redirectionType = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), redirectionType)
                    i = 256 or i
                }

                9 -> {
                    zeroRatedPageDescription = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), zeroRatedPageDescription)
                    i = 512 or i
                }

                10 -> {
                    isPaid = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), isPaid)
                    // isPaid, like the other flag-like fields, stays text; nothing here parses it
                    // into a Boolean.
                    i = 1024 or i
                }

                11 -> {
                    showDisclaimer = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), showDisclaimer)
                    i = 2048 or i
                }

                12 -> {
                    webUrl = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), webUrl)
                    i = 4096 or i
                }

                13 -> {
                    sortOrder = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), sortOrder)
                    // Example: sortOrder is element 13, so it sets 8192, which is 1 shl 13.
                    i = 8192 or i
                }

                14 -> {
                    disclaimerDescription = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), disclaimerDescription)
                    i = 16384 or i
                }

                15 -> {
                    disclaimerTitle = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), disclaimerTitle)
                    i = 32768 or i
                }

                16 -> {
                    disclaimerPositiveText = composite.decodeNullableSerializableElement(descriptor, 16, String.serializer(), disclaimerPositiveText)
                    i = 65536 or i
                }

                17 -> {
                    tileName = composite.decodeNullableSerializableElement(descriptor, 17, String.serializer(), tileName)
                    i = 131072 or i
                }

                18 -> {
                    menuCategory = composite.decodeNullableSerializableElement(descriptor, 18, String.serializer(), menuCategory)
                    i = 262144 or i
                }

                19 -> {
                    tileIcon = composite.decodeNullableSerializableElement(descriptor, 19, String.serializer(), tileIcon)
                    i = 524288 or i
                }

                20 -> {
                    showingOption = composite.decodeNullableSerializableElement(descriptor, 20, String.serializer(), showingOption)
                    i = 1048576 or i
                }

                21 -> {
                    dialerCode = composite.decodeNullableSerializableElement(descriptor, 21, String.serializer(), dialerCode)
                    // The last element sets 2097152, which is 1 shl 21, the highest bit that the
                    // mask checks.
                    i = 2097152 or i
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // All 22 elements are required, even when null
        if (4194303 != (i and 4194303)) {
            // The call takes the seen mask and the full mask and throws, listing each element
            // whose bit is clear.
            throwMissingFieldException(i, 4194303, descriptor)
        }
        // The arguments follow the constructor's declared order, which matches the descriptor
        // indexes. Because every property is String?, swapping two arguments here would compile
        // and silently exchange their values.
        return ListDetailItemResponse(menuIconAndroid, sideMenuIconAndroid, isActive, deeplinkIdentifier, id, deeplinkParams, identifier, featureName, redirectionType, zeroRatedPageDescription, isPaid, showDisclaimer, webUrl, sortOrder, disclaimerDescription, disclaimerTitle, disclaimerPositiveText, tileName, menuCategory, tileIcon, showingOption, dialerCode)
    }

    /**
     * Returns one nullable String serializer per element, 22 in descriptor order. The descriptor
     * built with this serializer reads its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        return arrayOf(
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable
        )
    }
}
