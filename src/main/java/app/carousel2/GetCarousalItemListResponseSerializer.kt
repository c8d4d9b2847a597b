/*
 * Converts a carousel item, a flat record of twenty-seven nullable strings, to and from any
 * kotlinx.serialization format. The descriptor built in init fixes each element's name and index.
 * Serialize, deserialize and childSerializers all walk that same order, from isZeroRated at 0 to
 * adType at 26. Decoding keeps one local per element and sets bit 1 shl index in an Int mask
 * whenever that element arrives. After the structure ends, it passes the mask and the values to
 * the item's constructor. Every element uses the same nullable string serializer, so a null value
 * and a missing key both leave that local null.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.carousel2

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
import app.carousel2.GetCarousalItemListResponse as CarousalItem

/**
 * A single shared instance with no per-call state; every encode and decode keeps its values in
 * locals.
 */
object GetCarousalItemListResponseSerializer : GeneratedSerializer<CarousalItem /*work.space.superapp.data.remote.dto.dashboard.response.getcarousal.GetCarousalItemListResponse*/> {
  /**
   * Assigned once in init from builder, so after construction it is the same descriptor object the
   * builder produced.
   */
  override val descriptor: SerialDescriptor
  /**
   * Sized for 27 elements. The count must match the 27 addElement calls below, since every method
   * in this object assumes indices 0 to 26.
   */
  private val builder =
      PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.dashboard.response.getcarousal.GetCarousalItemListResponse",
      GetCarousalItemListResponseSerializer, 27)

  /**
   * Runs after builder is set, because property initializers and init blocks execute in
   * declaration order. Descriptor stays unassigned until the last line here.
   */
  init {
    // Every element is added with optional false, so the descriptor reports all 27 as required.
    // Index 0 pairs with mask bit 1.
    builder.addElement("isZeroRated", false)
    builder.addElement("smallImage", false)
    builder.addElement("vasType", false)
    builder.addElement("pageTitle", false)
    builder.addElement("redirectionType", false)
    builder.addElement("description", false)
    builder.addElement("deeplinkUrl", false)
    builder.addElement("title", false)
    // Priority is kept as a string, like sortOrder at index 18; this serializer does no numeric
    // parsing of either.
    builder.addElement("priority", false)
    builder.addElement("vasLabel", false)
    builder.addElement("deeplinkIdentifier", false)
    builder.addElement("mainImage", false)
    builder.addElement("webUrl", false)
    builder.addElement("pageDescription", false)
    builder.addElement("partnerId", false)
    // deeplinkParams at index 15 is also a single string; this serializer does not parse any
    // structure inside it.
    builder.addElement("deeplinkParams", false)
    builder.addElement("dialerCode", false)
    builder.addElement("buttonText", false)
    builder.addElement("sortOrder", false)
    builder.addElement("validity", false)
    // The six button colour elements occupy indices 20 through 25 in this fixed order.
    builder.addElement("buttonSelectColor", false)
    builder.addElement("buttonUnselectColor", false)
    builder.addElement("buttonSelectTextColor", false)
    builder.addElement("buttonUnselectTextColor", false)
    builder.addElement("buttonSelectBorderColor", false)
    builder.addElement("buttonUnselectBorderColor", false)
    // adType is the last element, index 26, mapped to bit 67108864 (1 shl 26), the highest bit the
    // mask uses.
    builder.addElement("adType", false)
    descriptor = builder
  }

  /**
   * Writes all 27 elements in index order, each through the nullable string path, so a null
   * property is handed to the format as null rather than skipped here.
   */
  override fun serialize(encoder: Encoder, value: CarousalItem) {
    val local_desc: SerialDescriptor = descriptor
    val local_output: CompositeEncoder = encoder.beginStructure(local_desc)
    // The element index passed to each call must agree with the descriptor. Writing isZeroRated at
    // index 1 would give it the name smallImage.
    local_output.encodeNullableSerializableElement(local_desc, 0, StringSerializer,
        value.isZeroRated)

    local_output.encodeNullableSerializableElement(local_desc, 1, StringSerializer,
        value.smallImage)

    local_output.encodeNullableSerializableElement(local_desc, 2, StringSerializer,
        value.vasType)

    local_output.encodeNullableSerializableElement(local_desc, 3, StringSerializer,
        value.pageTitle)

    local_output.encodeNullableSerializableElement(local_desc, 4, StringSerializer,
        value.redirectionType)

    local_output.encodeNullableSerializableElement(local_desc, 5, StringSerializer,
        value.description)

    local_output.encodeNullableSerializableElement(local_desc, 6, StringSerializer,
        value.deeplinkUrl)

    local_output.encodeNullableSerializableElement(local_desc, 7, StringSerializer,
        value.title)

    local_output.encodeNullableSerializableElement(local_desc, 8, StringSerializer,
        value.priority)

    local_output.encodeNullableSerializableElement(local_desc, 9, StringSerializer,
        value.vasLabel)

    local_output.encodeNullableSerializableElement(local_desc, 10, StringSerializer,
        value.deeplinkIdentifier)

    local_output.encodeNullableSerializableElement(local_desc, 11, StringSerializer,
        value.mainImage)

    local_output.encodeNullableSerializableElement(local_desc, 12, StringSerializer,
        value.webUrl)

    local_output.encodeNullableSerializableElement(local_desc, 13, StringSerializer,
        value.pageDescription)

    local_output.encodeNullableSerializableElement(local_desc, 14, StringSerializer,
        value.partnerId)

    local_output.encodeNullableSerializableElement(local_desc, 15, StringSerializer,
        value.deeplinkParams)

    local_output.encodeNullableSerializableElement(local_desc, 16, StringSerializer,
        value.dialerCode)

    local_output.encodeNullableSerializableElement(local_desc, 17, StringSerializer,
        value.buttonText)

    local_output.encodeNullableSerializableElement(local_desc, 18, StringSerializer,
        value.sortOrder)

    local_output.encodeNullableSerializableElement(local_desc, 19, StringSerializer,
        value.validity)

    // Indices 20 to 25 carry the button colour strings as given; no colour format is checked.
    local_output.encodeNullableSerializableElement(local_desc, 20, StringSerializer,
        value.buttonSelectColor)

    local_output.encodeNullableSerializableElement(local_desc, 21, StringSerializer,
        value.buttonUnselectColor)

    local_output.encodeNullableSerializableElement(local_desc, 22, StringSerializer,
        value.buttonSelectTextColor)

    local_output.encodeNullableSerializableElement(local_desc, 23, StringSerializer,
        value.buttonUnselectTextColor)

    local_output.encodeNullableSerializableElement(local_desc, 24, StringSerializer,
        value.buttonSelectBorderColor)

    local_output.encodeNullableSerializableElement(local_desc, 25, StringSerializer,
        value.buttonUnselectBorderColor)

    // adType is written last, so the output ends in the same order the descriptor does.
    local_output.encodeNullableSerializableElement(local_desc, 26, StringSerializer,
        value.adType)

    // endStructure must follow the last element so the format can close the structure it opened in
    // beginStructure.
    local_output.endStructure(local_desc)
  }

  /**
   * The item type has no type parameters, so there are no argument serializers to report.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
  }

  /**
   * Reads elements in whatever order the format yields them, so input key order does not matter.
   * Each branch stores its value and sets that element's bit.
   */
  override fun deserialize(decoder: Decoder): CarousalItem {
    // local_flags is the only record of presence; a null value alone cannot tell an explicit null
    // from a missing key.
    var local_flags: Int
    var loop_flag: Boolean
    var local_index: Int
    var local_isZeroRated: String?
    var local_smallImage: String?
    var local_vasType: String?
    var local_pageTitle: String?
    var local_redirectionType: String?
    var local_description: String?
    var local_deeplinkUrl: String?
    var local_title: String?
    var local_priority: String?
    var local_vasLabel: String?
    var local_deeplinkIdentifier: String?
    var local_mainImage: String?
    var local_webUrl: String?
    var local_pageDescription: String?
    var local_partnerId: String?
    var local_deeplinkParams: String?
    var local_dialerCode: String?
    var local_buttonText: String?
    var local_sortOrder: String?
    var local_validity: String?
    var local_buttonSelectColor: String?
    var local_buttonUnselectColor: String?
    var local_buttonSelectTextColor: String?
    var local_buttonUnselectTextColor: String?
    var local_buttonSelectBorderColor: String?
    var local_buttonUnselectBorderColor: String?
    var local_adType: String?
    val local_desc: SerialDescriptor = descriptor
    // beginStructure must come before any element read. The returned decoder is used for the whole
    // loop and closed at the end.
    val local_input: CompositeDecoder = decoder.beginStructure(local_desc)
    // Every local starts as null through this chain, so an element that never arrives reaches the
    // constructor as null with its bit clear.
    local_isZeroRated = null
    local_smallImage = local_isZeroRated
    local_vasType = local_isZeroRated
    local_pageTitle = local_isZeroRated
    local_redirectionType = local_isZeroRated
    local_description = local_isZeroRated
    local_deeplinkUrl = local_isZeroRated
    local_title = local_isZeroRated
    local_priority = local_isZeroRated
    local_vasLabel = local_isZeroRated
    local_deeplinkIdentifier = local_isZeroRated
    local_mainImage = local_isZeroRated
    local_webUrl = local_isZeroRated
    local_pageDescription = local_isZeroRated
    local_partnerId = local_isZeroRated
    local_deeplinkParams = local_isZeroRated
    local_dialerCode = local_isZeroRated
    local_buttonText = local_isZeroRated
    local_sortOrder = local_isZeroRated
    local_validity = local_isZeroRated
    local_buttonSelectColor = local_isZeroRated
    local_buttonUnselectColor = local_isZeroRated
    local_buttonSelectTextColor = local_isZeroRated
    local_buttonUnselectTextColor = local_isZeroRated
    local_buttonSelectBorderColor = local_isZeroRated
    local_buttonUnselectBorderColor = local_isZeroRated
    local_adType = local_isZeroRated
    // Bit i of this mask means element i was read. With all 27 read it equals 134217727, which
    // still fits in a signed Int.
    local_flags = 0
    loop_flag = true
    // Loops until DECODE_DONE. An empty input structure ends on the first call with a mask of 0
    // and every local null.
    while (loop_flag) {
      // Returns the next element index or DECODE_DONE. Any index outside 0 to 26 reaches the else
      // branch and throws UnknownFieldException.
      local_index = local_input.decodeElementIndex(local_desc)
      when (local_index) {
         CompositeDecoder.DECODE_DONE->loop_flag =
            false
         0->{
            // The current value is passed in as the previous value. A key seen twice ends with the
            // later value while the bit stays set.
            local_isZeroRated = local_input.decodeNullableSerializableElement(local_desc, 0,
                                         StringSerializer, local_isZeroRated)
            local_flags = local_flags or 1
        }
         1->{
            local_smallImage = local_input.decodeNullableSerializableElement(local_desc, 1,
                                         StringSerializer, local_smallImage)
            local_flags = local_flags or 2
        }
         2->{
            local_vasType = local_input.decodeNullableSerializableElement(local_desc, 2,
                                         StringSerializer, local_vasType)
            local_flags = local_flags or 4
        }
         3->{
            local_pageTitle = local_input.decodeNullableSerializableElement(local_desc, 3,
                                         StringSerializer, local_pageTitle)
            local_flags = local_flags or 8
        }
         4->{
            local_redirectionType = local_input.decodeNullableSerializableElement(local_desc, 4,
                                         StringSerializer, local_redirectionType)
            // Index 4 gives 16 (1 shl 4). The literal in each branch must match its index, or the
            // constructor sees the wrong element as present.
            local_flags = local_flags or 16
        }
         5->{
            local_description = local_input.decodeNullableSerializableElement(local_desc, 5,
                                         StringSerializer, local_description)
            local_flags = local_flags or 32
        }
         6->{
            local_deeplinkUrl = local_input.decodeNullableSerializableElement(local_desc, 6,
                                         StringSerializer, local_deeplinkUrl)
            local_flags = local_flags or 64
        }
         7->{
            local_title = local_input.decodeNullableSerializableElement(local_desc, 7,
                                         StringSerializer, local_title)
            local_flags = local_flags or 128
        }
         8->{
            local_priority = local_input.decodeNullableSerializableElement(local_desc, 8,
                                         StringSerializer, local_priority)
            local_flags = local_flags or 256
        }
         9->{
            local_vasLabel = local_input.decodeNullableSerializableElement(local_desc, 9,
                                         StringSerializer, local_vasLabel)
            local_flags = local_flags or 512
        }
         10->{
            local_deeplinkIdentifier = local_input.decodeNullableSerializableElement(local_desc, 10,
                                          StringSerializer, local_deeplinkIdentifier)
            // From index 10 on, the constants grow past a thousand: 1024 here, 16384 at 14 and
            // 1048576 at 20.
            local_flags =
              local_flags or 1024
        }
         11->{
            local_mainImage = local_input.decodeNullableSerializableElement(local_desc, 11,
                                          StringSerializer, local_mainImage)
            local_flags =
              local_flags or 2048
        }
         12->{
            local_webUrl = local_input.decodeNullableSerializableElement(local_desc, 12,
                                          StringSerializer, local_webUrl)
            local_flags =
              local_flags or 4096
        }
         13->{
            local_pageDescription = local_input.decodeNullableSerializableElement(local_desc, 13,
                                          StringSerializer, local_pageDescription)
            local_flags =
              local_flags or 8192
        }
         14->{
            local_partnerId = local_input.decodeNullableSerializableElement(local_desc, 14,
                                          StringSerializer, local_partnerId)
            // partnerId at 14 sets 16384. The bits for indices 10 to 26 are split across two lines
            // but follow the same rule.
            local_flags =
              local_flags or 16384
        }
         15->{
            local_deeplinkParams = local_input.decodeNullableSerializableElement(local_desc, 15,
                                          StringSerializer, local_deeplinkParams)
            local_flags =
              local_flags or 32768
        }
         16->{
            local_dialerCode = local_input.decodeNullableSerializableElement(local_desc, 16,
                                          StringSerializer, local_dialerCode)
            local_flags =
              local_flags or 65536
        }
         17->{
            local_buttonText = local_input.decodeNullableSerializableElement(local_desc, 17,
                                          StringSerializer, local_buttonText)
            local_flags =
              local_flags or 131072
        }
         // sortOrder at 18 sets 262144; a mask of 262144 alone means only sortOrder appeared.
         18->{
            local_sortOrder = local_input.decodeNullableSerializableElement(local_desc, 18,
                                          StringSerializer, local_sortOrder)
            local_flags =
              local_flags or 262144
        }
         19->{
            local_validity = local_input.decodeNullableSerializableElement(local_desc, 19,
                                          StringSerializer, local_validity)
            local_flags =
              local_flags or 524288
        }
         20->{
            local_buttonSelectColor = local_input.decodeNullableSerializableElement(local_desc, 20,
                                          StringSerializer, local_buttonSelectColor)
            local_flags =
              local_flags or 1048576
        }
         21->{
            local_buttonUnselectColor = local_input.decodeNullableSerializableElement(local_desc, 21,
                                          StringSerializer, local_buttonUnselectColor)
            local_flags =
              local_flags or 2097152
        }
         22->{
            local_buttonSelectTextColor = local_input.decodeNullableSerializableElement(local_desc, 22,
                                          StringSerializer, local_buttonSelectTextColor)
            local_flags =
              local_flags or 4194304
        }
         23->{
            local_buttonUnselectTextColor = local_input.decodeNullableSerializableElement(local_desc, 23,
                                          StringSerializer, local_buttonUnselectTextColor)
            local_flags =
              local_flags or 8388608
        }
         24->{
            local_buttonSelectBorderColor = local_input.decodeNullableSerializableElement(local_desc, 24,
                                          StringSerializer, local_buttonSelectBorderColor)
            // Indices 24 and 25 are the border colours, with bits 16777216 and 33554432.
            local_flags =
              local_flags or 16777216
        }
         25->{
            local_buttonUnselectBorderColor = local_input.decodeNullableSerializableElement(local_desc, 25,
                                          StringSerializer, local_buttonUnselectBorderColor)
            local_flags =
              local_flags or 33554432
        }
         // adType, the last branch, sets 67108864. A record with only adType and title yields
         // 67108864 or 128 = 67108992.
         26->{
            local_adType = local_input.decodeNullableSerializableElement(local_desc, 26,
                                          StringSerializer, local_adType)
            local_flags =
              local_flags or 67108864
        }
        else->throw UnknownFieldException(local_index)
      }
        }
    // Ends the structure before building the item, so any constructor failure surfaces after the
    // whole input structure has been consumed.
    local_input.endStructure(local_desc)
    // Arguments go in descriptor order with the mask first. Because all values share one type,
    // inserting or dropping one would shift every later string into the wrong parameter without a
    // type error.
    return CarousalItem(local_flags, local_isZeroRated, local_smallImage,
                        local_vasType, local_pageTitle, local_redirectionType,
                        local_description, local_deeplinkUrl, local_title,
                        local_priority, local_vasLabel,
                        local_deeplinkIdentifier, local_mainImage,
                        local_webUrl, local_pageDescription, local_partnerId,
                        local_deeplinkParams, local_dialerCode,
                        local_buttonText, local_sortOrder, local_validity,
                        local_buttonSelectColor, local_buttonUnselectColor, local_buttonSelectTextColor,
                        local_buttonUnselectTextColor, local_buttonSelectBorderColor, local_buttonUnselectBorderColor,
                        local_adType)
  }

  /**
   * Returns one nullable string serializer per element in index order. The array must stay 27 long
   * and aligned with the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // Each slot is built separately, but all are the same nullable string serializer.
    val local_isZeroRatedSerial = StringSerializer.nullable
    val local_smallImageSerial = StringSerializer.nullable
    val local_vasTypeSerial = StringSerializer.nullable
    val local_pageTitleSerial = StringSerializer.nullable
    val local_redirectionTypeSerial = StringSerializer.nullable
    val local_descriptionSerial = StringSerializer.nullable
    val local_deeplinkUrlSerial = StringSerializer.nullable
    val local_titleSerial = StringSerializer.nullable
    val local_prioritySerial = StringSerializer.nullable
    val local_vasLabelSerial = StringSerializer.nullable
    val local_deeplinkIdentifierSerial = StringSerializer.nullable
    val local_mainImageSerial = StringSerializer.nullable
    val local_webUrlSerial = StringSerializer.nullable
    val local_pageDescriptionSerial = StringSerializer.nullable
    val local_partnerIdSerial = StringSerializer.nullable
    val local_deeplinkParamsSerial = StringSerializer.nullable
    val local_dialerCodeSerial = StringSerializer.nullable
    val local_buttonTextSerial = StringSerializer.nullable
    val local_sortOrderSerial = StringSerializer.nullable
    val local_validitySerial = StringSerializer.nullable
    val local_buttonSelectColorSerial = StringSerializer.nullable
    val local_buttonUnselectColorSerial = StringSerializer.nullable
    val local_buttonSelectTextColorSerial = StringSerializer.nullable
    val local_buttonUnselectTextColorSerial = StringSerializer.nullable
    val local_buttonSelectBorderColorSerial = StringSerializer.nullable
    val local_buttonUnselectBorderColorSerial = StringSerializer.nullable
    val local_adTypeSerial = StringSerializer.nullable
    // The order here mirrors the addElement calls, with isZeroRated first and adType last.
    return arrayOf( local_isZeroRatedSerial, local_smallImageSerial, local_vasTypeSerial,
                   local_pageTitleSerial, local_redirectionTypeSerial, local_descriptionSerial,
                   local_deeplinkUrlSerial, local_titleSerial, local_prioritySerial,
                   local_vasLabelSerial, local_deeplinkIdentifierSerial, local_mainImageSerial,
                   local_webUrlSerial, local_pageDescriptionSerial, local_partnerIdSerial,
                   local_deeplinkParamsSerial, local_dialerCodeSerial, local_buttonTextSerial,
                   local_sortOrderSerial, local_validitySerial, local_buttonSelectColorSerial,
                   local_buttonUnselectColorSerial, local_buttonSelectTextColorSerial, local_buttonUnselectTextColorSerial,
                   local_buttonSelectBorderColorSerial, local_buttonUnselectBorderColorSerial, local_adTypeSerial)
  }
}
