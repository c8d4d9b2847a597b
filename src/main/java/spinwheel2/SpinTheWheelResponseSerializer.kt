/*
 * Converts SpinTheWheelResponse to and from a kotlinx.serialization format through element indices
 * 0 to 12, which follow the constructor order. The init block builds the descriptor once.
 * serialize writes each property at its index. deserialize reads indices in whatever order the
 * decoder yields, records each one in a bit mask and fails if any is absent. The model list at
 * index 3 goes through the lazy ListSerializer held in SpinTheWheelResponse.childSerializers,
 * which hands each tile to SpinWheelChildResponseSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package spinwheel2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SpinTheWheelResponseSerializer : GeneratedSerializer<SpinTheWheelResponse> {
    /**
     * Assigned once in init; both directions read this same instance, so its element names and
     * indices are the contract for serialize and deserialize alike.
     */
    override val descriptor: SerialDescriptor
    init {
        // The count 13 must equal the number of addElement calls below, and passing this object
        // lets the descriptor ask childSerializers for element descriptors.
        val serialDesc =
            PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.spin_wheel.SpinTheWheelResponse", SpinTheWheelResponseSerializer, 13)
        // Each addElement call takes the next index, so this order must match the numeric indices
        // in serialize and deserialize. false marks the element as required, which is why
        // deserialize rejects input that lacks a key even though every property is nullable.
        serialDesc.addElement("identifier", false)
        serialDesc.addElement("todayClaimedStatus", false)
        serialDesc.addElement("type", false)
        serialDesc.addElement("model", false)
        serialDesc.addElement("adVideo", false)
        serialDesc.addElement("adIdentifier", false)
        serialDesc.addElement("adImage", false)
        serialDesc.addElement("adImageTimer", false)
        serialDesc.addElement("localAdIdentifier", false)
        serialDesc.addElement("googleLink", false)
        serialDesc.addElement("isCompaign", false)
        serialDesc.addElement("backgroundImage", false)
        serialDesc.addElement("arcColor", false)
        descriptor = serialDesc
    }

    /**
     * Every property goes through the nullable encode call, so a null value is still handed to the
     * encoder rather than skipped here.
     */
    override fun serialize(encoder: Encoder, value: SpinTheWheelResponse) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        val childSerializers = SpinTheWheelResponse.childSerializers
        composite.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.identifier)
        composite.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.todayClaimedStatus)
        composite.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.type)
        // The unchecked cast relies on slot 3 holding a ListSerializer of SpinWheelChildResponse.
        // The first .value access builds it, and the !! throws if that slot is ever null.
        composite.encodeNullableSerializableElement(serialDesc, 3, childSerializers[3]!!.value as KSerializer<List<SpinWheelChildResponse>>, value.model)
        composite.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.adVideo)
        composite.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.adIdentifier)
        composite.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.adImage)
        composite.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.adImageTimer)
        composite.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.localAdIdentifier)
        composite.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), value.googleLink)
        composite.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), value.isCompaign)
        composite.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), value.backgroundImage)
        composite.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), value.arcColor)
        composite.endStructure(serialDesc)
    }

    /**
     * Empty because SpinTheWheelResponse has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Keys arrive in decoder order, not declaration order, so each branch stores into its own
     * local and sets the bit for its index. The object is built only after the structure ends and
     * all 13 bits are present.
     */
    override fun deserialize(decoder: Decoder): SpinTheWheelResponse {
        val serialDesc = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(serialDesc)
        val childSerializers = SpinTheWheelResponse.childSerializers
        var identifier: String? = null
        var todayClaimedStatus: String? = null
        var type: String? = null
        var model: List<SpinWheelChildResponse>? = null
        var adVideo: String? = null
        var adIdentifier: String? = null
        var adImage: String? = null
        var adImageTimer: String? = null
        var localAdIdentifier: String? = null
        var googleLink: String? = null
        var isCompaign: String? = null
        var backgroundImage: String? = null
        var arcColor: String? = null
        // Bit i is set once element i has been read; the 13 elements use bits 0x0001 through
        // 0x1000.
        var flags = 0
        var inputLoop = true
        while (inputLoop) {
            // A repeated key lands in the same branch again. The earlier value is passed as the
            // last argument, the result replaces it, and the bit is simply set again, so
            // duplicates do not fail here.
            when (val index = composite.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> inputLoop = false
                0 -> {
                    // A null in the input still sets the bit, so an explicit null counts as
                    // present while an absent key does not.
                    identifier = composite.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), identifier)
                    flags = flags or 0x00001
                }
                1 -> {
                    todayClaimedStatus = composite.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), todayClaimedStatus)
                    flags = flags or 0x00002
                }
                2 -> {
                    type = composite.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), type)
                    flags = flags or 0x00004
                }
                3 -> {
                    // Shares the lazily built list serializer used by serialize, so each tile is
                    // decoded by SpinWheelChildResponseSerializer.
                    model = composite.decodeNullableSerializableElement(serialDesc, 3, childSerializers[3]!!.value as KSerializer<List<SpinWheelChildResponse>>, model)
                    flags = flags or 0x00008
                }
                4 -> {
                    adVideo = composite.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), adVideo)
                    flags = flags or 0x00010
                }
                5 -> {
                    adIdentifier = composite.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), adIdentifier)
                    flags = flags or 0x00020
                }
                6 -> {
                    adImage = composite.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), adImage)
                    flags = flags or 0x00040
                }
                7 -> {
                    adImageTimer = composite.decodeNullableSerializableElement(serialDesc, 7, String.serializer(), adImageTimer)
                    flags = flags or 0x00080
                }
                8 -> {
                    localAdIdentifier = composite.decodeNullableSerializableElement(serialDesc, 8, String.serializer(), localAdIdentifier)
                    flags = flags or 0x00100
                }
                9 -> {
                    googleLink = composite.decodeNullableSerializableElement(serialDesc, 9, String.serializer(), googleLink)
                    flags = flags or 0x00200
                }
                10 -> {
                    isCompaign = composite.decodeNullableSerializableElement(serialDesc, 10, String.serializer(), isCompaign)
                    flags = flags or 0x00400
                }
                11 -> {
                    backgroundImage = composite.decodeNullableSerializableElement(serialDesc, 11, String.serializer(), backgroundImage)
                    flags = flags or 0x00800
                }
                12 -> {
                    arcColor = composite.decodeNullableSerializableElement(serialDesc, 12, String.serializer(), arcColor)
                    flags = flags or 0x01000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the presence check, so a missing field is reported only
        // after the whole object has been consumed.
        composite.endStructure(serialDesc)
        // Every element must be present in the input, even when its value is null
        if ((flags and 0x1fff) != 0x1fff) {
            // Example: input without arcColor leaves bit 0x1000 clear, so flags is 0x0fff and the
            // missing element is named from the descriptor.
            throwMissingFieldException(flags, 0x1fff, serialDesc)
        }
        // Named arguments tie each local to its property, so reordering the constructor cannot
        // swap values here. The indices above would still need updating.
        return SpinTheWheelResponse(
            identifier = identifier,
            todayClaimedStatus = todayClaimedStatus,
            type = type,
            model = model,
            adVideo = adVideo,
            adIdentifier = adIdentifier,
            adImage = adImage,
            adImageTimer = adImageTimer,
            localAdIdentifier = localAdIdentifier,
            googleLink = googleLink,
            isCompaign = isCompaign,
            backgroundImage = backgroundImage,
            arcColor = arcColor,
        )
    }

    /**
     * Returns one serializer per element in index order, each made nullable to match the String?
     * and List? properties. Slot 3 shares the companion's lazy list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SpinTheWheelResponse.childSerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (childSerializers[3]!!.value as KSerializer<List<SpinWheelChildResponse>>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
