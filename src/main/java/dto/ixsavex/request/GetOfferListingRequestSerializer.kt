/*
 * Serializes GetOfferListingRequest with kotlinx.serialization. deserialize reads the three string
 * elements in whatever order the decoder yields them and marks each one in the seen1 bit mask. It
 * then passes the mask and the values to the decoding constructor, which rejects incomplete input.
 * serialize writes the same three elements in index order. The descriptor fixes both the element
 * indices and the wire names, so it, childSerializers and both methods must stay in step.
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
object GetOfferListingRequestSerializer : GeneratedSerializer<GetOfferListingRequest> {
  /**
   * Indices follow the property order, but the wire names do not: identifier is keyed productId,
   * userType is keyed identifier, and currentPackage keeps its own name.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.ixsavex.request.GetOfferListingRequest", this, 3).apply {
    addElement("productId", isOptional = false)
    addElement("identifier", isOptional = false)
    addElement("currentPackage", isOptional = false)
  }

  /**
   * One String serializer per element, in index order 0 to 2.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

  /**
   * Loops until DECODE_DONE, and an index outside 0 to 2 throws UnknownFieldException; checking
   * that every element arrived is left to the seen1 constructor.
   */
  override fun deserialize(decoder: Decoder): GetOfferListingRequest {
    val descriptor = descriptor
    val decoder = decoder.beginStructure(descriptor) 
    var identifier: String? = null
    var userType: String? = null
    var currentPackage: String? = null
    var seen1 = 0
    loop@while (true) {
        when (val index = decoder.decodeElementIndex(descriptor)) {

            DECODE_DONE -> break@loop

            0 -> {
                identifier = decoder.decodeStringElement(descriptor, index = 0)
                // Each branch sets bit 1 shl index, so a full read leaves seen1 = 1 + 2 + 4 = 7,
                // the value the constructor requires.
                seen1=seen1 or (1 shl 0)}

            1 -> {
                userType = decoder.decodeStringElement(descriptor, index = 1)
                seen1=seen1 or (1 shl 1)}

            2 -> {
                currentPackage = decoder.decodeStringElement(descriptor, index = 2)
                seen1=seen1 or (1 shl 2)}

            else -> throw UnknownFieldException(index)
        }
    }
    // Reached only after DECODE_DONE; an unknown index leaves the loop by throwing, without
    // calling endStructure.
    decoder.endStructure(descriptor)
    
    return GetOfferListingRequest(seen1=seen1,identifier = identifier, userType = userType, currentPackage = currentPackage)
  }

  /**
   * Writes all three elements unconditionally, in index order 0, 1, 2, under the descriptor's wire
   * names.
   */
  override fun serialize(encoder: Encoder, value: GetOfferListingRequest) {
    val descriptor = descriptor
    val encoder = encoder.beginStructure(descriptor)
    encoder.encodeStringElement(descriptor, index = 0, value.identifier)
    encoder.encodeStringElement(descriptor, index = 1, value.userType)
    encoder.encodeStringElement(descriptor, index = 2, value.currentPackage)
    encoder.endStructure(descriptor) 
  }
}
