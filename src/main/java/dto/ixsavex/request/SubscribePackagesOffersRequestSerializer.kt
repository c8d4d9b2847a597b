/*
 * Serializes SubscribePackagesOffersRequest with kotlinx.serialization. The request has six string
 * elements plus a vas list at index 5, whose serializer comes from
 * SubscribePackagesOffersRequest.childSerializers. deserialize reads elements in decoder order and
 * marks them in seen1. It then builds the object directly with non-null assertions instead of a
 * mask-checking constructor. serialize writes the seven elements in index order. The descriptor
 * indices, childSerializers and the branches of both methods must agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dto.ixsavex.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SubscribePackagesOffersRequestSerializer :
  GeneratedSerializer<SubscribePackagesOffersRequest> {
  /**
   * Wire names equal the property names, and this order fixes the indices used below, with vas at
   * 5 and offerId at 6.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.ixsavex.request.SubscribePackagesOffersRequest", this, 7).apply {
    addElement("apId", isOptional = false)
    addElement("ecareNameUr", isOptional = false)
    addElement("ecareNameEn", isOptional = false)
    addElement("phoneMake", isOptional = false)
    addElement("phoneModel", isOptional = false)
    addElement("vas", isOptional = false)
    addElement("offerId", isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val ser = String.serializer()
    // Index 5 takes the vas serializer from SubscribePackagesOffersRequest.childSerializers; the
    // other six are the plain, non-null String serializer.
    return arrayOf(ser, ser, ser, ser, ser, SubscribePackagesOffersRequest.childSerializers[5].value, ser)
  }

  /**
   * Loops until DECODE_DONE, and an index outside 0 to 6 throws UnknownFieldException. A repeated
   * index overwrites the earlier value.
   */
  override fun deserialize(decoder: Decoder): SubscribePackagesOffersRequest {
    val descriptor = descriptor
    // Fetched once so that branch 5 can obtain the list serializer through .value.
    val ser1= SubscribePackagesOffersRequest.childSerializers
    val decoder = decoder.beginStructure(descriptor)
    var apId: String? = null
    var ecareNameUr: String? = null
    var ecareNameEn: String? = null
    var phoneMake: String? = null
    var phoneModel: String? = null
    var vas: List<VasOfferList>? = null
    var offerId: String? = null
    // Bits 1 to 64 mark elements 0 to 6 in descriptor order.
    var seen1 = 0
    loop@ while (true) {
      when (val index = decoder.decodeElementIndex(descriptor)) {
        
        DECODE_DONE-> break@loop
        
        0 -> { apId = decoder.decodeStringElement(descriptor, 0)
          // The bits are 1 shl index, so a full read gives seen1 = 1 + 2 + 4 + 8 + 16 + 32 + 64 =
          // 127.
          seen1 = seen1 or 1}
        
        1 -> { ecareNameUr = decoder.decodeStringElement(descriptor, 1)
          seen1 = seen1 or 2}
        
        2 -> { ecareNameEn = decoder.decodeStringElement(descriptor, 2)
          seen1 = seen1 or 4}
        
        3 -> { phoneMake = decoder.decodeStringElement(descriptor, 3)
          seen1 = seen1 or 8}
        
        4 -> { phoneModel = decoder.decodeStringElement(descriptor, 4)
          seen1 = seen1 or 16}
        
        // The cast to KSerializer<List<VasOfferList>> requires childSerializers[5] to produce a
        // list-of-offers serializer. The earlier vas is passed as the previous value.
        5 -> { vas = decoder.decodeSerializableElement(descriptor, 5, ser1[5].value as KSerializer<List<VasOfferList>>,vas)
          seen1 = seen1 or 32}
        
        6 -> { offerId = decoder.decodeStringElement(descriptor, 6)
          seen1 = seen1 or 64}
        
        else -> throw UnknownFieldException(index)
      }
    }
    // Any element that never arrived leaves its variable null, and the first such !! below throws
    // NullPointerException. For example, input without offerId gets past the first six assertions
    // and fails at offerId!!.
    decoder.endStructure(descriptor)
    // Arguments are positional, and vas is passed before offerId here. This call must match the
    // primary constructor's parameter order.
    return SubscribePackagesOffersRequest(apId!!, ecareNameUr!!, ecareNameEn!!, phoneMake!!, phoneModel!!, vas!!, offerId!!)
  }

  /**
   * Writes in index order. vas uses the same cast childSerializers[5] serializer as deserialize,
   * so both directions share one list format.
   */
  override fun serialize(encoder: Encoder, value: SubscribePackagesOffersRequest) {
    val descriptor = descriptor
    val ser1= SubscribePackagesOffersRequest.childSerializers
    val encoder = encoder.beginStructure(descriptor)
    encoder.encodeStringElement(descriptor, 0, value.apId)
    encoder.encodeStringElement(descriptor, 1, value.ecareNameUr)
    encoder.encodeStringElement(descriptor, 2, value.ecareNameEn)
    encoder.encodeStringElement(descriptor, 3, value.phoneMake)
    encoder.encodeStringElement(descriptor, 4, value.phoneModel)
    encoder.encodeSerializableElement(descriptor, 5, ser1[5].value as KSerializer<List<VasOfferList>>,value.vas)
    encoder.encodeStringElement(descriptor, 6, value.offerId)
    encoder.endStructure(descriptor)
  }
}
