// The generated-serializer helpers used here are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.model.items

import kotlinx.serialization.ExperimentalSerializationApi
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

/**
 * Converts OverLayItemResponse to and from a structure of 32 nullable string elements. serialize,
 * childSerializers and deserialize all address elements by the index that the addElement order
 * below assigns, so the descriptor, the three methods and the constructor call at the end must
 * stay aligned whenever a key is added, removed or moved.
 */
object OverLayItemResponseSerializer : GeneratedSerializer<OverLayItemResponse> {

    /**
     * The third argument, 32, is the element count and must equal the number of addElement calls;
     * the serial name is the one the descriptor reports, and it differs from the Kotlin package
     * app.model.items.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.dashboard.response.fullscreenoverlay.OverLayItemResponse",
        this,
        32
    ).apply {
        // Each addElement takes the next index starting at 0, so buttonBackgroundColor is 0 and
        // zeroRatedPageTitle is 31; the string is the key the format reads and writes, and false
        // marks the element as not optional in the descriptor.
        addElement("buttonBackgroundColor",false)
        addElement("buttonText",false)
        addElement("buttonTextColor",false)
        addElement("childNetwork",false)
        addElement("childPackage",false)
        addElement("childSubscriberType", false)
        addElement("closeButtonIcon", false)
        addElement("customSegmentId", false)
        // deeplinkIdentifier sits at index 8; inserting a key above it would shift it and every
        // later key, and the literal indices in serialize and deserialize would then point at the
        // wrong keys.
        addElement("deeplinkIdentifier", false)
        addElement("descriptionText", false)
        addElement("descriptionTextColor", false)
        addElement("dialerCode", false)
        addElement("headingText", false)
        addElement("headingTextColor", false)
        addElement("identifier", false)
        addElement("image", false)
        // isZeroRated at index 16, like maxAppVisits, maxPageVisits, priority and visibleToGuest
        // further down, is given the same nullable string serializer as every other element, so
        // whatever these keys carry is kept as text in the model.
        addElement("isZeroRated", false)
        addElement("magentoSegmentId", false)
        addElement("maxAppVisits", false)
        addElement("maxPageVisits", false)
        addElement("name", false)
        addElement("offerId", false)
        addElement("priority", false)
        addElement("redirectionType", false)
        addElement("screenOverlayFor", false)
        addElement("screenType", false)
        addElement("status", false)
        addElement("storeViews", false)
        addElement("visibleToGuest", false)
        addElement("webUrl", false)
        addElement("zeroRatedPageDescription", false)
        // Last element, index 31; the count 32 passed to the descriptor covers indices 0 through
        // 31.
        addElement("zeroRatedPageTitle", false)
    }

    /**
     * Writes every element in index order, including null ones, through the nullable encode call;
     * nothing is skipped here, so how a null value appears in the output is left to the encoder.
     */
    override fun serialize(encoder: Encoder, value: OverLayItemResponse) {
        // Opens the structure that the endStructure call at the end of this method closes; both
        // must use the same descriptor.
        val composeOutput = encoder.beginStructure(descriptor)
        // The index must match the key's position in the descriptor: passing 0 writes
        // value.buttonBackgroundColor under the key buttonBackgroundColor.
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.buttonBackgroundColor
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            value.buttonText
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            2,
            StringSerializer,
            value.buttonTextColor
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            3,
            StringSerializer,
            value.childNetwork
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            4,
            StringSerializer,
            value.childPackage
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            5,
            StringSerializer,
            value.childSubscriberType
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            6,
            StringSerializer,
            value.closeButtonIcon
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            7,
            StringSerializer,
            value.customSegmentId
        )
        // Example: index 8 resolves through the descriptor to the key deeplinkIdentifier, so the
        // value is written under that key; a mistyped index here would write this property under
        // another key and compile without complaint, since every element has the same type.
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            8,
            StringSerializer,
            value.deeplinkIdentifier
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            9,
            StringSerializer,
            value.descriptionText
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            10,
            StringSerializer,
            value.descriptionTextColor
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            11,
            StringSerializer,
            value.dialerCode
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            12,
            StringSerializer,
            value.headingText
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            13,
            StringSerializer,
            value.headingTextColor
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            14,
            StringSerializer,
            value.identifier
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            15,
            StringSerializer,
            value.image
        )
        // Index 16 writes isZeroRated with StringSerializer like the rest, so a model built from a
        // flag must already hold it as text.
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            16,
            StringSerializer,
            value.isZeroRated
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            17,
            StringSerializer,
            value.magentoSegmentId
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            18,
            StringSerializer,
            value.maxAppVisits
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            19,
            StringSerializer,
            value.maxPageVisits
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            20,
            StringSerializer,
            value.name
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            21,
            StringSerializer,
            value.offerId
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            22,
            StringSerializer,
            value.priority
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            23,
            StringSerializer,
            value.redirectionType
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            24,
            StringSerializer,
            value.screenOverlayFor
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            25,
            StringSerializer,
            value.screenType
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            26,
            StringSerializer,
            value.status
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            27,
            StringSerializer,
            value.storeViews
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            28,
            StringSerializer,
            value.visibleToGuest
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            29,
            StringSerializer,
            value.webUrl
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            30,
            StringSerializer,
            value.zeroRatedPageDescription
        )
        composeOutput.encodeNullableSerializableElement(
            descriptor,
            31,
            StringSerializer,
            value.zeroRatedPageTitle
        )
        // Closes the structure opened at the top; without it, a format that writes a closing
        // marker, such as the closing brace in JSON, would leave its output unterminated.
        composeOutput.endStructure(descriptor)
    }

    /**
     * Supplies one serializer per element in index order, which is where the descriptor's element
     * descriptors come from; all 32 are StringSerializer.nullable, so every element is reported as
     * a nullable string, and the array length must stay equal to the element count.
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
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    /**
     * OverLayItemResponse has no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Reads keys in whatever order the decoder returns them, storing each into its local, then
     * builds the model. Keys that never appear leave their local at null, because, unlike
     * FullScreenOverlayResponseSerializer, this method keeps no seen mask and makes no
     * missing-field check, so an empty object yields a model with all 32 properties null.
     */
    override fun deserialize(decoder: Decoder): OverLayItemResponse {
        // Opens the structure that is closed in the DECODE_DONE branch below, before the loop
        // exits.
        val composeInput = decoder.beginStructure(descriptor)
        // All 32 locals start at null, which is also the value the model receives for any key
        // absent from the input.
        var buttonBackgroundColor: String? = null
        var buttonText: String? = null
        var buttonTextColor: String? = null
        var childNetwork: String? = null
        var childPackage: String? = null
        var childSubscriberType: String? = null
        var closeButtonIcon: String? = null
        var customSegmentId: String? = null
        var deeplinkIdentifier: String? = null
        var descriptionText: String? = null
        var descriptionTextColor: String? = null
        var dialerCode: String? = null
        var headingText: String? = null
        var headingTextColor: String? = null
        var identifier: String? = null
        var image: String? = null
        var isZeroRated: String? = null
        var magentoSegmentId: String? = null
        var maxAppVisits: String? = null
        var maxPageVisits: String? = null
        var name: String? = null
        var offerId: String? = null
        var priority: String? = null
        var redirectionType: String? = null
        var screenOverlayFor: String? = null
        var screenType: String? = null
        var status: String? = null
        var storeViews: String? = null
        var visibleToGuest: String? = null
        var webUrl: String? = null
        var zeroRatedPageDescription: String? = null
        var zeroRatedPageTitle: String? = null
        // Runs until the decoder reports DECODE_DONE; each pass handles one element, so input with
        // 3 keys takes 4 passes, the last one returning DECODE_DONE.
        loop@while(true) {
            // decodeElementIndex maps an input key to its descriptor index, so the key webUrl
            // gives 29 and lands in case 29; an index not listed in this when falls to the else
            // branch.
            when(val index = composeInput.decodeElementIndex(descriptor)) {
                // DECODE_DONE marks the end of the structure; endStructure is called before
                // leaving the loop so the decoder finishes the closing part of the input.
                CompositeDecoder.DECODE_DONE -> {
                    composeInput.endStructure(descriptor)
                    break@loop
                }
                // The current local is passed back as the previous value; for these string
                // elements the decoded result simply replaces the local, so if a key repeats, the
                // last value read is the one kept.
                0 -> buttonBackgroundColor = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    StringSerializer,
                    buttonBackgroundColor
                )
                1 -> buttonText = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    StringSerializer,
                    buttonText
                )
                2 -> buttonTextColor = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    StringSerializer,
                    buttonTextColor
                )
                3 -> childNetwork = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    StringSerializer,
                    childNetwork
                )
                4 -> childPackage = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    StringSerializer,
                    childPackage
                )
                5 -> childSubscriberType = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    StringSerializer,
                    childSubscriberType
                )
                6 -> closeButtonIcon = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    StringSerializer,
                    closeButtonIcon
                )
                7 -> customSegmentId = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    StringSerializer,
                    customSegmentId
                )
                // Trace: for input {"deeplinkIdentifier": "a"}, the first pass returns 8 and sets
                // deeplinkIdentifier to "a", the second returns DECODE_DONE, and the model gets
                // "a" there and null in the other 31 properties.
                8 -> deeplinkIdentifier = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    StringSerializer,
                    deeplinkIdentifier
                )
                9 -> descriptionText = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    9,
                    StringSerializer,
                    descriptionText
                )
                10 -> descriptionTextColor = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    10,
                    StringSerializer,
                    descriptionTextColor
                )
                11 -> dialerCode = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    11,
                    StringSerializer,
                    dialerCode
                )
                12 -> headingText = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    12,
                    StringSerializer,
                    headingText
                )
                13 -> headingTextColor = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    13,
                    StringSerializer,
                    headingTextColor
                )
                14 -> identifier = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    14,
                    StringSerializer,
                    identifier
                )
                15 -> image = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    15,
                    StringSerializer,
                    image
                )
                // isZeroRated is decoded with StringSerializer, so the model receives the input's
                // text for it and not a Boolean.
                16 -> isZeroRated = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    16,
                    StringSerializer,
                    isZeroRated
                )
                17 -> magentoSegmentId = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    17,
                    StringSerializer,
                    magentoSegmentId
                )
                // maxAppVisits and maxPageVisits at indices 18 and 19 are decoded as strings too;
                // any counting done with them has to parse the text first.
                18 -> maxAppVisits = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    18,
                    StringSerializer,
                    maxAppVisits
                )
                19 -> maxPageVisits = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    19,
                    StringSerializer,
                    maxPageVisits
                )
                20 -> name = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    20,
                    StringSerializer,
                    name
                )
                21 -> offerId = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    21,
                    StringSerializer,
                    offerId
                )
                // priority at index 22 is likewise kept as a string, so ordering by it compares
                // text unless a caller converts it.
                22 -> priority = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    22,
                    StringSerializer,
                    priority
                )
                23 -> redirectionType = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    23,
                    StringSerializer,
                    redirectionType
                )
                24 -> screenOverlayFor = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    24,
                    StringSerializer,
                    screenOverlayFor
                )
                25 -> screenType = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    25,
                    StringSerializer,
                    screenType
                )
                26 -> status = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    26,
                    StringSerializer,
                    status
                )
                27 -> storeViews = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    27,
                    StringSerializer,
                    storeViews
                )
                28 -> visibleToGuest = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    28,
                    StringSerializer,
                    visibleToGuest
                )
                29 -> webUrl = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    29,
                    StringSerializer,
                    webUrl
                )
                30 -> zeroRatedPageDescription = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    30,
                    StringSerializer,
                    zeroRatedPageDescription
                )
                // Index 31 is the last defined element; any index above it, or any other value the
                // decoder returns, reaches the else branch and throws UnknownFieldException.
                31 -> zeroRatedPageTitle = composeInput.decodeNullableSerializableElement(
                    descriptor,
                    31,
                    StringSerializer,
                    zeroRatedPageTitle
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // Arguments are positional, so their order must follow OverLayItemResponse's constructor
        // parameters; since all 32 are String?, swapping two of them would still compile and put
        // values into the wrong properties.
        return OverLayItemResponse(
            buttonBackgroundColor,
            buttonText,
            buttonTextColor,
            childNetwork,
            childPackage,
            childSubscriberType,
            closeButtonIcon,
            customSegmentId,
            deeplinkIdentifier,
            descriptionText,
            descriptionTextColor,
            dialerCode,
            headingText,
            headingTextColor,
            identifier,
            image,
            isZeroRated,
            magentoSegmentId,
            maxAppVisits,
            maxPageVisits,
            name,
            offerId,
            priority,
            redirectionType,
            screenOverlayFor,
            screenType,
            status,
            storeViews,
            visibleToGuest,
            webUrl,
            zeroRatedPageDescription,
            zeroRatedPageTitle
        )
    }
}
