/*
 * Converts GetCarousalInnerListResponse to and from any kotlinx.serialization format as a
 * structure of two elements: widgetDataList at index 0 and widgetId at index 1. The list element's
 * serializer comes from slot 0 of the class companion's childSerializers. Its lazy value is built
 * on first use and shared with childSerializers(). Decoding gathers values in a loop and records
 * which indices arrived in a bit mask. It then hands that mask to the class's checking
 * constructor, so an absent element fails there after the structure has ended.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.carousel2

import app.carousel2.GetCarousalItemListResponse as CarousalItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GetCarousalInnerListResponseSerializer : GeneratedSerializer<GetCarousalInnerListResponse /*work.space.superapp.data.remote.dto.dashboard.response.getcarousal.GetCarousalInnerListResponse*/> {
    override val descriptor: SerialDescriptor
    private val builder =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.dashboard.response.getcarousal.GetCarousalInnerListResponse",
        GetCarousalInnerListResponseSerializer,
        2)
    /**
     * Both elements are added as non-optional, in the same order as the indices used by serialize
     * and deserialize. Reordering these calls would misalign them.
     */
    init {
        builder.addElement("widgetDataList", false)
        builder.addElement("widgetId", false)
        descriptor = builder
    }

    override fun serialize(encoder: Encoder, value: GetCarousalInnerListResponse) {
        val local_desc: SerialDescriptor = descriptor
        val local_output: CompositeEncoder = encoder.beginStructure(local_desc)

        // Both elements are written every time, even when null. The unchecked cast restores the
        // element type that the companion's array erases.
        local_output.encodeNullableSerializableElement(local_desc, 0,
                       GetCarousalInnerListResponse.childSerializers[0]!!.value as KSerializer<List<CarousalItem>>,
                       value.widgetDataList)

        local_output.encodeNullableSerializableElement(local_desc, 1, StringSerializer,
                       value.widgetId)

        local_output.endStructure(local_desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): GetCarousalInnerListResponse {
        var local_flags: Int
        var loop_flag: Boolean
        var local_index: Int
        var local_widgetDataList: List<CarousalItem>?
        var local_widgetId: String?
        val local_desc: SerialDescriptor = descriptor
        val local_input: CompositeDecoder = decoder.beginStructure(local_desc)
        local_widgetDataList = null
        local_widgetId = null
        local_flags = 0
        loop_flag = true
        while (loop_flag) {
            local_index = local_input.decodeElementIndex(local_desc)
            when (local_index) {
                CompositeDecoder.DECODE_DONE    -> loop_flag =
                    false
                0   -> {
                    local_widgetDataList = local_input.decodeNullableSerializableElement(local_desc, 0,
                                                 GetCarousalInnerListResponse.childSerializers[0]!!.value as KSerializer<List<CarousalItem>>,
                                                 local_widgetDataList)
                    // An element seen twice keeps the later value, and its mask bit stays set, so
                    // duplicates pass the presence check.
                    local_flags = local_flags or 1
                }
                1   -> {
                    local_widgetId = local_input.decodeNullableSerializableElement(local_desc, 1,
                                                 StringSerializer,
                                                 local_widgetId)
                    local_flags = local_flags or 2
                }
                else -> throw UnknownFieldException(local_index)
            }
        }
        local_input.endStructure(local_desc)
        // The constructor takes the mask first and widgetId before widgetDataList, unlike the
        // primary constructor. With flags 2 (only widgetId seen), 2 and 3 = 2, so it throws a
        // missing-field exception.
        return GetCarousalInnerListResponse(local_flags, local_widgetId,
                                            local_widgetDataList)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reports both element serializers as nullable, matching the nullable properties, so
        // formats that inspect element types see null as allowed.
        val local_widgetDataListSerial = (GetCarousalInnerListResponse.childSerializers[0]!!.value as KSerializer<List<CarousalItem>>).nullable
        val local_widgetIdSerial = StringSerializer.nullable
        return arrayOf( local_widgetDataListSerial, local_widgetIdSerial)
    }
}
