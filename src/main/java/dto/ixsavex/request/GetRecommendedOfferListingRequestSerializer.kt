/*
 * Serializes GetRecommendedOfferListingRequest with kotlinx.serialization; every element is a
 * nullable string. deserialize collects elements as the decoder supplies them and records arrivals
 * in the seen1 mask. It then hands both to the decoding constructor, which throws unless all seven
 * bits are set. serialize writes all seven elements in index order, nulls included. The
 * descriptor's element names, the childSerializers array and the index branches in both methods
 * share one ordering, so a change to one must be mirrored in the others.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dto.ixsavex.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GetRecommendedOfferListingRequestSerializer :
  GeneratedSerializer<GetRecommendedOfferListingRequest> {
  /**
   * Element names match the property names one to one, from index 0 identifier to index 6
   * billingAccountId.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.ixsavex.request.GetRecommendedOfferListingRequest", this, 7).apply {
    addElement("identifier", isOptional = false)
    addElement("currentPackage", isOptional = false)
    addElement("currentBalance", isOptional = false)
    addElement("availMin", isOptional = false)
    addElement("availData", isOptional = false)
    addElement("availSMS", isOptional = false)
    addElement("billingAccountId", isOptional = false)
  }

  /**
   * All seven entries are the nullable String serializer, matching the nullable properties and the
   * nullable decode and encode calls below.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val ser = String.serializer()
    return arrayOf(
      ser.nullable,
      ser.nullable,
      ser.nullable,
      ser.nullable,
      ser.nullable,
      ser.nullable,
      ser.nullable
    )
  }

  /**
   * An index outside 0 to 6 throws UnknownFieldException. A repeated index overwrites the earlier
   * value and sets the same bit again.
   */
  override fun deserialize(decoder: Decoder): GetRecommendedOfferListingRequest {
    val descriptor = descriptor
    val ser = String.serializer()
    val decoder = decoder.beginStructure(descriptor)
    var identifier: String? = null
    var currentPackage: String? = null
    var currentBalance: String? = null
    var availMin: String? = null
    var availData: String? = null
    var availSMS: String? = null
    var billingAccountId: String? = null
    var seen1 = 0
    loop@ while (true) {
      when (val index = decoder.decodeElementIndex(descriptor)) {
        
        DECODE_DONE-> break@loop
        
        // The current value is passed as the previous value. A null element still sets its bit, so
        // an explicit null counts as present.
        0 -> { identifier = decoder.decodeNullableSerializableElement(descriptor, 0, ser, identifier)
          // The bits are 1 shl index, that is 1, 2, 4, 8, 16, 32 and 64, and they sum to 127 only
          // when all seven elements arrive.
          seen1 = seen1 or 1}
        
        1 -> { currentPackage = decoder.decodeNullableSerializableElement(descriptor, 1, ser, currentPackage)
          seen1 = seen1 or 2}
        
        2 -> { currentBalance = decoder.decodeNullableSerializableElement(descriptor, 2, ser, currentBalance)
          seen1 = seen1 or 4}
        
        3 -> { availMin = decoder.decodeNullableSerializableElement(descriptor, 3, ser, availMin)
          seen1 = seen1 or 8}
        
        4 -> { availData = decoder.decodeNullableSerializableElement(descriptor, 4, ser, availData)
          seen1 = seen1 or 16}
        
        5 -> { availSMS = decoder.decodeNullableSerializableElement(descriptor, 5, ser, availSMS)
          seen1 = seen1 or 32}
        
        6 -> { billingAccountId = decoder.decodeNullableSerializableElement(descriptor, 6, ser, billingAccountId)
          seen1 = seen1 or 64}
        
        else -> throw UnknownFieldException(index)
      }
    }
    decoder.endStructure(descriptor)
    // Goes through the seen1 constructor, which throws MissingFieldException if any of the seven
    // bits is unset.
    return GetRecommendedOfferListingRequest(seen1, identifier, currentPackage, currentBalance, availMin, availData, availSMS, billingAccountId)
  }

  /**
   * Writes every element, null or not, in index order, using the one nullable-aware encode call
   * per element with the shared String serializer.
   */
  override fun serialize(encoder: Encoder, value: GetRecommendedOfferListingRequest) {
    val descriptor = descriptor
    val ser = String.serializer()
    val encoder = encoder.beginStructure(descriptor)
    encoder.encodeNullableSerializableElement(descriptor, 0, ser, value.identifier)
    encoder.encodeNullableSerializableElement(descriptor, 1, ser, value.currentPackage)
    encoder.encodeNullableSerializableElement(descriptor, 2, ser, value.currentBalance)
    encoder.encodeNullableSerializableElement(descriptor, 3, ser, value.availMin)
    encoder.encodeNullableSerializableElement(descriptor, 4, ser, value.availData)
    encoder.encodeNullableSerializableElement(descriptor, 5, ser, value.availSMS)
    encoder.encodeNullableSerializableElement(descriptor, 6, ser, value.billingAccountId)
    encoder.endStructure(descriptor)
  }
}
