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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for FullScreenOverlayResponse with one required element, whose key screenOverlay
 * differs from the property name screenOverlayLists.
 */
object FullScreenOverlayResponseSerializer : GeneratedSerializer<FullScreenOverlayResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.dashboard.response.fullscreenoverlay.FullScreenOverlayResponse",
        this,
        1
    ).apply {
        // Index 0, and the only element; false means the descriptor reports it as not optional,
        // and deserialize enforces that with its seen check.
        addElement("screenOverlay", false)
    }

    override fun serialize(encoder: Encoder, value: FullScreenOverlayResponse) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Always writes the element, null included, and uses OverLayItemResponseSerializer for a
        // non-null value.
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            0,
            OverLayItemResponseSerializer,
            value.screenOverlayLists
        )
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Must match the element list: one nullable OverLayItemResponseSerializer for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(OverLayItemResponseSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): FullScreenOverlayResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Stays null if the key holds null; an absent key is rejected after the loop instead.
        var screenOverlayLists: OverLayItemResponse? = null
        // Bit mask of the elements read from the input
        var seen = 0
        loop@while (true) {
            // Handles keys in the order the decoder reports them; any index other than 0 throws
            // UnknownFieldException.
            when(val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    compositeDecoder.endStructure(descriptor)
                    break@loop
                }
                0 -> {
                    screenOverlayLists = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        OverLayItemResponseSerializer,
                        screenOverlayLists
                    )
                    // Sets bit 0 so the check after the loop knows the key was read, even when its
                    // value was null.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: input {} leaves seen at 0, and 0 and 1 is 0, so throwMissingFieldException
        // reports screenOverlay as missing; {"screenOverlay": null} sets seen to 1 and returns a
        // response holding null.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return FullScreenOverlayResponse(screenOverlayLists)
    }
}
